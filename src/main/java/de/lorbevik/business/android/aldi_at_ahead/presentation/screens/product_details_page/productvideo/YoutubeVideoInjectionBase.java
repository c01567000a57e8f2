/*
 * Wires the YouTube video activity into Hilt. The constructor registers a listener that runs
 * injectOnce when a context becomes available. injectOnce takes the activity component from
 * componentManager and injects the activity through it. The default view model factory is wrapped
 * with Hilt's activity factory.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseMvpActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;

/**
 * Injects YoutubeVideoActivity's members once, as soon as a context is available.
 */
abstract class YoutubeVideoInjectionBase<P extends BasePresenter<?, ?>> extends BaseMvpActivity<P>
    implements GeneratedComponentManagerHolder {

  /**
   * Volatile, so the double-checked creation in componentManager hands every thread the same
   * manager; componentLock serialises that creation.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();
  /**
   * Guards injectOnce, so a repeated context-available callback does not inject a second time.
   */
  private boolean injected = false;

  YoutubeVideoInjectionBase() {
    addOnContextAvailableListener(context -> injectOnce());
  }

  /**
   * The component must implement ProductVideoEntryPoint, and this instance must be a
   * YoutubeVideoActivity, or the casts fail.
   */
  protected void injectOnce() {
    if (!injected) {
      injected = true;
      ((ProductVideoEntryPoint) generatedComponent()).inject((YoutubeVideoActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory serves the view models it provides and passes the others to the superclass
    // factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
