/*
 * Applies a ConfigurationFlag in two ordered steps. The analytics tracker's privacy status is
 * updated first, and then the configuration repository stores the same isEnabled value as
 * analytics consent.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration

import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.ConfigurationFlag
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.configuration.ConfigurationRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.ParamCompletableUseCase
import de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.AnalyticsTracker
import io.reactivex.Completable
import javax.inject.Inject

class UpdateAnalyticsConfigUseCase @Inject constructor(
    private val appConfigurationRepository: ConfigurationRepository,
    private val aldiAnalytics: AnalyticsTracker
) : ParamCompletableUseCase<ConfigurationFlag> {

    override fun executeWith(analyticsUpdateModel: ConfigurationFlag): Completable {
        // andThen subscribes to the repository Completable only after the tracker's Completable
        // completes, and if the tracker errors, the repository step never runs. Its argument is
        // built at once, so setAnalyticsConsent itself is invoked while the chain is assembled.
        // For example, isEnabled false sends false to both.
        return aldiAnalytics.privacyStatusCompletable(analyticsUpdateModel.isEnabled)
            .andThen(appConfigurationRepository.setAnalyticsConsent(analyticsUpdateModel.isEnabled))
    }
}
