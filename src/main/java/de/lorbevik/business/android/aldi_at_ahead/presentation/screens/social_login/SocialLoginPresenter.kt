/*
 * Presenter for a multi-step social-login flow. initSocialLogin fills steps with step types chosen
 * from three start flags, and backBtnPosition indexes into that list as the back, forward and next
 * buttons move through it. goTo renders the step at the current index; step 1 clears the form
 * flags and reloads app configuration, which sets requiresEmailCaps and emailOnlyLogin. Input
 * callbacks update isEmailValid, isFormValid, emailEntered, passwordEntered and keepSignedIn, and
 * these decide whether the view's submit control is visible. On the last step, onNextBtnPressed
 * submits through the interactor, and the outcome is routed to view calls for success or for each
 * RegistrationError.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.social_login

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.SocialLoginInteractor
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.AppConfigurationModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.login.UserSession
import de.lorbevik.business.android.aldi_at_ahead.domain.validator.EmailValidator
import de.lorbevik.business.android.aldi_at_ahead.domain.validator.EmailValidatorWithTrim
import de.lorbevik.business.android.aldi_at_ahead.domain.validator.UsernameValidator
import de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.AnalyticsEvents
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.entry.EntryDetails
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.entry.LoginEntryMapper
import javax.inject.Inject
import timber.log.Timber

class SocialLoginPresenter @Inject constructor(
    view: SocialLoginView,
    interactor: SocialLoginInteractor,
    private val emailValidator: EmailValidatorWithTrim,
    private val loginSocialViewMapper: LoginEntryMapper,
    private val emailCapsValidator: EmailValidator,
    private val userNameValidator: UsernameValidator
) : BasePresenter<SocialLoginView, SocialLoginInteractor>(view, interactor) {

    companion object {
        /**
         * Compared both with backBtnPosition, an index into steps, and with step types read from
         * steps, where 0 is the social-login step.
         */
        private const val START_PAGE = 0
    }

    /**
     * socialNetwork, accessToken, socialUid and email are first set in initSocialLogin, and
     * password only in onPasswordInputChanged, so each must be set before a submit reads it.
     */
    private lateinit var socialNetwork: String
    private lateinit var accessToken: String
    private lateinit var socialUid: String
    private lateinit var email: String
    private lateinit var password: String
    private var isEmailValid = false
    /**
     * The three consent flags are sent with the username submit and are reset to false each time
     * goTo shows step 1.
     */
    private var newsletterOptIn: Boolean = false
    private var privacyAccepted: Boolean = false
    private var emailConfirmed: Boolean = false
    /**
     * Index into steps of the step being shown, not a step type; navigation keeps it between 0 and
     * steps.size - 1.
     */
    private var backBtnPosition: Int = 0

    // step types (0: social login, 1: username, 2: email hint) of the current flow
    private val steps = ArrayList<Int>()

    private var isFormValid: Boolean = false
    private var emailEntered: Boolean = false
    private var passwordEntered: Boolean = false
    private var keepSignedIn: Boolean = false

    /**
     * Set only in initSocialLogin's configuration callback; validateUserName uses it to choose
     * between "de" and "DEFAULT".
     */
    private var isDefaultLocale = false

    /**
     * Both are copied from the configuration model (isCheckoutEnabled and getSearchEnabled)
     * whenever configuration loads successfully.
     */
    private var requiresEmailCaps = false
    private var emailOnlyLogin = false

    private var usernameInput = ""

    private fun isPasswordValid(password: String) = password.isNotEmpty()
    private fun isInputNonEmpty(input: String) = input.isNotEmpty()

    fun setNewsletterOptIn(boolean: Boolean) {
        this.newsletterOptIn = boolean
    }

    fun setPrivacyAccepted(boolean: Boolean) {
        this.privacyAccepted = boolean
    }

    fun setEmailConfirmed(boolean: Boolean) {
        this.emailConfirmed = boolean
    }

    /**
     * Only step type 0 is gated, by isEmailValid; every other type passes. For example, starting
     * with social login sets isEmailValid false, so step 0 blocks until onEmailChanged accepts an
     * email.
     */
    private fun isNextButtonEnabled(step: Int) = when {

        step == 0 -> isEmailValid

        else -> true
    }

    /**
     * At index 0 the flow shows the empty state instead of moving; otherwise it steps back one
     * entry and renders it as back navigation.
     */
    fun onBackBtnPressed() {
        if (backBtnPosition == START_PAGE) {
            ifViewAttached { goBackOnSkip(it) }
        } else {
            backBtnPosition--
            goTo(steps[backBtnPosition], true)
        }
    }

    /**
     * On the last index this shows registration rather than submitting. On step type 0,
     * hideSearchBar runs before the gate check, so it runs whether or not the flow advances.
     */
    fun onForwardBtnPressed() {
        if (backBtnPosition == steps.size - 1) {
            ifViewAttached {
                finishFlow(it)
            }
        } else {
            val currentPosition = steps[backBtnPosition]
            if (currentPosition == START_PAGE) {
                ifViewAttached { goBack(it) }
            }
            if (isNextButtonEnabled(currentPosition)) {
                backBtnPosition++
                goTo(steps[backBtnPosition], false)
            } else {
                skipTo(currentPosition)
            }
        }
    }

    /**
     * Same as onForwardBtnPressed except on the last index, where it submits. Trace with steps [0,
     * 1]: at index 0 with a valid email it moves to index 1 and goTo(1) reloads configuration; the
     * next press is on the last index and calls proceedToPosition(1).
     */
    fun onNextBtnPressed() {
        //last step reached
        if (backBtnPosition == steps.size - 1) {
            val currentPosition = steps[backBtnPosition]
            if (isNextButtonEnabled(currentPosition)) {
                proceedToPosition(currentPosition)
            }
        } else {
            val currentPosition = steps[backBtnPosition]
            if (currentPosition == START_PAGE) {
                ifViewAttached { goBack(it) }
            }
            if (isNextButtonEnabled(currentPosition)) {
                backBtnPosition++
                goTo(steps[backBtnPosition], false)
            } else {
                skipTo(currentPosition)
            }
        }
    }

    /**
     * Reached only when isNextButtonEnabled fails, which happens only for step type 0, so the
     * view's list is refreshed and submit hidden.
     */
    private fun skipTo(currentPosition: Int) {
        ifViewAttachedWhen(currentPosition == START_PAGE) {
            it.refreshList()
            it.setSubmitVisible(false)
        }
    }

    private fun goBackOnSkip(view: SocialLoginView) {
        view.showEmptyState()
    }

    private fun goBack(view: SocialLoginView) {
        view.hideSearchBar()
    }

    private fun finishFlow(view: SocialLoginView) {
        view.showRegistration()
    }

    /**
     * The result arrives through callbacks: success updates the flags and re-renders the field
     * state, failure logs and renders with the previous flags.
     */
    private fun loadAppConfiguration() {
        interactor.loadAppConfiguration(
            "",
            { onConfigLoaded(it) },
            { onConfigError(it) }
        )
    }

    /**
     * Takes a step type, not an index. Step 1 clears the username and all form flags so a
     * revisited username step starts blank, and its rendering waits for the configuration
     * callback. Values other than 0, 1 and 2 do nothing.
     */
    private fun goTo(currentPosition: Int, isBackNavigation: Boolean) {
        when (currentPosition) {
            0 -> {
                ifViewAttached { showSocialLogin(it, isBackNavigation) }
            }
            1 -> {
                usernameInput = ""
                passwordEntered = false
                emailEntered = false
                newsletterOptIn = false
                privacyAccepted = false
                keepSignedIn = false
                emailConfirmed = false
                loadAppConfiguration()
            }
            2 -> {
                ifViewAttached { showEmailHint(it) }
            }
        }
    }

    private fun showEmailHint(view: SocialLoginView) {
        view.showMessage(email)
    }

    /**
     * Unlike the callback in initSocialLogin, this does not update isDefaultLocale.
     */
    private fun onConfigLoaded(response: AppConfigurationModel) {
        this.requiresEmailCaps = response.isCheckoutEnabled
        this.emailOnlyLogin = response.getSearchEnabled()
        ifViewAttached { showTencentVideo(it) }
    }

    private fun showTencentVideo(view: SocialLoginView) {
        view.setFieldError(usernameInput, requiresEmailCaps)
    }

    /**
     * The error is only logged; the view still gets setFieldError with the flags from the last
     * successful load.
     */
    private fun onConfigError(error: Throwable) {
        Timber.d(error.message)

        ifViewAttached { showConfigError(it) }
    }

    private fun showConfigError(view: SocialLoginView) {
        view.setFieldError(usernameInput, requiresEmailCaps)
    }

    /**
     * isEmailValid starts true unless the flow opens on the social-login step, because only step
     * type 0 is gated on it.
     */
    fun initSocialLogin(
        socialNetwork: String,
        accessToken: String,
        socialUid: String,
        email: String,
        shouldStartWithSocialLogin: Boolean,
        shouldInitWithEmailLogin: Boolean,
        shouldInitWithRegistration: Boolean
    ) {
        this.socialNetwork = socialNetwork
        this.accessToken = accessToken
        this.socialUid = socialUid
        this.email = email
        this.isEmailValid = !shouldStartWithSocialLogin

        interactor.loadAppConfiguration(
            "",
            {
                this.requiresEmailCaps = it.isCheckoutEnabled
                this.emailOnlyLogin = it.getSearchEnabled()
                isDefaultLocale = it.isPaymentEnabled
            },
            { logError(it) }
        )

        // The first true flag wins: [0, 1], [1] or [2]. steps is only appended here and never
        // cleared, and if all three flags are false it stays empty, so nothing is rendered.
        if (shouldStartWithSocialLogin) {
            steps.add(0)
            steps.add(1)
        } else if (shouldInitWithEmailLogin) {
            steps.add(1)
        } else if (shouldInitWithRegistration) {
            steps.add(2)
        }
        // Follows the registration flag even when an earlier flag chose the steps.
        ifViewAttached { it.setFilterEnabled(shouldInitWithRegistration) }
        if (steps.size > 0) {
            goTo(steps[backBtnPosition], false)
        }
    }

    private fun logError(throwable: Throwable) {
        Timber.d(throwable.message)
    }

    /**
     * Each of these three setters stores its flag, lets updateFormValidity possibly set
     * isFormValid, then refreshes submit visibility.
     */
    fun setKeepSignedIn(boolean: Boolean) {
        keepSignedIn = boolean
        updateFormValidity()
        updateNextButton()
    }

    fun setPasswordEntered(boolean: Boolean) {
        passwordEntered = boolean
        updateFormValidity()
        updateNextButton()
    }

    fun setEmailEntered(boolean: Boolean) {
        emailEntered = boolean
        updateFormValidity()
        updateNextButton()
    }

    /**
     * A null input keeps the stored username and sets isFormValid false. When the stored username
     * is blank, updateFormValidity may set it back to true; for example, input "" with
     * emailOnlyLogin false ends with isFormValid true.
     */
    fun onUsernameInputChanged(input: String?) {

        input?.let {
            usernameInput = it
        }
        isFormValid = input?.let { isInputNonEmpty(it) } ?: false
        if (usernameInput.trim().isEmpty()) {
            updateFormValidity()
        }
        updateNextButton()
    }

    /**
     * The overlay is hidden whether the refresh succeeds or fails.
     */
    fun resetSocialLogin() {
        ifViewAttached { it.showOverlay() }
        interactor.refreshLocalizableConfiguration(
            { hideLoading() },
            { hideLoading() }
        )
    }

    private fun hideLoading() {
        ifViewAttached { it.hideOverlay() }
    }

    fun markFormValid() {
        isFormValid = true
        updateNextButton()
    }

    /**
     * The raw email is stored; validity is judged on the trimmed form.
     */
    fun onEmailChanged(email: String) {
        this.email = email
        val trimmedEmail = emailValidator.trimEmail(email)
        isEmailValid = emailValidator.isValidEmail(trimmedEmail)
        // The (?s) flag lets the dot match line breaks, so any uppercase letter anywhere triggers
        // the caps check. If the caps validator accepts, submit visibility is left unchanged.
        if (email.matches("(?s).*[A-Z].*".toRegex())) {
            if (!emailCapsValidator.isValidEmail(trimmedEmail)) {
                ifViewAttached { showEmailCapsError(it) }
            }
        } else {
            // Without uppercase letters, submit visibility follows only whether the trimmed email
            // is empty; isEmailValid separately gates navigation.
            ifViewAttachedElse(trimmedEmail.isEmpty(),
                { disableEmailNextButton(it) },
                { enableEmailNextButton(it) }
            )
        }
    }

    private fun enableEmailNextButton(view: SocialLoginView) {
        view.setSubmitVisible(true)
    }

    private fun disableEmailNextButton(view: SocialLoginView) {
        view.setSubmitVisible(false)
    }

    private fun showEmailCapsError(view: SocialLoginView) {
        view.showEmailCapitalError()
        view.setSubmitVisible(false)
        this.isEmailValid = false
    }

    /**
     * The password is stored even with no view attached; only the view update needs one.
     */
    fun onPasswordInputChanged(input: String) {
        password = input
        ifViewAttached { validatePassword(this, input, it) }
    }

    /**
     * This only ever sets isFormValid to true: when email-only login is on without the caps
     * requirement, or when email-only login is off and the username is blank.
     */
    private fun updateFormValidity() {
        if ((!requiresEmailCaps && emailOnlyLogin) ||
            (!emailOnlyLogin && usernameInput.trim().isEmpty())
        ) {
            isFormValid = true
        }
    }

    /**
     * With keepSignedIn, the email and password flags are not required.
     */
    private fun isFormComplete(): Boolean {
        return if (keepSignedIn) {
            isFormValid

        } else {
            emailEntered && passwordEntered && isFormValid
        }

    }

    private fun updateNextButton() {
        ifViewAttachedElse(
            isFormComplete(),
            { enableNextButton(it) },
            { disableNextButton(it) }
        )
    }

    private fun enableNextButton(view: SocialLoginView) {
        view.setSubmitVisible(true)
    }

    private fun disableNextButton(view: SocialLoginView) {
        view.setSubmitVisible(false)
    }

    /**
     * Type 1 submits the username, type 2 submits the password, and type 0 does nothing. The last
     * lambda maps the UserSession into the EntryDetails passed to the success callback.
     */
    private fun proceedToPosition(currentPosition: Int) {
        when (currentPosition) {
            1 -> {
                //submit username for social login
                if (validateUserName(usernameInput)) {
                    // An invalid username shows its error without calling the interactor.
                    interactor.loginWithSocialNetwork(
                        socialUid,
                        socialNetwork,
                        accessToken,
                        usernameInput,
                        email,
                        emailConfirmed, newsletterOptIn, privacyAccepted,
                        { onSocialLoginSuccess(it) },
                        { onLoginError(this, it) },
                        { mapLoginResult(it) }
                    )
                } else {
                    ifViewAttached { showUsernameError(it) }
                }
            }
            2 -> {
                //submit password for social login
                interactor.loginWithSocialSecret(
                    socialUid,
                    socialNetwork,
                    accessToken,
                    email,
                    password,
                    { onSocialLoginNavigate(it) },
                    { onSocialLoginError(it) },
                    { mapLoginResult(it) }
                )
            }
        }
    }

    /**
     * The password path completes with persistDecision false, and the username path completes with
     * true.
     */
    private fun onSocialLoginNavigate(loginEntry: EntryDetails) {
        completeSocialLogin(socialNetwork, false)
    }

    private fun onSocialLoginSuccess(loginEntry: EntryDetails) {
        completeSocialLogin(socialNetwork, true)
    }

    /**
     * Registration completion is tracked even if no view is attached.
     */
    private fun completeSocialLogin(socialNetwork: String, persistDecision: Boolean) {
        AnalyticsEvents.trackRegistrationComplete()
        ifViewAttached {
            renderSocialLogin(socialNetwork, persistDecision, it)
        }
    }

    /**
     * The retry action passed to showError re-shows the password error on the view.
     */
    private fun onSocialLoginError(error: Throwable) {
        showError(error) { onRetryError() }
    }

    private fun renderSocialLogin(socialNetwork: String, persistDecision: Boolean, view: SocialLoginView) {
        view.openSocialProvider(email, accessToken, socialNetwork, persistDecision)
    }

    private fun onLoginError(presenter: SocialLoginPresenter, error: SocialLoginInteractor.RegistrationError) {
        handleLoginError(error)
    }

    /**
     * The overlay is hidden first; then each listed error maps to exactly one view call, and any
     * other error only hides the overlay.
     */
    private fun handleLoginError(error: SocialLoginInteractor.RegistrationError) {
        ifViewAttached { hideRegistrationInputError(it) }
        if (error == SocialLoginInteractor.RegistrationError.DuplicateUidError) {
            ifViewAttached { showEmailError(it) }
        } else if (error == SocialLoginInteractor.RegistrationError.IllegalArgumentError) {
            ifViewAttached { showPasswordError(it) }
        } else if (error == SocialLoginInteractor.RegistrationError.CommunityAccountNotUniqueError) {
            ifViewAttached { showGoogleCaptchaError(it) }
        } else if (error == SocialLoginInteractor.RegistrationError.BadRequestError) {
            ifViewAttached { showAcceptPrivacyError(it) }
        } else if (error == SocialLoginInteractor.RegistrationError.UnknownError) {
            ifViewAttached { showUnknownRegistrationError(it) }
        } else if (error == SocialLoginInteractor.RegistrationError.RecoverableSocialError) {
            ifViewAttached { showRecoverableError(it) }
        } else if (error == SocialLoginInteractor.RegistrationError.BlockedSocialError) {
            ifViewAttached { showGeneralApiError(it) }
        }
    }

    private fun hideRegistrationInputError(view: SocialLoginView) {
        view.hideOverlay()
    }

    private fun mapLoginResult(loginEntry: UserSession): EntryDetails {
        return loginSocialViewMapper.map(loginEntry)
    }

    private fun showEmailError(view: SocialLoginView) {
        view.hideFilterSheet()
    }

    private fun showPasswordError(view: SocialLoginView) {
        view.showSearchBar()
    }

    private fun showGoogleCaptchaError(view: SocialLoginView) {
        view.showUnknownError()
    }

    private fun showAcceptPrivacyError(view: SocialLoginView) {
        view.clearSelection()
    }

    private fun showUnknownRegistrationError(view: SocialLoginView) {
        view.showNoResults()
    }

    private fun showRecoverableError(view: SocialLoginView) {
        view.showFilterSheet()
    }

    private fun showGeneralApiError(view: SocialLoginView) {
        view.showSortOptions()
    }

    private fun showUsernameError(view: SocialLoginView) {
        view.clearSelection()
    }

    private fun onRetryError() {
        ifViewAttached { it.showPasswordError(true) }
    }

    private fun showSocialLogin(view: SocialLoginView, isBackNavigation: Boolean) {
        view.showLoginError(email, socialNetwork, isBackNavigation)
    }

    /**
     * Clears the password error and shows submit only for a non-empty password.
     */
    private fun validatePassword(
        presenter: SocialLoginPresenter,
        password: String,
        it: SocialLoginView
    ) {
        it.showPasswordError(false)
        it.setSubmitVisible(presenter.isPasswordValid(password))
    }

    /**
     * Mirrors updateFormValidity: with email-only login and no caps requirement, the validator is
     * skipped. A blank username with email-only login off also passes. Otherwise the untrimmed
     * input goes to the validator with the locale chosen by isDefaultLocale.
     */
    private fun validateUserName(usernameInput: String): Boolean {
        var isValid = true
        if (!requiresEmailCaps && emailOnlyLogin) {
            return isValid
        }
        if (emailOnlyLogin || usernameInput.trim().isNotEmpty()) {
            isValid = userNameValidator.isValidUsername(usernameInput, if (isDefaultLocale) "de" else "DEFAULT", true)
        }
        return isValid

    }

}
