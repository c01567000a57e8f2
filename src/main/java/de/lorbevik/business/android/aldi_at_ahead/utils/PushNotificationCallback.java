/*
 * Receives the PushNotificationService instance once it reports being ready.
 */
package de.lorbevik.business.android.aldi_at_ahead.utils;

public interface PushNotificationCallback {

    void onPushServiceReady(PushNotificationService pushNotificationService);
}
