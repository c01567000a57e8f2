/*
 * Base for SearchActivity that gets a Hilt component from an ActivityComponentManager built on
 * first use. A context-available listener added in the constructor triggers injection, which casts
 * the component to SearchActivityInjector, and a flag limits it to one run.
 * getDefaultViewModelProviderFactory wraps the superclass factory with Hilt's activity factory.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseMvpActivity;

public abstract class HiltSearchActivity<P extends BasePresenter<?, ?>> extends BaseMvpActivity<P> implements GeneratedComponentManager<Object> {
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
  private final Object componentLock = new Object();
  private boolean injected = false;

  /**
   * Registering here puts the listener in place before the activity's context becomes available.
   */
  HiltSearchActivity() {
    registerContextListener();
  }

  protected void inject() {
    // Only the first call injects; the flag is set before injecting, so a call made during
    // injection also returns early.
    if (!injected) {
      injected = true;
      SearchActivityInjector injector = (SearchActivityInjector) generatedComponent();
      // The checked cast fails unless the runtime class is SearchActivity or a subclass of it.
      SearchActivity searchActivity = (SearchActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
      injector.injectSearchActivity(searchActivity);
    }
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
    // The manager is built under componentLock after a second null check, so concurrent first
    // calls still create only one.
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
    addOnContextAvailableListener(
            new OnContextAvailableListener() {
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
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
