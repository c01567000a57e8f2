/*
 * Declares one call that sends a non-null ErrorReport and reports back only completion or failure
 * through a Completable.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.repository;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ErrorReport;

public interface ErrorReportRepository {

    @NonNull
    io.reactivex.Completable errorRequest(@NonNull ErrorReport errorRequest);
}
