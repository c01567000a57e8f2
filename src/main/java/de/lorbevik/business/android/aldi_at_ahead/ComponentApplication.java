/*
 * Holds the root component, built lazily on first use, and injects the application at most once;
 * generatedComponent() is how subclasses and Hilt reach that component.
 */
package de.lorbevik.business.android.aldi_at_ahead;

import androidx.annotation.CallSuper;
import androidx.multidex.MultiDexApplication;

/**
 * Application base that builds the app component and injects the application's members.
 *
 * @see ApplicationInjector
 */
abstract class ComponentApplication extends MultiDexApplication
    implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * The supplier builds DaggerAppComponent with the application as its context module; the
     * manager invokes it on the first generatedComponent() call and reuses that component
     * afterwards.
     */
    private final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager =
        new dagger.hilt.android.internal.managers.ApplicationComponentManager(
            new dagger.hilt.android.internal.managers.ComponentSupplier() {
                @Override
                public Object get() {
                    return DaggerAppComponent
                            .builder()
                            .applicationContextModule(
                                new dagger.hilt.android.internal.modules.ApplicationContextModule(ComponentApplication.this))
                            .build();
                }
            }
        );

    private boolean injected = false;

    protected void injectIfNeeded() {
        if (!injected) {
            // The flag is set before injecting, so a repeated or re-entrant call does nothing and
            // a failed injection is not retried. The cast requires the running application to
            // extend BaseApplication.
            injected = true;
            ((ApplicationInjector) generatedComponent()).inject((BaseApplication) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Injects the application's members before {@link android.app.Application#onCreate()} runs.
     */
    @CallSuper
    @Override
    public void onCreate() {
        com.dynatrace.android.callback.a.i(this);
        // Runs before super.onCreate, so subclass onCreate code finds its @Inject fields already
        // set once its super call returns.
        injectIfNeeded();
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
      return componentManager().generatedComponent();
    }

    public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager() {
        return componentManager;
    }
}
