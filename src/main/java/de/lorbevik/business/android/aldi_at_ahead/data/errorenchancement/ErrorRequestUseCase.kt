/*
 * Use case that wraps a plain error string in an ErrorReport and passes it to the error report
 * repository, returning that repository's Completable unchanged.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.errorenchancement

import de.lorbevik.business.android.aldi_at_ahead.domain.repository.ErrorReportRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ErrorReport
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.ParamCompletableUseCase

import io.reactivex.Completable

import javax.inject.Inject

class ErrorRequestUseCase @Inject constructor(
    private val errorHandlingRepository: ErrorReportRepository
) : ParamCompletableUseCase<String> {
    /**
     * Nothing is sent here; the caller must subscribe to the returned Completable.
     */
    override fun executeWith(parameter: String): Completable {
        return errorHandlingRepository.errorRequest(ErrorReport(parameter))
    }
}
