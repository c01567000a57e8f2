/*
 * Gives the single-image viewer activity its dependency wiring. A context listener added at
 * construction calls injectIfNeeded, which casts the activity's component to
 * ImageViewerActivitySubcomponent and injects into this activity. The component comes from an
 * ActivityComponentManager that is created lazily and kept for the activity's lifetime. The
 * default ViewModel factory is wrapped by the activity factory helper.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseMvpActivity;

public abstract class ImageViewerActivityBase<P extends BasePresenter<?, ?>> extends BaseMvpActivity<P> implements GeneratedComponentManagerHolder {

  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Guards injectIfNeeded so that later context callbacks do not overwrite fields that were
   * already injected.
   */
  private boolean injected = false;

  ImageViewerActivityBase() {
    registerContextListener();
  }

  // Member injection runs only once, when the first context becomes available.
  protected void injectIfNeeded() {
    if (!injected) {
      // The flag is set before inject runs. A repeated call during or after injection therefore
      // returns without injecting again.
      injected = true;
      ((ImageViewerActivitySubcomponent) generatedComponent()).inject((ImageViewerActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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
        injectIfNeeded();
      }
    });
  }

  /**
   * Overridable hook. componentManager calls it at most once per instance, inside the lock.
   */
  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  /**
   * generatedComponent always goes through componentManager, so it builds the manager on first use.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is handed to the activity factory helper, and the helper's result
    // replaces it as the default.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
