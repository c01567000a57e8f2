/*
 * Base activity that supplies the component that injects ConfirmationEmailActivity. The
 * constructor registers a context-available listener, which calls inject. inject fetches the
 * lazily created component manager, casts its component to ConfirmationEmailInjector and injects
 * the presenter field before the subclass's onCreate body runs. The component manager is built at
 * most once under a lock, and a flag keeps injection to a single run per instance. The view model
 * factory is also routed through the injection framework's activity factory.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.confirmationemail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseMvpActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;

abstract class InjectableActivity<P extends BasePresenter<?, ?>> extends BaseMvpActivity<P> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the unlocked first null check in componentManager sees a manager that is
   * fully published.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Set before the injector call, so a second inject call on the same instance does nothing.
   */
  private boolean injected = false;

  InjectableActivity() {
    // Registering in the constructor puts the listener in place before onCreate dispatches context
    // availability.
    registerContextListener();
  }

  protected void inject() {
    if (!injected) {
      // The casts tie this base to ConfirmationEmailActivity and to a component that implements
      // ConfirmationEmailInjector.
      injected = true;
      ((ConfirmationEmailInjector) generatedComponent()).inject((ConfirmationEmailActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // The second check inside the lock stops two threads that both passed the first check from
        // each creating a manager.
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
        inject();
      }
    });
  }

  /**
   * Overridable hook that supplies the manager; componentManager calls it at most once.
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
    // Wraps the superclass factory so view models can be built by the injection framework, with
    // the superclass factory as the fallback.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
