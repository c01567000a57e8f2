/*
 * Passes an ErrorReport unchanged to ErrorHandlingDataSource and returns that source's
 * Completable, so delivery and failures are decided there. No error handling is added here, and
 * the class holds no state beyond the injected data source.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.ErrorHandlingDataSource;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.ErrorReportRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ErrorReport;

import io.reactivex.Completable;

import javax.inject.Inject;

public class ErrorRepositoryImpl implements ErrorReportRepository {

    @NonNull private final ErrorHandlingDataSource errorHandlingDataSource;

    @Inject
    public ErrorRepositoryImpl(@NonNull ErrorHandlingDataSource errorHandlingDataSource) {
        this.errorHandlingDataSource = errorHandlingDataSource;
    }

    @NonNull
    @Override
    public Completable errorRequest(@NonNull ErrorReport errorReport) {
        return errorHandlingDataSource.errorRequest(errorReport);
    }
}
