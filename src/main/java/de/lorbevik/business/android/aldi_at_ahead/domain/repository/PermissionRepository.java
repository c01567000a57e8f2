/*
 * Declares two permission checks, one for tracking and one for location, each answered once as a
 * Boolean.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.repository;

import androidx.annotation.NonNull;

public interface PermissionRepository {

    @NonNull
    io.reactivex.Single<Boolean> isTrackingAllowed();

    @NonNull
    io.reactivex.Single<Boolean> isLocationAllowed();
}
