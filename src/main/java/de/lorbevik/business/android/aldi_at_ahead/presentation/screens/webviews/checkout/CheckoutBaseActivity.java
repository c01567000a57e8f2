/*
 * Hooks Hilt injection into the checkout web view activity. The constructor registers a
 * context-available listener, so injection runs when ComponentActivity.onCreate dispatches context
 * availability. CheckoutWebViewActivity relies on this to have its presenter set by the time its
 * own code after super.onCreate runs. The component manager is created lazily under a lock and
 * serves generatedComponent.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.checkout;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.BaseWebViewActivity;

abstract class CheckoutBaseActivity<P extends BasePresenter<?, ?>> extends BaseWebViewActivity<P>
        implements GeneratedComponentManagerHolder {
    private volatile ActivityComponentManager activityComponentManager;

    private final Object componentLock = new Object();

    /**
     * Limits injectOnce to a single injection per instance.
     */
    private boolean injected = false;

    CheckoutBaseActivity() {
        super();
        registerContextListener();
    }

    /**
     * Creates the activity component manager.
     */
    protected ActivityComponentManager createActivityComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        if (activityComponentManager == null) {
            synchronized (componentLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = createActivityComponentManager();
                }
            }
        }
        return activityComponentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Uses Hilt's activity ViewModel factory, which hands non-Hilt ViewModels to the
        // superclass factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void injectOnce() {
        if (!injected) {
            // Set before the inject call; the casts need the component to implement
            // CheckoutWebViewComponent and this instance to be a CheckoutWebViewActivity.
            injected = true;
            ((CheckoutWebViewComponent) generatedComponent()).inject((CheckoutWebViewActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectOnce();
            }
        });
    }
}
