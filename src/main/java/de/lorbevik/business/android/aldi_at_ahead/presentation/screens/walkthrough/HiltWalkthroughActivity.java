/*
 * Hilt base for the walkthrough screen, built on the MVP base activity. A lazily created component
 * manager supplies the component. A context listener registered in the constructor then triggers a
 * one-time injection of the concrete WalkthroughActivity through WalkthroughActivityInjector.
 * Because injection happens while the activity is being created, the presenter field is already
 * set when the subclass uses it after super.onCreate.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.walkthrough;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseMvpActivity;

abstract class HiltWalkthroughActivity<P extends BasePresenter<?, ?>> extends BaseMvpActivity<P>
        implements GeneratedComponentManager<Object> {

    // Generated component manager for Hilt classes in Android.
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();

    /**
     * Set to true before injecting, so repeated inject() calls do nothing.
     */
    private boolean injected = false;

    /**
     * Package-private, so only classes in this package can extend it.
     */
    HiltWalkthroughActivity() {
        setupContextListener();
    }

    /**
     * Inject Hilt dependencies to associated activity.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            // Throws ClassCastException if the component does not implement
            // WalkthroughActivityInjector or if this is not a WalkthroughActivity.
            WalkthroughActivityInjector injector = (WalkthroughActivityInjector) generatedComponent();
            injector.inject((WalkthroughActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Returns the lazily created component manager. This method is thread safe.
     */
    public final ActivityComponentManager getComponentManager() {
        // Volatile read plus a re-check under the lock: only one manager is created even under a
        // race, and later calls skip the lock.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates and returns an instance of {@link ActivityComponentManager}.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass default factory with Hilt's activity factory helper.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    private void setupContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }
}
