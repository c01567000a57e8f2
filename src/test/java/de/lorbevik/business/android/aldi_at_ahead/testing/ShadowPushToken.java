package de.lorbevik.business.android.aldi_at_ahead.testing;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * A stand-in of the device's push service for the JVM host: on a phone Firebase Messaging gets the
 * device's push token from Google Play services and Google's servers, which the test host has
 * neither of, so its token request never succeeds. Here the device has its token at once. Used with
 * {@code instrumentedPackages = "com.google.firebase.messaging"}.
 */
@Implements(FirebaseMessaging.class)
public class ShadowPushToken {

    public static final String TOKEN = "device-push-token";

    @Implementation
    protected Task<String> getToken() {
        return Tasks.forResult(TOKEN);
    }
}
