/*
 * Sets the password field's visibility from the registration screen configuration. initView,
 * called from onCreateView, finds the REGISTRATION screen, then that screen's group keyed
 * PASSWORD, then that group's PASSWORD action, and passes the action's isDisplay to
 * showPasswordStrength.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.password

import de.lorbevik.business.android.aldi_at_ahead.appconfiguration.ScreenKey
import de.lorbevik.business.android.aldi_at_ahead.appconfiguration.model.ScreenConfig
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ConfigurationInteractor3
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import javax.inject.Inject

internal class RegistrationPasswordPresenter @Inject
constructor(view: PasswordView,
            interactor: ConfigurationInteractor3
) : BasePresenter<PasswordView, ConfigurationInteractor3>(view, interactor) {

    fun initView() {

        val screen = getRegistrationScreen()
        // The same PASSWORD key selects both the group and the action inside it.
        val screenConfig = getDeepLinkResolver().findActionInGroup(screen, ScreenKey.PASSWORD.screenKey)

        // The lookups above run whatever the view's state; only the view call sits inside
        // ifViewAttached.
        ifViewAttached { v -> v.showPasswordStrength(screenConfig.isDisplay) }
    }

    private fun getRegistrationScreen(): ScreenConfig = getDeepLinkResolver()
            .findGroupInScreen(getDeepLinkResolver().findScreenByKey(ScreenKey.REGISTRATION.screenKey), ScreenKey.PASSWORD.screenKey)

}
