/*
 * Provides injection for the guest email activity. The constructor registers a context-available
 * listener. When it fires, injectActivity takes the component from the lazily built activity
 * component manager and fills the activity's fields once. The view-model factory is routed through
 * the activity-scoped defaults. The cast in injectActivity means only CheckoutRequestEmailActivity
 * can extend this base without failing.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.checkout.requestemail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseMvpActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;

abstract class CheckoutRequestEmailBaseActivity<P extends BasePresenter<?, ?>>
        extends BaseMvpActivity<P> implements GeneratedComponentManagerHolder {

    // Component manager, created lazily
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    CheckoutRequestEmailBaseActivity() {
        super();
        // Registered in the constructor so the listener exists before onCreate dispatches the
        // context-available event. Registering any later would miss injection.
        registerContextListener();
    }

    protected void injectActivity() {
        // Makes repeat calls no-ops. The flag is set before injecting, so a throwing injection is
        // not retried.
        if (!injected) {
            injected = true;
            // generated component to be injected
            CheckoutRequestEmailActivity_GeneratedInjector productComponent =
                    (CheckoutRequestEmailActivity_GeneratedInjector) generatedComponent();
            productComponent.injectCheckoutRequestEmailActivity(
                    (CheckoutRequestEmailActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            // The volatile field and the second check inside the lock give one manager per
            // activity, even if the first calls are concurrent.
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
                        injectActivity();
                    }
                });
    }

    /**
     * Creates a new component manager.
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
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
