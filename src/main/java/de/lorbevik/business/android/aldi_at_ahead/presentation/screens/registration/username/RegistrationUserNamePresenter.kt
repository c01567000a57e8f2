/*
 * Builds the username registration view model from the app configuration and hands it to the
 * attached view. initViewModel finds the REGISTRATION screen, takes the components of its
 * SUBSCRIPTION group, maps them and marks the result ready. isContinueEnabled then reads that same
 * model, so initViewModel must run first.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.username

import de.lorbevik.business.android.aldi_at_ahead.appconfiguration.ScreenKey
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ConfigurationInteractor3
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.RegistrationUserNameViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.AppConfigurationViewMapper
import javax.inject.Inject

class RegistrationUserNamePresenter @Inject constructor(
        view: UsernameView,
        interactor: ConfigurationInteractor3,
        private val registrationUserNameViewMapper: AppConfigurationViewMapper
) : BasePresenter<UsernameView, ConfigurationInteractor3>(view, interactor) {

    /**
     * Assigned only in initViewModel; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var registrationUserNameViewModel: RegistrationUserNameViewModel

    fun initViewModel(buttonAnimated: Boolean) {
        val builder = getDeepLinkResolver().findScreenByKey(ScreenKey.REGISTRATION.screenKey)
        // The group is looked up inside the screen found above, so this search is scoped to the
        // REGISTRATION screen only.
        val screenComponents = getDeepLinkResolver().findGroupInScreen(builder, ScreenKey.SUBSCRIPTION.screenKey).components
        registrationUserNameViewModel = registrationUserNameViewMapper.map(screenComponents)
        registrationUserNameViewModel.setReady(buttonAnimated)
        ifViewAttached { v ->
            v.showViewModel(registrationUserNameViewModel)
        }
    }

    fun goToNextScreen() {
        ifViewAttached { v ->
            v.showError()
        }
    }

    /**
     * True only when the mapped username component is flagged for display.
     */
    fun isContinueEnabled(): Boolean {
        return registrationUserNameViewModel.getUsernameComponent().isDisplay
    }
}
