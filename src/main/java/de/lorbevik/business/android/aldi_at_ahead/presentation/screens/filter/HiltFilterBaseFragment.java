/*
 * Base activity class that hooks a filter screen into Hilt. The constructor registers a listener,
 * so when a context becomes available the activity injects itself once through the component held
 * by an ActivityComponentManager. componentManager() builds that manager under a lock the first
 * time it is asked for, and generatedComponent() always goes through it.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.filter;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseMvpActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;

abstract class HiltFilterBaseFragment<P extends BasePresenter<?, ?>> extends BaseMvpActivity<P> implements GeneratedComponentManager<Object> {
  /**
   * Volatile so that the unlocked null check in componentManager() sees a fully built manager once
   * another thread has assigned it.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Set before the injector call, so a second context callback finds it true and does not inject
   * again.
   */
  private boolean injected = false;

  HiltFilterBaseFragment() {
    super();
    // Registered in the constructor so that the listener is in place before the activity's context
    // becomes available.
    addContextListener();
  }

  protected void injectIfNecessary() {
    if (!injected) {
      injected = true;
      ((FilterActivityInjector) this.generatedComponent()).injectInto((FilterActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          // The second null check inside the lock stops two threads that both saw null from each
          // creating a manager.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private void addContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectIfNecessary();
      }
    });
  }

  /**
   * Creates the component manager; subclasses may override this to create their own {@link ActivityComponentManager}.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the inherited factory to Hilt as the delegate, so both Hilt and ordinary ViewModels
    // can be created for this activity.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
