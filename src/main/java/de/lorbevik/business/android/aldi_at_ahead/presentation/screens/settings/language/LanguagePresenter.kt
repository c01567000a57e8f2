/*
 * Holds the language list and two codes: the language in effect and the one the user has picked.
 * It drives loading and saving through the view and the interactor. Loading goes loadLanguages,
 * then loadSelectedLanguage when the view asks for it, then markCurrentLanguage. selectLanguage
 * changes only pendingLanguage and the row flags. confirmSelection either ends at once when
 * nothing changed or saves the pick and chains timestamp, localizable and configuration updates,
 * each started from the previous step's success callback.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.language

import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.configuration.AppSettingsStorage
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ConfigurationUpdateInteractor
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.MultiLanguageListViewModel
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils
import javax.inject.Inject

class LanguagePresenter @Inject constructor(
    view: LanguageView,
    interactor: ConfigurationUpdateInteractor
) : BasePresenter<LanguageView, ConfigurationUpdateInteractor>(view, interactor) {

    private var languages: MutableList<MultiLanguageListViewModel> = mutableListOf()
    /**
     * Stays empty until loadSelectedLanguage sets it.
     */
    private var currentLanguage: String = ""
    /**
     * The view reads this in restartApp; only this class writes it.
     */
    var pendingLanguage: String = ""
        private set

    fun loadLanguages() {
        // The failure callback does nothing, so on failure the view receives no list.
        interactor.loadMultiLanguageList({ list ->
            languages = list.toMutableList()
            withView { view ->
                view.showSelectedLanguages(languages)
            }
        }, {})
    }

    fun loadSelectedLanguage() {
        interactor.loadSelectedLanguage({ selectedLanguage ->
            currentLanguage = if (TextFormatUtils.isNotEmpty(selectedLanguage)) selectedLanguage!! else "de"
            pendingLanguage = currentLanguage
            withView { view -> view.showLanguages(languages, currentLanguage) }
        }, {})
    }

    fun markCurrentLanguage() {
        // Matching ignores case. Every matching entry is flagged and reported to the view, so the
        // view is only updated if some code matches.
        Stream.of(languages).forEach { language ->
            if (language.languageCode.equals(currentLanguage, true)) {
                language.isModified = true
                withView { view -> view.showLanguageSelected(language) }
            }
        }
    }

    fun selectLanguage(position: Int) {
        if( CollectionUtils.isNotEmpty(languages)) {
            // position must be a valid index into languages. Example: picking a row with code "en"
            // sets the flag on every "en" or "EN" entry and clears it on all others.
            pendingLanguage = languages[position].languageCode

            Stream.of(languages).forEach { language ->
                language.isModified = language.languageCode.equals(pendingLanguage, true)
            }
            withView { view -> view.showLanguageList(languages) }
            withView { view -> view.showLanguageSelected(languages[position]) }
        }
    }

    fun saveAppVersion(appVersion: String) {
        // The success and failure callbacks both go to reloadConfiguration, so the view reaches
        // hideLoading either way.
        interactor.updateAppConfiguration(appVersion, { -> reloadConfiguration() }, { onlineDataException -> reloadConfiguration() })
    }

    fun confirmSelection() {
        withView { baseView -> baseView.showOverlay() }

        // The comparison ignores case, so "DE" against "de" counts as unchanged.
        if (currentLanguage.equals(pendingLanguage, true)) { // no changes to the language
            withView { view -> view.hideLoading() }
        } else {
            // The first block saves and starts the update chain; the second block, given to
            // runOrOffline as the alternative, goes straight to hideLoading.
            runOrOffline({
                interactor.saveSelectedLanguage(pendingLanguage, { -> fetchLocalizableUpdates() }, { onlineDataException ->
                    onlineDataException.printStackTrace()
                    showError()
                })
            }, {
                withView { view -> view.hideLoading() }
            })
        }
    }

    /**
     * Ends the flow by calling showNoNetwork, which is where the view opens MainActivity.
     */
    fun saveLanguageSelection() {
        withView { view -> view.showNoNetwork() }
    }

    /**
     * Step two of the save chain: its success starts step three, and its failure goes to
     * showError.
     */
    private fun fetchLocalizableUpdates() {
        interactor.updateTimestamp(AppSettingsStorage.TimestampKey.LAST_MODIFIED_LOCALIZABLE, { -> fetchAppConfiguration() }, { showError() })
    }

    private fun fetchAppConfiguration() {
        interactor.updateLocalizableConfiguration({ -> notifyLanguageApplied() }, { t -> showError() })
    }

    /**
     * Both outcomes call notifyLanguageUpdated, so the flow continues even when this update fails.
     */
    private fun reloadConfiguration() {
        interactor.updateDeliveryAndReturns({ -> notifyLanguageUpdated() }, { t -> notifyLanguageUpdated() })
    }

    private fun notifyLanguageUpdated() {
        withView { view -> view.hideLoading() }
    }

    private fun notifyLanguageApplied() {
        withView { view -> view.showEmptyState() }
    }

    /**
     * The overlay is hidden before the view's showError runs, which then restarts through
     * restartApp.
     */
    private fun showError() {
        withView { baseView -> baseView.hideOverlay() }
        withView { view -> view.showError() }
    }
}
