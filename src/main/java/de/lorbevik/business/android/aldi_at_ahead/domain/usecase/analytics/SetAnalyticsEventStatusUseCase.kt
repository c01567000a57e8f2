/*
 * Switches analytics on through AnalyticsRepository.enableAnalytics(). It takes no parameter, so
 * it can only enable and never disable, and the Completable comes straight from the repository.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.analytics

import de.lorbevik.business.android.aldi_at_ahead.domain.repository.analytics.AnalyticsRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.CompletableUseCase
import io.reactivex.Completable
import javax.inject.Inject

class SetAnalyticsEventStatusUseCase @Inject constructor(private val analyticsEventStatusRepository: AnalyticsRepository) :
    CompletableUseCase {
    override fun execute(): Completable =
        analyticsEventStatusRepository.enableAnalytics()
}
