/*
 * Adds to EntryScreenRepository a Completable switch for analytics and a one-time Boolean check
 * for a required app update.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.repository;

import androidx.annotation.NonNull;

public interface AnalyticsRepository extends EntryScreenRepository {

    @NonNull
    io.reactivex.Completable setAnalyticsEnabled(boolean enabled);

    @NonNull
    io.reactivex.Single<Boolean> isAppUpdateRequired();
}
