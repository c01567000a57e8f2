package de.lorbevik.business.android.aldi_at_ahead.utils;

import androidx.annotation.CallSuper;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of the push notification service that injects its dependencies through Hilt
 * when the service is created.
 */

abstract class HiltMessagingService extends FirebaseMessagingService
        implements GeneratedComponentManagerHolder {

    private final Object componentLock = new Object();

    /**
     * volatile so the double-checked creation below publishes a fully built instance to other
     * threads.
     */
    private volatile ServiceComponentManager componentManager;
    private boolean injected = false;

    @Override
    @CallSuper
    public void onCreate() {
        // Injection runs before super.onCreate(), so dependencies are in place when the base
        // service starts.
        injectIfNeeded();
        super.onCreate();
    }

    /**
     * Get the {@link ServiceComponentManager} for this service, creating the component
     * if one does not yet exist.
     *
     * @return A {@link ServiceComponentManager} responsible for generating the
     * Hilt-generated base implementation of this class.
     */
    public final ServiceComponentManager componentManager() {
        // Double-checked: the lock is taken only while no manager exists, and the second check
        // stops a second creation.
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
     * Inject dependencies on this class if they have not been injected previously.
     */
    protected void injectIfNeeded() {
        // The flag keeps repeated calls from injecting twice.
        if (!injected) {
            injected = true;
            ((PushNotificationCallback) generatedComponent()).onPushServiceReady(UnsafeCasts.<PushNotificationService>unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Create a new {@link ServiceComponentManager} to provide service with generated component.
     *
     * @return the component manager
     */
    protected ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }
}
