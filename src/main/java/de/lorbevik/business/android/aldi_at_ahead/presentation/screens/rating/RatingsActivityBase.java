package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseMvpActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;

// Injects RatingsActivity once, as soon as a context is available.
public abstract class RatingsActivityBase<P extends BasePresenter<?, ?>> extends BaseMvpActivity<P> implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * Volatile so the unlocked first read in componentManager sees a fully built manager, never
     * a half-constructed one.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * Registered in the constructor so the listener exists before onCreate dispatches the
     * available context.
     */
    RatingsActivityBase() {
        initInjection();
    }

    /**
     * The flag keeps injection to a single run if the context callback fires more than once. generatedComponent()
     * must return a RatingsActivityInjector or the cast throws.
     */
    protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            RatingsActivityInjector injector = (RatingsActivityInjector) generatedComponent();
            injector.inject((RatingsActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    private void initInjection() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        injectIfNeeded();
                    }
                }
        );
    }

    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * The superclass default factory is handed along rather than discarded.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
