/*
 * Declares subscribing a customer id and checking whether it is subscribed. Both calls return
 * non-null RxJava types.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.repository;

import androidx.annotation.NonNull;

public interface NewsletterRepository {
    @NonNull
    io.reactivex.Completable subscribe(String customerId);

    @NonNull
    io.reactivex.Single<Boolean> isSubscribed(String customerId);
}
