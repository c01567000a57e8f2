/*
 * Makes an MVP activity injectable through Dagger Hilt. The constructor registers a listener that
 * calls injectActivity() once the activity's context is available. injectActivity() casts the
 * result of generatedComponent() to RegistrationActivityInjector and fills the
 * RegistrationActivity members, at most once. The component manager behind generatedComponent() is
 * built lazily on first use and then reused, and the default view-model factory is routed through
 * Hilt.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseMvpActivity;

/**
 * Base class for injectable {@link Activity}.
 */
public abstract class RegistrationBaseActivity<P extends BasePresenter<?, ?>> extends BaseMvpActivity<P>
        implements GeneratedComponentManager<Object> {

    /**
     * Volatile, so a manager published under the lock is seen fully built by threads that skip the
     * lock.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    /**
     * Package-private, so only classes in this package can extend it. Registering here puts the
     * listener in place before the activity has a context.
     */
    RegistrationBaseActivity() {
        registerContextListener();
    }

    /**
     * Injects this activity's members once.
     */
    protected void injectActivity() {
        // Set first, so the listener and direct calls inject only once, and a failed injection is
        // not retried. generatedComponent() must yield a RegistrationActivityInjector.
        if (!injected) {
            injected = true;
            ((RegistrationActivityInjector) generatedComponent())
                    .injectRegistrationActivity((RegistrationActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Activity component manager
     */
    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        // Only the first caller that still finds the field null while holding the lock calls
        // createComponentManager().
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
                // A direct call to injectActivity() before or after this one is absorbed by the
                // injected flag, so the members are filled once.
                injectActivity();
            }
        });
    }

    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
