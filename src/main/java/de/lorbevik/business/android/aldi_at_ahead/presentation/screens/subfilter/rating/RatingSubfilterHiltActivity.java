/*
 * Connects the rating subfilter activity to Hilt. The constructor adds a context listener that
 * androidx runs during super.onCreate. That listener calls injectOnce, which gets the activity
 * component through a lazily built ActivityComponentManager and passes the activity to
 * RatingSubfilterInjector.injectActivity. View models are created through Hilt's factory, which
 * wraps the inherited one.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.rating;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseMvpActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;

abstract class RatingSubfilterHiltActivity<P extends BasePresenter<?, ?>> extends BaseMvpActivity<P> implements
    GeneratedComponentManager<Object> {

  /**
   * Volatile, paired with componentLock, so the double-checked creation publishes a fully built
   * manager to every thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  RatingSubfilterHiltActivity() {
    registerContextListener();
  }

  protected void injectOnce() {
    // Setting the flag first keeps repeated calls from injecting again. The component must
    // implement RatingSubfilterInjector, or the cast fails.
    if (!injected) {
      injected = true;
      ((RatingSubfilterInjector) generatedComponent()).injectActivity(
          ((RatingSubfilterActivity) UnsafeCasts.unsafeCast(this)));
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
    // Hilt's factory uses the inherited factory as its fallback.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
