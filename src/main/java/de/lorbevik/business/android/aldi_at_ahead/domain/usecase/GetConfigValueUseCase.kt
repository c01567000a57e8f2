/*
 * Exposes the store id held by ConfigurationRepository as this use case's result; execute returns
 * the repository's storeId Single directly, with no mapping or fallback.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import de.lorbevik.business.android.aldi_at_ahead.domain.repository.configuration.ConfigurationRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.SingleUseCase
import io.reactivex.Single
import javax.inject.Inject

class GetConfigValueUseCase @Inject constructor(
    private val appConfigurationRepository: ConfigurationRepository
) : SingleUseCase<String> {
    override fun execute(): Single<String> {
        return appConfigurationRepository.storeId
    }
}
