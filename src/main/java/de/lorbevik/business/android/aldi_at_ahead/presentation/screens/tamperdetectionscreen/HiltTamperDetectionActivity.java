/*
 * Hilt base for the screen below. It builds the activity's component lazily and injects the
 * concrete activity through TamperDetectionInjector once a context is available. The constructor
 * registers the context listener, and that listener calls inject(). inject() takes the component
 * from the shared component manager and passes this instance to the injector. The same Hilt
 * helpers also supply the default ViewModel factory.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.tamperdetectionscreen;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

abstract class HiltTamperDetectionActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

    // Generated component manager for Hilt classes in Android.
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();

    /**
     * Set to true before the injector runs, so inject() injects at most once per instance however
     * often it is called.
     */
    private boolean injected = false;

    /**
     * Package-private, so only classes in this package can extend it. The listener registered here
     * fires while the activity is being created.
     */
    HiltTamperDetectionActivity() {
        setupContextListener();
    }

    /**
     * Inject Hilt dependencies to associated activity.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            // Throws ClassCastException if the component does not implement
            // TamperDetectionInjector or if this is not a TamperDetectionActivity.
            TamperDetectionInjector injector = (TamperDetectionInjector) generatedComponent();
            injector.inject((TamperDetectionActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Returns the lazily created component manager. This method is thread safe.
     */
    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking. The outer check skips the lock once the manager exists, the
        // inner check keeps two racing threads from creating two managers, and the volatile field
        // publishes the reference.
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
        // Passes the superclass default factory to Hilt's activity factory helper, whose result
        // becomes this activity's default factory.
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
