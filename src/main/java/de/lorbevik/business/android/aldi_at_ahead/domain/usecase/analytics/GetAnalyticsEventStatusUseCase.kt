/*
 * Reports whether analytics is enabled by returning AnalyticsRepository.isAnalyticsEnabled()
 * unchanged; the use case adds no caching, default value or error handling of its own.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.analytics

import de.lorbevik.business.android.aldi_at_ahead.domain.repository.analytics.AnalyticsRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.SingleUseCase
import io.reactivex.Single
import javax.inject.Inject

class GetAnalyticsEventStatusUseCase @Inject constructor(private val analyticsEventStatusRepository: AnalyticsRepository) :
    SingleUseCase<Boolean> {
    override fun execute(): Single<Boolean> = analyticsEventStatusRepository.isAnalyticsEnabled()
}
