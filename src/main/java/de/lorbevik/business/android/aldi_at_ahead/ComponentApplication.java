package de.lorbevik.business.android.aldi_at_ahead;

import androidx.annotation.CallSuper;
import androidx.multidex.MultiDexApplication;

/**
 * Application base that builds the app component and injects the application's members.
 *
 * @see ApplicationInjector
 */
abstract class ComponentApplication extends MultiDexApplication
    implements dagger.hilt.internal.c {

    /**
     * The application graph is built on first request, with this application supplied to the
     * context module.
     */
    private final dagger.hilt.android.internal.managers.d componentManager =
        new dagger.hilt.android.internal.managers.d(
            new dagger.hilt.android.internal.managers.e() {
                @Override
                public Object get() {
                    return DaggerAppComponent
                            .builder()
                            .applicationContextModule(
                                new dagger.hilt.android.internal.modules.b(ComponentApplication.this))
                            .build();
                }
            }
        );

    private boolean injected = false;

    protected void injectIfNeeded() {
        if (!injected) {
            // The flag is set before injecting, so a reentrant call during injection cannot inject
            // a second time.
            injected = true;
            ((ApplicationInjector) R8()).inject((BaseApplication) dagger.hilt.internal.e.a(this));
        }
    }

    /**
     * Injects the application's members before {@link android.app.Application#onCreate()} runs.
     */
    @CallSuper
    @Override
    public void onCreate() {
        com.dynatrace.android.callback.a.i(this);
        // Injection precedes super.onCreate, so subclasses can use injected fields right after
        // calling super.onCreate.
        injectIfNeeded();
        super.onCreate();
    }

    @Override
    public final Object R8() {
      return componentManager().R8();
    }

    public final dagger.hilt.android.internal.managers.d componentManager() {
        return componentManager;
    }
}
