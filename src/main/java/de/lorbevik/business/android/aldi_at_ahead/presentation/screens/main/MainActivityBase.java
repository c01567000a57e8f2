/*
 * Wires Hilt field injection into the main activity the same way as the login base class. A
 * context listener registered in the constructor triggers injectActivity once, and injectActivity
 * fills the MainActivity through the generated component. The ActivityComponentManager is created
 * lazily under double-checked locking, and its component is exposed through the
 * GeneratedComponentManagerHolder contract. ViewModel creation goes through a Hilt factory that
 * wraps the default one.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseMvpActivity;

public abstract class MainActivityBase<P extends BasePresenter<?, ?>> extends BaseMvpActivity<P> implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that a thread which skips the lock still reads a completely built manager.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Set before the inject call so a repeated context callback does not inject twice.
     */
    private boolean injected = false;

    MainActivityBase() {
        registerContextListener();
    }

    protected void injectActivity() {
        if (!this.injected) {
            this.injected = true;
            ((MainActivityInjector) generatedComponent()).injectMainActivity((MainActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * The first null check avoids taking the lock once the manager exists. The second check stops
     * two racing threads from both creating one.
     */
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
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
                MainActivityBase.this.injectActivity();
            }
        });
    }

    /**
     * Protected so a subclass can supply a different manager, which getComponentManager then
     * caches.
     */
    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Keeps the superclass factory as the fallback for view models not provided through Hilt.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
