/*
 * Base for the entry activity that sets up its dependency injection. The constructor registers a
 * context listener; once the activity has a context, the listener asks a lazily created
 * ActivityComponentManager for its component, casts it to EntryActivityComponent and injects this
 * activity at most once. The default ViewModel factory is also routed through that component.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseMvpActivity;

abstract class EntryActivityBase<P extends BasePresenter<?, ?>> extends BaseMvpActivity<P> implements GeneratedComponentManager<Object> {

    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    EntryActivityBase() {
        injected = false;
        registerContextListener();
    }

    /**
     * The flag is set before the call, so a repeated context callback never injects twice. The
     * outer cast throws ClassCastException if the component does not implement
     * EntryActivityComponent or this is not an EntryActivity.
     */
    protected void injectActivity() {
        if (!this.injected) {
            this.injected = true;
            ((EntryActivityComponent) generatedComponent()).injectEntryActivity((EntryActivity) UnsafeCasts.unsafeCast(this));
        }

    }

    /**
     * Double-checked locking: the volatile field lets later calls skip the lock, and the lock
     * ensures that concurrent first calls create only one manager.
     */
    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                EntryActivityBase.this.injectActivity();
            }
        });
    }

    private boolean injected;

    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Wraps the superclass factory with DefaultViewModelFactories so view models can come from the
     * component, with the default factory used for the rest.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
