/*
 * Connects the radio subfilter activity to Hilt. The constructor registers a context listener;
 * androidx fires it during super.onCreate, and injectOnce then fetches the component and injects
 * the presenter field. The component comes from an ActivityComponentManager that is created lazily
 * and only once. getDefaultViewModelProviderFactory wraps the inherited factory with Hilt's
 * activity factory.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.radio;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseMvpActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;

abstract class RadioSubfilterHiltActivity<P extends BasePresenter<?, ?>> extends BaseMvpActivity<P> implements
    GeneratedComponentManager<Object> {

  /**
   * Volatile so that the double-checked lock in getComponentManager never lets another thread see
   * a half-built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  RadioSubfilterHiltActivity() {
    registerContextListener();
  }

  protected void injectOnce() {
    // The flag limits injection to once per instance. The component must implement
    // SubFilterRadioActivityInjector, or the cast throws ClassCastException.
    if (!injected) {
      injected = true;
      ((SubFilterRadioActivityInjector) generatedComponent()).inject(
          ((RadioSubfilterActivity) UnsafeCasts.unsafeCast(this)));
    }
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectOnce();
      }
    });
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The inherited factory is passed in as the fallback for view models that Hilt does not
    // provide.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
