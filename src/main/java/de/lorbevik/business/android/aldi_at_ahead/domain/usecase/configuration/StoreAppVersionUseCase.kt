/*
 * Takes a String and hands it unchanged to the configuration repository's setLanguage, returning
 * the resulting Completable.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration

import de.lorbevik.business.android.aldi_at_ahead.domain.repository.configuration.ConfigurationRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.ParamCompletableUseCase
import javax.inject.Inject

class StoreAppVersionUseCase @Inject constructor(
    private val appConfigurationRepository: ConfigurationRepository
) : ParamCompletableUseCase<String> {
    /**
     * The argument is forwarded as given and is not checked, so the repository alone decides the
     * outcome.
     */
    override fun executeWith(currentAppVersion: String) = appConfigurationRepository.setLanguage(currentAppVersion)
}
