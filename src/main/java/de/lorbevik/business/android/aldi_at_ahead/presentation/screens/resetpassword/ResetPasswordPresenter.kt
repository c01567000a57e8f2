/*
 * Validates the reset-password email and drives the view through the reset request. onEmailChanged
 * runs on each text change and only toggles the submit button or flags uppercase input.
 * submitEmail hides the keyboard, trims and validates the email, then shows the overlay and calls
 * interactor.resetPassword. Both interactor outcomes hide the overlay before they show a dialog or
 * a field error. Every view call is wrapped in ifViewAttached.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.resetpassword

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ResetPasswordInteractor
import de.lorbevik.business.android.aldi_at_ahead.domain.validator.EmailValidator
import de.lorbevik.business.android.aldi_at_ahead.domain.validator.EmailValidatorWithTrim
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import javax.inject.Inject

class ResetPasswordPresenter @Inject constructor(
    view: ResetPasswordView,
    interactor: ResetPasswordInteractor,
    private val emailValidator: EmailValidatorWithTrim,
    private val emailCapsValidator: EmailValidator
) : BasePresenter<ResetPasswordView, ResetPasswordInteractor>(view, interactor) {

    fun submitEmail(email: String) {
        ifViewAttached { resetPasswordView ->
            resetPasswordView.clearInput()
        }
        // The trimmed value is the one validated, sent to the interactor and shown in the dialog.
        val trimmedEmail = emailValidator.trimEmail(email)
        if (!emailValidator.isValidEmail(trimmedEmail)) {
            ifViewAttached { resetPasswordView ->
                resetPasswordView.showEmptyState()
                resetPasswordView.setSubmitEnabled(false)
            }
        } else {
            // The overlay stays up until one of the two callbacks below hides it.
            ifViewAttached { resetPasswordView ->
                resetPasswordView.showOverlay()
            }
            interactor.resetPassword(trimmedEmail, {
                ifViewAttached { v ->
                    v.hideOverlay()
                    v.showError(trimmedEmail)
                }
            }, object : ResetPasswordInteractor.ResetPasswordErrorCallback {
                // When outsideEurope is true, the field error comes from hideLoading; when it is
                // false, the try-again dialog comes from showSuccess. Either way the button stays
                // disabled until a text change enables it again.
                override fun onBadRequest(outsideEurope: Boolean) {
                    ifViewAttached { v ->
                        v.hideOverlay()
                        v.setSubmitEnabled(false)
                        if (outsideEurope) {
                            v.hideLoading()
                        } else {
                            v.showSuccess()
                        }
                    }
                }
            })
        }
    }

    /**
     * The parameter holds the full field text, not a count.
     */
    fun onEmailChanged(numberOfCharacters: String) {

        if (numberOfCharacters.matches("(?s).*[A-Z].*".toRegex())) {
            if (!emailCapsValidator.isValidEmail(numberOfCharacters)) {
                ifViewAttached { resetPasswordView ->
                    resetPasswordView.showLoading()
                    resetPasswordView.setSubmitEnabled(false)
                }
            }
        } else {
            // Text without uppercase letters enables submit whenever it is non-empty, so "x"
            // enables it and "" disables it; the format is not checked until submit.
            ifViewAttached { resetPasswordView ->
                resetPasswordView.setSubmitEnabled(numberOfCharacters.length > 0)
            }
        }
    }

    fun goBack() {
        ifViewAttached { resetPasswordView ->
            resetPasswordView.navigateToLogin()
        }
    }
}
