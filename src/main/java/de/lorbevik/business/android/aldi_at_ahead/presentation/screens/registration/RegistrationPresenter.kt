/*
 * Drives a three-step sign-up screen (email, then password, then a form of consents, opt-ins and
 * user name) and submits the collected values through the interactor. Text-change and checkbox
 * callbacks from the view update the fields held here and call setLoading with a validity flag,
 * while goForward and goBack move stepState and decide what the view shows next. loadConfiguration
 * fills the market and requirement flags that the password and user-name checks and the rate-app
 * prompt read later, so it should run before those checks are relied on. Every view call goes
 * through ifViewAttached, so nothing reaches the view while it is detached.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration

import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.RateAppEntity
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.RegistrationInteractor
import de.lorbevik.business.android.aldi_at_ahead.domain.validator.EmailValidator
import de.lorbevik.business.android.aldi_at_ahead.domain.validator.EmailValidatorWithTrim
import de.lorbevik.business.android.aldi_at_ahead.domain.validator.PasswordValidator
import de.lorbevik.business.android.aldi_at_ahead.domain.validator.UsernameValidator
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.CountryChecker
import de.lorbevik.business.android.aldi_at_ahead.utils.review.RateAppTrigger
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

class RegistrationPresenter @Inject constructor(
    view: RegistrationView,
    interactor: RegistrationInteractor,
    private val emailValidator: EmailValidatorWithTrim,
    private val passwordValidator: PasswordValidator,
    private val emailCapsValidator: EmailValidator,
    private val rateAppUtil: RateAppTrigger,
    private val userNameValidator: UsernameValidator,
    private val appFlavourUtil: CountryChecker,
) : BasePresenter<RegistrationView, RegistrationInteractor>(view, interactor) {

    /**
     * These three opt-ins are sent with registerUser, and refreshView reads them after
     * registration to decide on the rate-app prompt and on clearing fields.
     */
    private var emailOptIn = false
    private var smsOptIn = false
    private var pushOptIn = false

    private var termsAccepted = false
    private var privacyAccepted = false
    private var consentAccepted = false

    /**
     * Once set to true, this is set back to false only by onUserNameChanged.
     */
    private var formValid = false

    /**
     * Holds one of the STEP_ constants and selects the branch in goForward, goBack and
     * isCurrentStepValid.
     */
    private var stepState = STEP_EMAIL_INPUT

    private var isEmailRequired = false
    private var isUserNameOptional = false

    private var email: String = ""
    private var password: String = ""
    private var userName: String = ""

    private var emailValid = false
    private var passwordValid = false
    /**
     * Set when the password step is rejected and cleared by the next password edit, which also
     * undoes the setNewsletterChecked(true) shown on rejection.
     */
    private var passwordPending = false
    /**
     * Selects the "de" rule set instead of "DEFAULT" for the password and user-name validators.
     */
    private var isGermanMarket = false

    private var configuration: RateAppEntity? = null
    private var rateAppTimestamp: Long? = null
    private var timestamp: Long? = null

    fun goForward() {
        when (stepState) {
            // From the email step, navigateBack moves on to the password step only when emailValid
            // is true.
            STEP_EMAIL_INPUT -> navigateBack()
            STEP_PASSWORD_INPUT -> validatePassword()
            // Registration starts only when isFormValid passes and isUserNameValid accepts the
            // name. A rejected name opens login instead.
            STEP_FORM -> if (isCurrentStepValid()) {
                if (isUserNameValid(userName)) {
                    ifViewAttached { v -> v.showPasswordHint(); v.showOverlay() }
                    interactor.registerUser(
                        userName,
                        email,
                        password,
                        emailOptIn,
                        smsOptIn,
                        pushOptIn,
                        { refreshView() }) { result -> handleRegistrationResult(result!!) }
                } else {
                    ifViewAttached { v -> v.openLogin() }
                }
            }
        }
    }

    fun goBack() {
        when (stepState) {
            STEP_EMAIL_INPUT -> ifViewAttached { v -> v.showCountrySelector() }
            STEP_PASSWORD_INPUT -> startStepOne()
            STEP_FORM -> {
                startStepTwo(true)
                // This runs after startStepTwo, so setLoading(true) replaces the value it set from
                // isCurrentStepValid.
                ifViewAttached { v -> v.setLoading(true) }
            }
        }
    }

    private fun updateFormValidity() {
        // This method only ever sets formValid to true. For example, isEmailRequired=false with
        // isUserNameOptional=true sets it whatever the name is, and optional with a blank name
        // also sets it. In any other case formValid keeps its value.
        if ((!isEmailRequired && isUserNameOptional) || (isUserNameOptional && userName.trim().isEmpty())) {
            formValid = true
        }
    }

    private fun handleRegistrationResult(result: RegistrationInteractor.RegistrationError) {
        ifViewAttached(BaseView::hideOverlay)
        // Each error case leads to exactly one view call. Any case not listed does nothing beyond
        // hiding the overlay.
        when (result) {
            RegistrationInteractor.RegistrationError.UnspecifiedError -> ifViewAttached { v -> v.hideErrors() }
            RegistrationInteractor.RegistrationError.ConflictError -> ifViewAttached { v -> v.enableSubmit() }
            RegistrationInteractor.RegistrationError.BadRequestError -> ifViewAttached { v -> v.openLogin() }
            RegistrationInteractor.RegistrationError.GenericError -> ifViewAttached { v -> v.hideProgress() }
            RegistrationInteractor.RegistrationError.GeneralAccountError -> ifViewAttached { v -> v.showKeyboard() }
            RegistrationInteractor.RegistrationError.UsernameTakenError -> ifViewAttached { v -> v.disableSubmit() }
            RegistrationInteractor.RegistrationError.EmailInUseError -> ifViewAttached { v -> v.showProgress() }
            RegistrationInteractor.RegistrationError.PasswordError -> ifViewAttached { v -> v.showSignUpSuccess() }
            RegistrationInteractor.RegistrationError.ServiceUnavailableError -> ifViewAttached { v -> v.showEmailField() }
            else -> {}
        }
    }

    fun onNextButtonClicked() {
        goForward()
    }

    fun onEmailChanged(emailNew: String) {
        email = emailNew
        val trimmedString = emailValidator.trimEmail(emailNew)
        emailValid = emailValidator.isValidEmail(trimmedString)
        // The regex matches if any uppercase letter appears anywhere, newlines included. In that
        // case the email must also pass the second validator.
        if (emailNew.matches("(?s).*[A-Z].*".toRegex())) {
            if (!emailCapsValidator.isValidEmail(trimmedString)) {
                ifViewAttached { v ->
                    v.navigateBack()
                    v.setLoading(false)
                    // Because this assignment sits inside ifViewAttached, emailValid is forced to
                    // false only when a view is attached.
                    emailValid = false
                    v.setTermsAccepted(false)
                }
            }
        } else {
            ifViewAttached { v ->
                v.setTermsAccepted(emailValid)
            }
            ifViewAttached { v -> v.setLoading(trimmedString.isNotEmpty()) }
        }
    }

    fun setTermsAccepted(terms: Boolean) {
        termsAccepted = terms
        updateFormValidity()
        ifViewAttached { v -> v.setLoading(isFormValid()) }
    }

    fun setPrivacyAccepted(privacy: Boolean) {
        privacyAccepted = privacy
        updateFormValidity()
        ifViewAttached { v -> v.setLoading(isFormValid()) }
    }

    fun setConsent(consentAccepted: Boolean) {
        this.consentAccepted = consentAccepted
        updateFormValidity()
        ifViewAttached { v -> v.setLoading(isFormValid()) }
    }

    fun markFormValid() {
        formValid = true
        ifViewAttached { v -> v.setLoading(isFormValid()) }
    }

    fun setEmailOptIn(emailOptin: Boolean) {
        emailOptIn = emailOptin
    }

    fun setSmsOptIn(smsOptIn: Boolean) {
        this.smsOptIn = smsOptIn
    }

    fun setPushOptIn(pushOptIn: Boolean) {
        this.pushOptIn = pushOptIn
    }

    fun onPasswordChanged(passwordNew: String) {
        password = passwordNew
        // A password counts as valid only if it passes the market's rules and does not contain the
        // lowercased email, its local part or its domain.
        passwordValid = passwordValidator.isValidPassword(password, if (isGermanMarket) "de" else "DEFAULT") && !password.containsEmailFragment(email)
        ifViewAttached { v -> v.setPasswordVisible(passwordValid) }
        ifViewAttached { v -> v.setLoading(passwordNew.isNotEmpty()) }
        if (passwordPending) {
            passwordPending = false
            ifViewAttached { v -> v.setNewsletterChecked(false) }
        }
    }

    fun onUserNameChanged(userNameNew: String?) {
        // A null name leaves the stored userName unchanged but still sets formValid to false on
        // the next line.
        userNameNew?.let { userName = userNameNew }
        formValid = !userNameNew.isNullOrEmpty()
        // This checks the stored name, so after a null input a previously blank name can still
        // bring formValid back to true through updateFormValidity.
        if (userName.trim().isEmpty()) {
            updateFormValidity()
        }
        ifViewAttached { v -> v.setLoading(isFormValid()) }
    }

    fun loadInitialData() {
        ifViewAttached { v -> v.showOverlay() }
        // The same callback is given for both outcomes, so the overlay is hidden whether or not
        // the update succeeds.
        interactor.updateLocalizableConfiguration({ resetScreen() }, { resetScreen() })
    }

    fun resetScreen() {
        ifViewAttached { v -> v.hideOverlay() }
    }

    fun loadConfiguration() {
        interactor.fetchConfiguration("", { config ->
            configuration = config.rateAppEntity
            // These flags steer updateFormValidity and isUserNameValid. Until this callback runs,
            // both stay false.
            isEmailRequired = config.isOnline
            isUserNameOptional = config.getPersonalizationEnabled()
            rateAppTimestamp = interactor.appUpdateTimestamp
            timestamp = interactor.rateAppTimestamp
            // Austria, Germany or an enabled voucher feature each switch on the "de" validation
            // rules.
            isGermanMarket = (appFlavourUtil.isCountryAT || appFlavourUtil.isCountryDE) || config.getVoucherEnabled()
        }) { error -> Timber.d(error.message) }
        // This runs after fetchConfiguration returns, not from its success callback.
        runWhenReady()
    }

    private fun startStepOne() {
        stepState = STEP_EMAIL_INPUT
        ifViewAttached { v ->
            v.showPasswordError(email)
            v.setLoading(isCurrentStepValid())
        }
    }

    private fun startStepTwo(isGoingBack: Boolean) {
        stepState = STEP_PASSWORD_INPUT
        ifViewAttached { v ->
            v.setFieldValue(password, isGoingBack)
            v.setLoading(isCurrentStepValid())
        }
    }

    private fun refreshView() {
        ifViewAttached { v ->
            v.hideOverlay()
            v.showEmailError(email)
            // The rate-app prompt is considered only when at least one opt-in was chosen.
            if (emailOptIn || smsOptIn || pushOptIn) maybeShowRateApp()
            if (emailOptIn) v.clearFields()
        }
    }

    private fun maybeShowRateApp() {
        // The timestamp is re-read from the interactor here. configuration stays null if
        // loadConfiguration never succeeded.
        timestamp = interactor.rateAppTimestamp
        val rateAppStatus = rateAppUtil.attemptToDisplayRateApp(
            configuration, timestamp,
            rateAppTimestamp, RateAppTrigger.RateFeature.REGISTRATION
        )
        if (rateAppStatus == RateAppTrigger.RateAppResult.DISPLAY_RATE_APP_DIALOG) {
            ifViewAttached(RegistrationView::requestReview)
            // This runs only when the trigger decides to show the dialog, right after the review
            // request.
            interactor.resetRateAppError()
        }
    }

    private fun validatePassword() {
        // This repeats the email-fragment check against the current email, since the email may
        // have changed since the password was last edited.
        if (!passwordValid || password.containsEmailFragment(email)) {
            passwordPending = true
            ifViewAttached { v ->
                v.setNewsletterChecked(true)
                v.setLoading(false)
            }
        } else {
            // On success, the stored consent and opt-in values are passed back in unchanged, so
            // the only change is the move to STEP_FORM and a redraw of the form with them.
            setValidationState(false, emailOptIn, smsOptIn, pushOptIn, consentAccepted, privacyAccepted, termsAccepted, userName)
            ifViewAttached { v -> v.setLoading(false) }
        }
    }

    private fun isCurrentStepValid() = when (stepState) {
        STEP_FORM -> isFormValid()
        // The password and email steps only need non-empty text here. Full validity is checked in
        // onPasswordChanged and onEmailChanged.
        STEP_PASSWORD_INPUT -> TextFormatUtils.isNotEmpty(password)
        else -> TextFormatUtils.isNotEmpty(email)
    }

    private fun setValidationState(
        passwordValidation: Boolean,
        emailOpt: Boolean,
        smsOpt: Boolean,
        pushOpt: Boolean,
        contactAgree: Boolean,
        privacy: Boolean,
        termsAccepted: Boolean,
        userName: String,
    ) {
        stepState = STEP_FORM
        this.userName = userName
        consentAccepted = contactAgree
        privacyAccepted = privacy
        smsOptIn = smsOpt
        pushOptIn = pushOpt
        emailOptIn = emailOpt
        this.termsAccepted = termsAccepted
        ifViewAttached { v ->
            v.showValidationState(passwordValidation, isEmailRequired, emailOpt, smsOpt, pushOpt, contactAgree, privacy, termsAccepted, userName)
            v.setLoading(isCurrentStepValid())
        }
    }

    private fun isFormValid() = when {
        // When terms are accepted, only formValid counts. Otherwise privacy, consent and formValid
        // must all be true. For example, terms=false, privacy=true, consent=false gives false.
        termsAccepted -> formValid
        else -> privacyAccepted && consentAccepted && formValid
    }

    // The user name is only checked when it is mandatory or has been filled in
    private fun isUserNameValid(userNameNew: String?): Boolean {
        // Example: isUserNameOptional=false with the name "  " fails the second clause and returns
        // true. isEmailRequired=true with isUserNameOptional=true always calls the validator, even
        // for an empty name.
        if ((isEmailRequired || !isUserNameOptional) &&
            (isUserNameOptional || (userNameNew != null && userNameNew.trim().isNotEmpty()))
        ) {
            return userNameValidator.isValidUsername(userNameNew!!, if (isGermanMarket) "de" else "DEFAULT", true)
        }
        return true
    }

    private fun navigateBack() {
        // finishScreen is called before the emailValid check, so it runs on both branches.
        ifViewAttached { v -> v.finishScreen() }
        when {
            emailValid -> startStepTwo(false)
            else -> ifViewAttached { v ->
                v.showTermsDialog()
                v.setLoading(false)
            }
        }
    }

    companion object {
        /**
         * The step values are ordered: goForward advances one step, and goBack returns one step
         * from the password and form steps.
         */
        private const val STEP_EMAIL_INPUT = 0
        private const val STEP_PASSWORD_INPUT = 1
        private const val STEP_FORM = 2

        /**
         * Requires email to contain "@"; without it fragments[1] is out of range. The receiver
         * and the email are both lowercased, so for local@domain the result is true when the
         * lowercased password contains the whole email, the local part or the domain.
         */
        private fun String.containsEmailFragment(email: String): Boolean {
            val lowerEmail = email.lowercase(Locale.getDefault())
            val fragments = lowerEmail.split("@".toRegex())
            return lowercase(Locale.getDefault()).contains(lowerEmail) ||
                lowercase(Locale.getDefault()).contains(fragments[0]) ||
                lowercase(Locale.getDefault()).contains(fragments[1])
        }
    }
}
