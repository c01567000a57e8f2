/*
 * Injects LanguageActivity's members from the activity component as soon as the activity receives
 * a context, through a listener registered in the constructor. The component manager is built
 * lazily under a lock and serves both generatedComponent and inject. The injected flag keeps
 * injection to one run per instance.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.language.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.UnsafeCasts;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseMvpActivity;

/**
 * Hilt base activity that injects {@link LanguageActivity} as soon as a context is available.
 */
public abstract class LanguageActivityBase<P extends BasePresenter<?, ?>> extends BaseMvpActivity<P> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * volatile so the unlocked first null check in componentManager sees a manager published by
   * another thread.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * The casts require the component to implement LanguageActivityInjector and this object to be a
   * LanguageActivity.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((LanguageActivityInjector) generatedComponent()).inject((LanguageActivity) UnsafeCasts.unsafeCast(this));
    }
  }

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

  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private void registerContextListener() {
      // ComponentActivity dispatches context-available listeners from its onCreate. Injection
      // therefore happens there, not in the constructor, where no context exists yet.
      addOnContextAvailableListener(new OnContextAvailableListener() {
        @Override
        public void onContextAvailable(Context context) {
          inject();
        }
      });
  }

  /**
   * Package-private, so only classes in this package can extend it.
   */
  LanguageActivityBase() {
    registerContextListener();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
