/*
 * Runs a registration flow that swaps email, password and username fragments inside one container,
 * while a RegistrationPresenter decides which step to show. Input from the fragments' listener
 * callbacks goes to the presenter. The presenter answers through RegistrationView methods, which
 * replace fragments, relabel or enable the primary button, show errors on a step found by its tag,
 * or finish with a result. Because steps are looked up by string tag, a call aimed at a step that
 * is not currently attached does nothing. setupViews in onCreate builds the keyboard layout
 * listener, which onResume attaches and onPause removes.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import de.lorbevik.business.android.aldi_de.R
import de.lorbevik.business.android.aldi_at_ahead.databinding.BaseToolbarScreenBinding
import de.lorbevik.business.android.aldi_at_ahead.databinding.ViewModelBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.AnalyticsEvents
import de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.PageTracker
import de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.SubscriptionTracker
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.email.RegistrationEmailFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.password.RegistrationPasswordFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.username.RegistrationUsernameFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AccessibilityUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ClickUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DialogHelper
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.KeyboardUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.KeyboardVisibilityListener
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewAnimations
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ButtonViewModel
import de.lorbevik.business.android.aldi_at_ahead.utils.review.ReviewManagerProvider
import javax.inject.Inject

class RegistrationActivity : RegistrationBaseActivity<RegistrationPresenter>(),
    RegistrationView,
    RegistrationEmailFragment.EmailFragmentListener,
    RegistrationPasswordFragment.PasswordFragmentListener,
    RegistrationUsernameFragment.Listener {

    companion object {
        @JvmStatic
        fun createLaunchIntent(context: Context, registrationFromLogin: Boolean): Intent {
            return Intent(context, RegistrationActivity::class.java).apply {
                putExtra("registration_from_login", registrationFromLogin)
            }
        }
    }

    /**
     * trackScreenView already reads this field inside onCreate, so injection must be complete
     * before setupToolbar runs.
     */
    @Inject
    lateinit var registrationPresenter: RegistrationPresenter

    private lateinit var binding: BaseToolbarScreenBinding
    /**
     * Assigned only in requestReview, and launchReviewFlow relies on that assignment having
     * happened first.
     */
    private lateinit var reviewManager: ReviewManager
    private lateinit var keyboardLayoutListener: KeyboardVisibilityListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_registration)
        applyStatusBarColor(R.color.white)
        // setupViews must run in onCreate because it creates keyboardLayoutListener, which
        // onResume reads.
        setupToolbar()
        setupViews()
        binding.setTitle(getString(R.string.registration_nextstep_button))
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so the configuration is reloaded each time the screen becomes
        // visible again.
        registrationPresenter.loadConfiguration()
    }

    override fun onResume() {
        super.onResume()
        // Paired with the removal in onPause, so the listener is registered at most once and is
        // inactive while the screen is paused.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(keyboardLayoutListener)
    }

    override fun onPause() {
        super.onPause()
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(keyboardLayoutListener)
        // Hides the loading overlay so it is not still covering the screen when the user returns.
        hideOverlay()
    }

    private fun setupToolbar() {
        // Besides the toolbar, this places the first step, an email fragment with an empty email,
        // without any transition animation.
        supportFragmentManager.beginTransaction().replace(
            R.id.fragment_container,
            RegistrationEmailFragment.newInstance("", null, false),
            "registration_email_tag"
        ).commit()
        binding.toolbar.setViewModel(
            ButtonViewModel.createBuilder().setText(getString(R.string.registration_screentitle_label)).setLeftIcon(
                R.drawable.ic_arrow_left,
                getString(R.string.accessibility_back_button)
            ).build()
        )
        trackScreenView()
    }

    /**
     * Shows the message only when the username step is attached; otherwise the call does nothing.
     */
    private fun showUsernameError(@StringRes error: Int) {
        supportFragmentManager.findFragmentByTag("registration_username_tag")
            ?.let { it as? RegistrationUsernameFragment }?.showError(
            getString(error)
        )
    }

    /**
     * The primary button pops in on every step change. forward selects the left-in/right-out slide
     * pair, and false selects the mirrored pair.
     */
    private fun replaceFragment(fragment: Fragment, tag: String, forward: Boolean) {
        ViewAnimations.popIn(binding.primaryButton)
        val transaction = supportFragmentManager.beginTransaction()
        if (forward) {
            transaction.setCustomAnimations(R.anim.slide_left_in, R.anim.slide_right_out)
        } else {
            transaction.setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out)
        }
        transaction.replace(R.id.fragment_container, fragment, tag).commit()
    }

    /**
     * A value of 0 shows block A, and any other value shows block B: showProgress passes 0 and
     * showSignUpSuccess passes 1.
     */
    private fun updateUsernameFragment(tag: Int) {
        supportFragmentManager.findFragmentByTag("registration_username_tag")
            ?.let { it as? RegistrationUsernameFragment }?.let { fragment ->
            if (tag == 0) {
                fragment.showBruteForceBlockA()
            } else {
                fragment.showBruteForceBlockB()
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupViews() {
        // The overlay swallows all touches while it is shown
        binding.overlayBackground.setOnTouchListener { _: View?, _: MotionEvent? -> true }
        binding.primaryButton.setOnClickListener(this::onNextClicked)
        // The toolbar back icon and the system back button both end in presenter.goBack.
        ClickUtils.setClickAction(binding.toolbar.findViewById(R.id.left_icon)) { handleBackClick(this) }
        // Watches the root layout so that the primary button can respond to the keyboard opening
        // or closing.
        keyboardLayoutListener = KeyboardVisibilityListener(binding.root, binding.primaryButton)
    }

    private fun onNextClicked(view: View) {
        registrationPresenter.goForward()
    }

    private fun handleBackClick(registrationActivity: RegistrationActivity) {
        registrationPresenter.goBack()
    }

    /**
     * The only effect here is recording the subscribed event; no field is touched.
     */
    override fun clearFields() {
        SubscriptionTracker.trackAccountSubscribed()
    }

    override val presenter: RegistrationPresenter
        get() = registrationPresenter

    override fun requestReview() {
        reviewManager = ReviewManagerProvider.getReviewManager(this)

        // The review flow starts only when the request task succeeds; a failed request is ignored
        // without any message.
        reviewManager.requestReviewFlow().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                launchReviewFlow(task)
            }
        }
    }

    private fun launchReviewFlow(task: Task<ReviewInfo>) {
        // Reached only after isSuccessful, so result yields a ReviewInfo instead of throwing.
        val reviewInfo = task.result
        reviewManager.launchReviewFlow(this, reviewInfo).addOnCompleteListener {
        }
    }

    override fun onEmailChanged(email: String) {
        registrationPresenter.onEmailChanged(email)
    }

    override fun onPasswordChanged(password: String) {
        registrationPresenter.onPasswordChanged(password)
    }

    /**
     * The checkbox callbacks map to presenter setters as follows: terms to setPrivacyAccepted,
     * direct marketing to setSmsOptIn, newsletter to setEmailOptIn, newsletter direct marketing to
     * setPushOptIn, combined to setTermsAccepted, and privacy policy to setConsent.
     */
    override fun onTermsAndConditionsChanged(isChecked: Boolean) {
        registrationPresenter.setPrivacyAccepted(isChecked)
    }

    override fun onDirectMarketingChanged(isChecked: Boolean) {
        registrationPresenter.setSmsOptIn(isChecked)
    }

    override fun onNewsLetterChanged(isChecked: Boolean) {
        registrationPresenter.setEmailOptIn(isChecked)
    }

    override fun onNewsLetterDirectMarketingChanged(isChecked: Boolean) {
        registrationPresenter.setPushOptIn(isChecked)
    }

    override fun onCombinedCheckboxChanged(checked: Boolean) {
        registrationPresenter.setTermsAccepted(checked)
    }

    /**
     * Moves to the password step, prefilled with the given password. The prefilled flag also
     * chooses the slide direction.
     */
    override fun setFieldValue(password: String, prefilled: Boolean) {
        binding.primaryButton.setText(getString(R.string.registration_nextstep_button))
        AccessibilityUtils.setDescription(binding.primaryButton, getString(R.string.registration_nextstep_button))
        replaceFragment(
            RegistrationPasswordFragment.newInstance(password, false, false),
            "registration_secret_tag",
            prefilled
        )
    }

    /**
     * Ends the screen with RESULT_OK and hands the email back to the caller under
     * "extra_registration_confirmation_email_tag".
     */
    override fun showEmailError(email: String) {
        val resultIntent = Intent().apply {
            putExtra("extra_registration_confirmation_email_tag", email)
        }
        setResult(RESULT_OK, resultIntent)
        finish()
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out)
    }

    /**
     * Returns to the email step, filled with the given email, always using the forward slide pair.
     */
    override fun showPasswordError(email: String) {
        replaceFragment(
            RegistrationEmailFragment.newInstance(email, null, false),
            "registration_email_tag",
            true
        )
    }

    /**
     * prefilled chooses the slide direction here, while forwardNavigation and the consent flags
     * are passed into the username fragment.
     */
    override fun showValidationState(
        prefilled: Boolean,
        forwardNavigation: Boolean,
        termsAndConditionsAccepted: Boolean,
        privacyPolicyAccepted: Boolean,
        combinedPolicyAccepted: Boolean,
        directMarketingAccepted: Boolean,
        mailAccepted: Boolean,
        smsAccepted: Boolean,
        userName: String
    ) {
        binding.primaryButton.setText(getString(R.string.registration_createaccount_button))
        AccessibilityUtils.setDescription(binding.primaryButton, getString(R.string.registration_createaccount_button))
        replaceFragment(
            RegistrationUsernameFragment.newInstanceWithSettings(
                userName,
                forwardNavigation,
                termsAndConditionsAccepted,
                privacyPolicyAccepted,
                combinedPolicyAccepted,
                directMarketingAccepted,
                mailAccepted,
                smsAccepted
            ),
            "registration_username_tag",
            prefilled
        )
    }

    /**
     * This method and showTermsDialog differ only in the message and the boolean they pass to the
     * email fragment's showError.
     */
    override fun navigateBack() {
        supportFragmentManager.findFragmentByTag("registration_email_tag")
            ?.let { it as? RegistrationEmailFragment }?.let { fragment ->
            fragment.showError(getString(R.string.login_email_capital_error_label), false)
        }
    }

    override fun onDone() {
        registrationPresenter.onNextButtonClicked()
    }

    override fun showSignUpSuccess() {
        updateUsernameFragment(1)
    }

    override fun openLogin() {
        showUsernameError(R.string.registration_usererror_label_invalid)
    }

    /**
     * This method and disableSubmit turn the primary button off; in this class only
     * setLoading(true) turns it back on.
     */
    override fun showKeyboard() {
        binding.primaryButton.isEnabled = false
        showUsernameError(R.string.registration_usererror_BruteForce_BlockA_label)
    }

    override fun disableSubmit() {
        binding.primaryButton.isEnabled = false
        showUsernameError(R.string.registration_usererror_BruteForce_BlockB_label)
    }

    override fun showTermsDialog() {
        supportFragmentManager.findFragmentByTag("registration_email_tag")
            ?.let { it as? RegistrationEmailFragment }?.let { fragment ->
            fragment.showError(getString(R.string.registration_emailerror_label_notvalid), true)
        }
    }

    /**
     * The error and the field state are opposites: visible=false shows the error and disables the
     * field, and visible=true hides the error and enables the field.
     */
    override fun setPasswordVisible(visible: Boolean) {
        supportFragmentManager.findFragmentByTag("registration_secret_tag")
            ?.let { it as? RegistrationPasswordFragment }?.let { fragment ->
            fragment.showPasswordError(!visible)
            fragment.setFieldEnabled(visible)
        }
    }

    override fun onAppStart() {
        registrationPresenter.loadInitialData()
    }

    override fun showEmailField() {
        // The maintenance dialog's button callback is empty, so pressing OK only closes the
        // dialog.
        DialogHelper.createMaintenanceDialog(
            this,
            AppCompatResources.getDrawable(this, R.drawable.maintenance),
            getString(R.string.app_maintenance_alert_title_text),
            getString(R.string.app_maintenance_alert_description_text),
            getString(R.string.label_okbutton),
            {}
        ).show()
    }

    override fun hideErrors() {
        DialogHelper.createMessageDialog(
            this,
            getString(R.string.registration_generalerror_label),
            "",
            getString(R.string.registration_dismiss_button),
            null
        )
    }

    override fun showOverlay() {
        ViewAnimations.showLoader(binding.overlayBackground, binding.overlayLogo)
    }

    override fun hideProgress() {
        showUsernameError(R.string.registration_emailerror_label_duplicate)
    }

    override fun onUsernameFieldUnavailable() {
        registrationPresenter.markFormValid()
    }

    /**
     * Trims the email held by the email step, and only if that step is attached.
     */
    override fun finishScreen() {
        supportFragmentManager.findFragmentByTag("registration_email_tag")
            ?.let { it as? RegistrationEmailFragment }?.trimEmail()
    }

    override fun showPasswordHint() {
        AnalyticsEvents.trackRegistrationSubmit()
    }

    override fun setTermsAccepted(isChecked: Boolean) {
        supportFragmentManager.findFragmentByTag("registration_email_tag")
            ?.let { it as? RegistrationEmailFragment }?.setFieldEnabled(isChecked)
    }

    override fun setNewsletterChecked(isChecked: Boolean) {
        supportFragmentManager.findFragmentByTag("registration_secret_tag")
            ?.let { it as? RegistrationPasswordFragment }?.setErrorVisible(isChecked)
    }

    override fun showCountrySelector() {
        // The keyboard is hidden before finish, while currentFocus still refers to a view of this
        // screen.
        KeyboardUtils.hideKeyboardFromActivity(this, currentFocus)
        setResult(RESULT_CANCELED)
        finish()
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out)
    }

    override fun setLoading(isChecked: Boolean) {
        // The flag passed in becomes the button's enabled state directly: true enables it and
        // false disables it.
        binding.primaryButton.isEnabled = isChecked
    }

    override fun onPrivacyPolicyChanged(isChecked: Boolean) {
        registrationPresenter.setConsent(isChecked)
    }

    override fun hideOverlay() {
        ViewAnimations.hideLoader(binding.overlayBackground, binding.overlayLogo)
    }

    override fun enableSubmit() {
        showUsernameError(R.string.registration_usererror_label_duplicate)
    }

    /**
     * Called from setupToolbar during onCreate. It passes the presenter's CRM key and its
     * isEnabled value along with the page name "registration".
     */
    fun trackScreenView() {
        PageTracker.trackPageView(
            "registration",
            "",
            null,
            null,
            registrationPresenter.getCrmPK(),
            registrationPresenter.isEnabled(),
            ""
        )
    }

    override fun showProgress() {
        updateUsernameFragment(0)
    }

    override fun onUsernameChanged(username: String) {
        if (username != null) {
            registrationPresenter.onUserNameChanged(username)
        }
    }

    /**
     * Gives the base activity the offline bar included in this layout.
     */
    override fun getOfflineBinding(): ViewModelBinding {
        return binding.offlineBar
    }

    /**
     * super is not called, so whether the screen closes is left to the presenter's goBack.
     */
    override fun onBackPressed() {
        KeyboardUtils.hideKeyboardFromActivity(this, currentFocus)
        registrationPresenter.goBack()
    }
}
