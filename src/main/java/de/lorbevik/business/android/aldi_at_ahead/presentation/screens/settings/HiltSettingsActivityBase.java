/*
 * Hilt base class for the settings activity. The constructor registers a context-available
 * listener that calls inject. Injection builds the ActivityComponentManager on demand and injects
 * the concrete SettingsActivity through the component cast to SettingsActivityInjector. The
 * injected flag keeps this to one run. The default view-model factory is wrapped by Hilt's
 * activity factory.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;


import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseMvpActivity;

abstract class HiltSettingsActivityBase<P extends BasePresenter<?, ?>> extends BaseMvpActivity<P> implements dagger.hilt.internal.GeneratedComponentManagerHolder {

  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * The listener is registered in the constructor so it exists before the activity's context is
   * available. Injection then happens during the ComponentActivity onCreate dispatch, so
   * SettingsActivity can use presenter once its own super.onCreate call returns.
   */
  HiltSettingsActivityBase() {
    super();
    registerContextListener();
  }

  // Lazily creates the component manager, double-checked under the lock.
  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  // Injects the activity as soon as a context is available.
  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  // Injects the activity's members through the generated component, only once.
  protected void inject() {
    // Repeated context callbacks reach this method, but only the first one injects.
    if (!injected) {
      injected = true;
      ((SettingsActivityInjector) generatedComponent()).injectActivity((SettingsActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory wraps the superclass default factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
