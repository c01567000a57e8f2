/*
 * Wires Hilt field injection into the login activity through a lazily created
 * ActivityComponentManager. The constructor registers a context listener, and once a context is
 * available injectActivity asks the generated component to fill the LoginActivity. The component
 * manager is built at most once, under double-checked locking on componentLock. The default
 * ViewModel factory is routed through Hilt so Hilt-provided view models can be resolved.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.login;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseMvpActivity;

public abstract class LoginActivityBase<P extends BasePresenter<?, ?>> extends BaseMvpActivity<P> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the double-checked read in getComponentManager sees a fully built manager from
     * any thread.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Guards injectActivity so members are filled only once, even if the context listener fires
     * again.
     */
    private boolean injected = false;

    /**
     * The listener must be registered here, before the context becomes available, or injection
     * would never run.
     */
    LoginActivityBase() {
        registerContextListener();
    }

    /**
     * The casts require that generatedComponent() implements LoginActivityInjector and that the
     * runtime object is a LoginActivity; otherwise a ClassCastException is thrown.
     */
    protected void injectActivity() {
        if (!this.injected) {
            this.injected = true;
            ((LoginActivityInjector) generatedComponent()).injectLoginActivity((LoginActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        if (this.componentManager == null)
            synchronized (this.componentLock) {
                if (this.componentManager == null)
                    this.componentManager = createComponentManager();
            }
        return this.componentManager;
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                LoginActivityBase.this.injectActivity();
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
        // Wraps the superclass factory instead of replacing it, so it can still serve view models
        // that Hilt does not provide.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
