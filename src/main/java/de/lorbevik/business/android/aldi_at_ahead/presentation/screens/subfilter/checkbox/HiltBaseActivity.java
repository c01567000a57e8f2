/*
 * Supplies Hilt injection for CheckboxSubfilterActivity. The constructor registers an
 * OnContextAvailableListener, so inject runs as soon as the activity's context is available,
 * before onCreate code in the subclass reads injected fields. inject takes the component from the
 * lazily created ActivityComponentManager, casts it to SubFilterCheckboxActivityInjector and the
 * instance to CheckboxSubfilterActivity, then injects a single time. The default ViewModel factory
 * is wrapped so Hilt can supply ViewModels.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.checkbox;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseMvpActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;

abstract class HiltBaseActivity<P extends BasePresenter<?, ?>> extends BaseMvpActivity<P> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the unlocked check in getComponentManager sees a manager fully built by another
     * thread.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Keeps inject to one run even if the context listener fires again.
     */
    private boolean injected = false;

    HiltBaseActivity() {
        super();
        addContextListener();
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            SubFilterCheckboxActivityInjector component = ((SubFilterCheckboxActivityInjector) generatedComponent());
            // Any other subclass of this base would fail here with a ClassCastException.
            CheckboxSubfilterActivity activity = (CheckboxSubfilterActivity) UnsafeCasts.unsafeCast(this);
            component.injectCheckboxSubfilterActivity(activity);
        }
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second check under the lock keeps racing threads from creating two managers.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    private void addContextListener() {
        // Registered in the constructor so the listener is in place before the activity's context
        // becomes available.
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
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
