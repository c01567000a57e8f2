/*
 * Gives the sorting activity the same Hilt-style injection setup on top of the MVP base activity.
 * A context-available listener registered in the constructor triggers injectIfNeeded. That method
 * takes the component from a lazily created, shared component manager, casts it to
 * SortingItemsActivityInjector and injects the SortingItemsActivity.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.sorting;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseMvpActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;

abstract class SortingItemsActivityBase<P extends BasePresenter<?, ?>> extends BaseMvpActivity<P> implements GeneratedComponentManager<Object> {

    // Lazily created component manager of this activity.
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    // Lock for creating the component manager only once
    private final Object componentLock = new Object();
    /**
     * Flipped to true before injection runs, so later context callbacks skip injection. It is
     * plain and unsynchronized because the callback is expected on one thread.
     */
    private boolean injected = false;

    /**
     * Registers the injection to run once the context is available.
     */
    SortingItemsActivityBase() {
        registerContextListener();
    }

    protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            // The generatedComponent result reaches this cast through getComponentManager, which
            // creates the manager on first use if the cast is the first access.
            SortingItemsActivityInjector injector = (SortingItemsActivityInjector) generatedComponent();
            injector.inject((SortingItemsActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            // The lock is taken only while the manager is still null. The inner recheck keeps a
            // thread that waited on the lock from replacing a manager another thread just built.
            synchronized (componentLock) {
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
                injectIfNeeded();
            }
        });
    }

    /**
     * Hook for supplying a different manager; its result is stored once and reused by every
     * generatedComponent call.
     */
    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    // Returns the component provided by the component manager
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    // Wraps the default view model factory with Hilt's factory
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
