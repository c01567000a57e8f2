/*
 * Adds Hilt injection to an MVP activity: one ActivityComponentManager is created lazily, and its
 * component injects the concrete SplashActivity as soon as the activity gets a context. The view
 * model factory is routed through Hilt as well. The injected flag limits injection to once per
 * instance.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.splash;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseMvpActivity;

public abstract class BaseHiltMvpActivity<P extends BasePresenter<?, ?>> extends BaseMvpActivity<P> implements GeneratedComponentManagerHolder {

    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();

    private boolean injected = false;

    /**
     * Package-private, so only this package can subclass it; registering in the constructor has
     * the listener in place before the activity's context becomes available.
     */
    BaseHiltMvpActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // Fires while the activity is being created, so injected fields are set before
                // code that follows super.onCreate reads them.
                inject();
            }
        });
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            // Throws ClassCastException unless the component implements SplashActivityComponent
            // and this object is a SplashActivity.
            SplashActivityComponent splashActivityComponent = (SplashActivityComponent) generatedComponent();
            splashActivityComponent.inject((SplashActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    public final ActivityComponentManager componentManager() {
        // The volatile read skips the lock after creation; the inner check stops two threads from
        // building two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
