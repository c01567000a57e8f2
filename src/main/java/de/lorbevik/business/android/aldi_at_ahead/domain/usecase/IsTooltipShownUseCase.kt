/*
 * Answers a Boolean for each key by passing the key to NewsletterRepository.isSubscribed and
 * returning that Single; no default is applied here for any key.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import de.lorbevik.business.android.aldi_at_ahead.domain.repository.NewsletterRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.ParamSingleUseCase
import io.reactivex.Single
import javax.inject.Inject

class IsTooltipShownUseCase @Inject constructor(
    private val tooltipRepository: NewsletterRepository
) : ParamSingleUseCase<String, Boolean> {

    override fun executeWith(key: String): Single<Boolean> {
        return tooltipRepository.isSubscribed(key)
    }
}
