/*
 * Relays the activity's open and close requests back to its view through withView, one view call
 * per request.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.language.activities

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ConfigurationInteractor3
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import javax.inject.Inject

class LanguagePresenter @Inject constructor(
    view: LanguageActivityView,
    interactor: ConfigurationInteractor3) :
    BasePresenter<LanguageActivityView, ConfigurationInteractor3>(view, interactor) {

    /**
     * The activity's showErrorMessage answers this by adding the language fragment.
     */
    fun openSelection() {
        withView { v -> v.showErrorMessage() }
    }

    /**
     * The activity's showProgress answers this by finishing or stepping back one fragment.
     */
    fun closeSelection() {
        withView { v -> v.showProgress() }
    }
}
