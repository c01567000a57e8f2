/*
 * Hilt base class that injects the slider subfilter activity as soon as a context is available.
 * That happens while the subclass's super.onCreate call runs, before the rest of its onCreate. The
 * listener registered in the constructor calls inject, which marks itself done and gets the
 * component from the lazily built component manager. It then injects the activity through
 * SliderSubfilterActivityComponent. The default ViewModel factory is wrapped with Hilt's activity
 * factory.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.slider;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseMvpActivity;

abstract class SliderSubfilterBaseActivity<P extends BasePresenter<?, ?>> extends BaseMvpActivity<P> implements GeneratedComponentManager<Object> {
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Blocks a second injection. The flag is set before injecting, so any repeat call does nothing,
   * even one made during injection.
   */
  private boolean injected = false;

  SliderSubfilterBaseActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      // Both casts assume the only concrete subclass is SliderSubfilterActivity and that generatedComponent()
      // yields a SliderSubfilterActivityComponent.
      SliderSubfilterActivityComponent component = (SliderSubfilterActivityComponent) generatedComponent();
      SliderSubfilterActivity activity = (SliderSubfilterActivity) UnsafeCasts.unsafeCast(this);
      component.injectActivity(activity);
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
    // Double-checked locking: the volatile field is read without the lock on the usual path, and
    // checked again under the lock so that concurrent first calls create only one manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Overridable hook; because of the locked check in getComponentManager, it is called at most
   * once per activity.
   */
  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory receives the superclass factory as its delegate.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
