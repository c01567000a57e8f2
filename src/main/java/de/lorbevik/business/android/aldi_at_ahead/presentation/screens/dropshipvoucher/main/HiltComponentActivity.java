/*
 * Base for the redeem voucher activity that owns its Hilt component. The constructor registers a
 * context-available listener; when it fires, inject casts the lazily created component to
 * RedeemVoucherInjector and fills the activity's fields once. The view-model factory is routed
 * through Hilt's default activity factory.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher.main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseMvpActivity;

abstract class HiltComponentActivity<P extends BasePresenter<?, ?>> extends
    BaseMvpActivity<P> implements GeneratedComponentManagerHolder {

  private volatile ActivityComponentManager activityComponentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * Registering in the constructor ensures the listener exists before any context-available event
   * is dispatched.
   */
  HiltComponentActivity() {
    registerContextListener();
  }

  /**
   * Registers a {@link androidx.activity.contextaware.OnContextAvailableListener} that calls {@link
   * #inject()}.
   */
  private void registerContextListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  /**
   * The flag makes injection run at most once even if the context-available event fires more than
   * once.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      RedeemVoucherInjector injector = (RedeemVoucherInjector) generatedComponent();
      // The cast only succeeds when the concrete activity is RedeemVoucherActivity.
      injector.injectActivity((RedeemVoucherActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Double-checked locking with the volatile field: the manager is created once and later calls
   * skip the lock.
   */
  public final ActivityComponentManager componentManager() {
    if (activityComponentManager == null) {
      synchronized (componentLock) {
        if (activityComponentManager == null) {
          activityComponentManager = createComponentManager();
        }
      }
    }
    return activityComponentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

}
