/*
 * Builds the registration screen's view model from a list of action configurations and the
 * repository's app configuration. map subscribes to the repository's configuration model, applies
 * RegistrationMapping to it and blocks until the result is ready. RegistrationMapping picks five
 * configurations by screen key through findConfiguration, which filters with ScreenKeyPredicate,
 * and adds the consent settings taken from the configuration model.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper

import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.appconfiguration.ScreenKey
import de.lorbevik.business.android.aldi_at_ahead.appconfiguration.model.ActionConfig
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.AppConfigurationModel
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.configuration.ConfigurationRepository
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.RegistrationUserNameViewModel
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils
import javax.inject.Inject

class AppConfigurationViewMapper @Inject constructor(
    private val appConfigurationRepository: ConfigurationRepository
) : BaseMapper<ArrayList<ActionConfig>, RegistrationUserNameViewModel>() {

    /**
     * Blocks the calling thread until the repository emits its configuration model, so it must not
     * be called where blocking is not allowed; an error from the repository is rethrown by
     * blockingGet.
     */
    override fun map(components: ArrayList<ActionConfig>): RegistrationUserNameViewModel {
        return appConfigurationRepository.configurationModel.map(RegistrationMapping(components))
            .blockingGet()
    }

    /**
     * Returns the first entry whose name equals screenKey, or null when none matches; later
     * entries with the same name are ignored.
     */
    private fun findConfiguration(screenKey: String, list: ArrayList<ActionConfig>) =
        Stream.of(list).filter(ScreenKeyPredicate(screenKey)).findFirst().orElse(null)

    private inner class RegistrationMapping
    constructor(
        private val components: ArrayList<ActionConfig>
    ) : (AppConfigurationModel) -> RegistrationUserNameViewModel {

        // When findConfiguration finds no entry for a screen key, that slot falls back to a fresh
        // default ActionConfig. The arguments are positional, so they must stay in the order the
        // RegistrationUserNameViewModel constructor expects.
        override fun invoke(configurationEntity: AppConfigurationModel): RegistrationUserNameViewModel =
            RegistrationUserNameViewModel(
                ValueUtils.firstNonNull<ActionConfig>(
                    findConfiguration(
                        ScreenKey.USERNAME.screenKey,
                        components
                    ), ActionConfig()
                ),
                ValueUtils.firstNonNull<ActionConfig>(
                    findConfiguration(
                        ScreenKey.NEWS_LETTER_TERMS.screenKey,
                        components
                    ), ActionConfig()
                ),
                ValueUtils.firstNonNull<ActionConfig>(
                    findConfiguration(
                        ScreenKey.REGISTRATION_TERMS.screenKey,
                        components
                    ), ActionConfig()
                ),
                ValueUtils.firstNonNull<ActionConfig>(
                    findConfiguration(
                        ScreenKey.RATING_TERMS.screenKey,
                        components
                    ), ActionConfig()
                ),
                ValueUtils.firstNonNull<ActionConfig>(
                    findConfiguration(
                        ScreenKey.CREATE_ACCOUNT.screenKey,
                        components
                    ), ActionConfig()
                ),
                configurationEntity.consentSettings
            )
    }

    private class ScreenKeyPredicate(private val screenKey: String) :
        (ActionConfig) -> Boolean {
        override fun invoke(actionConfig: ActionConfig): Boolean {
            // Exact, case-sensitive match of the configuration name against the screen key.
            return actionConfig.name == screenKey
        }
    }
}
