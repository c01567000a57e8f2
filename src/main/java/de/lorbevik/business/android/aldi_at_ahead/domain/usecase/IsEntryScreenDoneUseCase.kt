package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import de.lorbevik.business.android.aldi_at_ahead.domain.repository.AnalyticsRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.SingleUseCase
import io.reactivex.Single
import javax.inject.Inject

/**
 * Reports whether the entry screen is done. The flag is read from AnalyticsRepository.
 */
class IsEntryScreenDoneUseCase @Inject constructor(
        private val entryScreenDoneRepository: AnalyticsRepository
) : SingleUseCase<Boolean> {
    override fun execute(): Single<Boolean> {
        return entryScreenDoneRepository.isEntryScreenDone()
    }
}
