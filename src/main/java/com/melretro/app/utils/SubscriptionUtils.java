/*
 * Unsubscribes an Rx subscription unless it is null or already unsubscribed, so callers need no
 * checks of their own.
 */
package com.melretro.app.utils;

import rx.Subscription;

public final class SubscriptionUtils {

    private SubscriptionUtils() {
    }

    public static void unsubscribe(Subscription subscription) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
