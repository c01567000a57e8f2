/*
 * Decides what the email fragment shows, using the registration screen configuration from the deep
 * link resolver that BasePresenter provides. The fragment calls getEmailComponent synchronously in
 * onCreateView to set field visibility, then calls initView once with the factory arguments.
 * onEmailChanged runs on every edit and only echoes the text back through showEmailHint.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.email

import de.lorbevik.business.android.aldi_at_ahead.appconfiguration.ScreenKey
import de.lorbevik.business.android.aldi_at_ahead.appconfiguration.model.ActionConfig
import de.lorbevik.business.android.aldi_at_ahead.appconfiguration.model.ScreenConfig
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ConfigurationInteractor3
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils
import javax.inject.Inject

internal class RegistrationEmailPresenter @Inject
constructor(
    view: EmailView,
    interactor: ConfigurationInteractor3
) : BasePresenter<EmailView, ConfigurationInteractor3>(view, interactor) {

    fun initView(emailValue: String,
                 socialNetwork: String,
                 isSocial: Boolean) {
        // Each view call has its own condition: showEmailInvalid needs a non-empty email according
        // to TextFormatUtils.isNullOrEmpty, and showEmailSent needs isSocial.
        ifViewAttachedWhen(!TextFormatUtils.isNullOrEmpty(emailValue)) { v -> v.showEmailInvalid(emailValue) }
        ifViewAttachedWhen(isSocial) { v -> v.showEmailSent(socialNetwork) }
    }

    fun onEmailChanged(email: String) {
        ifViewAttached { v -> v.showEmailHint(email) }
    }

    // Two-step lookup: first the REGISTRATION screen by key, then its group keyed EMAIL_SCREEN.
    private fun getRegistrationScreen(): ScreenConfig {
        return getDeepLinkResolver()
                .findGroupInScreen(getDeepLinkResolver()
                        .findScreenByKey(ScreenKey.REGISTRATION.screenKey), ScreenKey.EMAIL_SCREEN.screenKey)
    }

    fun getEmailComponent(): ActionConfig {
        // Picks the EMAIL action from that group; the fragment uses its isDisplay flag to show or
        // hide the email field.
        return getDeepLinkResolver().findActionInGroup(getRegistrationScreen(), ScreenKey.EMAIL.screenKey)
    }

}
