package de.lorbevik.business.android.aldi_at_ahead.domain.repository;

import androidx.annotation.NonNull;

/**
 * Holds whether the entry screen was passed: setAnalyticsEnabled stores the flag and
 * isAppUpdateRequired reads it back (false until it was stored).
 */
public interface EntryScreenRepository {

    @NonNull
    io.reactivex.Completable setAnalyticsEnabled(boolean enabled);

    @NonNull
    io.reactivex.Single<Boolean> isAppUpdateRequired();
}
