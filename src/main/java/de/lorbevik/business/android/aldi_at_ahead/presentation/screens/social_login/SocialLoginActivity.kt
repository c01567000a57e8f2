/*
 * Runs a multi-step social-login completion flow. It is started with an intent from newIntent,
 * reads those extras in onCreate and hands them to the presenter, which then drives the screen
 * through the SocialLoginView callbacks. Those callbacks swap email, username or password
 * fragments into one container under fixed tags. Later error and trim callbacks look up the
 * current fragment by tag and do nothing when another step is shown. Input from the fragments'
 * listener interfaces and from the action and back buttons is forwarded to the presenter. The flow
 * ends either with RESULT_OK plus email, token and network extras, or with RESULT_CANCELED.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.social_login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import de.lorbevik.business.android.aldi_at_ahead.databinding.LoadingScreenBinding
import de.lorbevik.business.android.aldi_at_ahead.databinding.ViewModelBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.AnalyticsEvents
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.email.RegistrationEmailFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.password.RegistrationPasswordFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.username.RegistrationUsernameFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DialogHelper
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.KeyboardUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewAnimations
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ButtonViewModel
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils
import de.lorbevik.business.android.aldi_de.R
import javax.inject.Inject

class SocialLoginActivity :
    SocialLoginActivityBase<SocialLoginPresenter>(),
    SocialLoginView,
    RegistrationEmailFragment.EmailFragmentListener,
    RegistrationUsernameFragment.Listener,
    RegistrationPasswordFragment.PasswordFragmentListener {

    @Inject
    lateinit var socialLoginPresenter: SocialLoginPresenter

    /**
     * Set to true whenever the email step is shown. setFieldError reports the registration start
     * event only while this is false.
     */
    private var nextStepShown = false

    private lateinit var binding: LoadingScreenBinding
    private lateinit var toolbarViewModel: ButtonViewModel

    companion object Dispatch {
        @JvmStatic
        fun newIntent(
            context: Context,
            socialNetwork: String,
            accessToken: String,
            socialUid: String,
            email: String,
            emailMissing: Boolean,
            usernameMissing: Boolean,
            secretMissing: Boolean
        ): Intent {
            // These extra keys must match the ones read in parseIntentExtras. Any key that is
            // missing falls back to an empty string or false there.
            val intent = Intent(context, SocialLoginActivity::class.java)

            intent.putExtra("extra_socialnetwork", socialNetwork)
            intent.putExtra("extra_accesstoken", accessToken)
            intent.putExtra("extra_socialuid", socialUid)
            intent.putExtra("extra_email", email)
            intent.putExtra("extra_emailmissing", emailMissing)
            intent.putExtra("extra_usernamemissing", usernameMissing)
            intent.putExtra("extra_secretmissing", secretMissing)

            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_social_login
        )

        // Binding and toolbar setup come before parseIntentExtras. That way the binding and
        // toolbarViewModel already exist if the presenter calls back into the view during
        // initSocialLogin.
        setupToolbar()
        setupClickListeners()
        parseIntentExtras()
        nextStepShown = false

    }

    override fun showEmailCapitalError() {
        (supportFragmentManager.findFragmentByTag("registration_email_tag") as? RegistrationEmailFragment)
            ?.showError(getString(R.string.login_email_capital_error_label), false)
    }

    /**
     * The action button is disabled even when no username fragment is shown, in which case the
     * error text itself goes nowhere.
     */
    override fun showFilterSheet() {
        binding.actionButton.isEnabled = false
        showFragmentError(R.string.registration_usererror_BruteForce_BlockA_label)
    }

    /**
     * Shows a general error dialog with an empty message body and no action callback.
     */
    override fun showSearchBar() {
        DialogHelper.createMessageDialog(
            this,
            getString(R.string.registration_generalerror_label),
            "",
            getString(R.string.registration_dismiss_button),
            null
        )
    }

    override fun hideFilterSheet() {
        showFragmentError(R.string.registration_usererror_label_duplicate)

    }

    /**
     * System back is not passed to super. The activity only finishes through showEmptyState or
     * openSocialProvider, so the presenter decides what back does.
     */
    override fun onBackPressed() {
        socialLoginPresenter.onBackBtnPressed()
    }

    override fun clearSelection() {
        showFragmentError(R.string.registration_usererror_label_invalid)
    }

    override fun onEmailChanged(email: String) {
        socialLoginPresenter.onEmailChanged(email)
    }

    override fun openSocialProvider(email: String, accessToken: String, network: String, trackRegistration: Boolean) {
        val resultIntent = Intent().apply {
            putExtra("EMAIL_PREF", email)
            putExtra("ACCESS_TOKEN_PREF", accessToken)
            putExtra("NETWORK_PREF", network)
            putExtra("TRACKREGISTERATION_PREF", trackRegistration)
        }
        // The caller receives these four extras under these exact keys, together with RESULT_OK.
        setResult(RESULT_OK, resultIntent)

        // hide Keyboard
        val view = currentFocus
        KeyboardUtils.hideKeyboardFromActivity(this, view)

        finish()
        // Called after finish so the closing uses slide_left_in and slide_right_out. This is the
        // same pair replaceFragment uses for forward steps.
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out)
    }

    override fun onDirectMarketingChanged(checked: Boolean) {
        socialLoginPresenter.setEmailConfirmed(checked)
    }

    /**
     * Shows the email step. Registration start is tracked only when passwordScreen is false, and
     * passwordScreen also selects the forward animation in replaceFragment.
     */
    override fun showLoginError(email: String, socialNetwork: String, passwordScreen: Boolean) {
        nextStepShown = true
        if (!passwordScreen) {
            AnalyticsEvents.trackRegistrationStart()
        }
        binding.actionButton.setText(getString(R.string.social_nextstep_button))
        // The registration_email_tag tag is how showEmailCapitalError, hideSearchBar and
        // refreshList find this fragment later.
        replaceFragment(RegistrationEmailFragment.newInstance(email, socialNetwork, true), "registration_email_tag", passwordScreen)
    }

    override fun showRegistration() {
        KeyboardUtils.hideKeyboardFromActivity(this, currentFocus)
    }

    override fun onDone() {
        socialLoginPresenter.onForwardBtnPressed()
    }

    override val presenter: SocialLoginPresenter
        get() = socialLoginPresenter

    /**
     * The cancel path. The keyboard is hidden only when some view has focus, then the activity
     * finishes with RESULT_CANCELED.
     */
    override fun showEmptyState() {
        if (currentFocus != null) {
            KeyboardUtils.hideKeyboardFromActivity(this, currentFocus)
        }
        setResult(RESULT_CANCELED)
        finish()
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out)
    }

    override fun showMessage(email: String) {
        // Shows the password step under registration_secret_tag, the tag showPasswordError looks
        // for. It uses the non-forward animation.
        replaceFragment(RegistrationPasswordFragment.newInstanceWithEmail("", true, true, email), "registration_secret_tag", false)

    }

    override fun onTermsAndConditionsChanged(checked: Boolean) {
        socialLoginPresenter.setEmailEntered(checked)
    }

    override fun hideSearchBar() {
        (supportFragmentManager.findFragmentByTag("registration_email_tag") as RegistrationEmailFragment?)
            ?.trimEmail()
    }

    /**
     * Does nothing when the password step is not the fragment currently shown.
     */
    override fun showPasswordError(notValid: Boolean) {
        val fragment = supportFragmentManager.findFragmentByTag("registration_secret_tag") as RegistrationPasswordFragment?
        if (fragment != null) {
            if (notValid) {
                fragment.showErrorText(R.string.social_passworderror_label_notvalid)
            } else {
                fragment.hidePasswordError()
            }
        }
    }

    override fun showNoResults() {
        showFragmentError(R.string.registration_emailerror_label_duplicate)
    }

    override fun refreshList() {
        (supportFragmentManager.findFragmentByTag("registration_email_tag") as? RegistrationEmailFragment)
            ?.showError(getString(R.string.social_emailerror_label_notvalid), true)
    }

    /**
     * Only toggles whether the action button is enabled. Its visibility is not changed.
     */
    override fun setSubmitVisible(visible: Boolean) {
        binding.actionButton.isEnabled = visible
    }

    override fun onPasswordChanged(password: String) {
        socialLoginPresenter.onPasswordInputChanged(password)
    }

    override fun onUsernameFieldUnavailable() {
        socialLoginPresenter.markFormValid()
    }

    override fun onPrivacyPolicyChanged(checked: Boolean) {
        socialLoginPresenter.setPasswordEntered(checked)
    }

    override fun onNewsLetterDirectMarketingChanged(checked: Boolean) {
        socialLoginPresenter.setPrivacyAccepted(checked)
    }

    /**
     * Sets the toolbar title from passwordScreen, choosing between the password-screen title and
     * the general title, and turns the badge on in both cases.
     */
    override fun setFilterEnabled(passwordScreen: Boolean) {
        toolbarViewModel.text = getString(
            if (passwordScreen) R.string.social_passwordsceentitle_label
            else R.string.social_screentitle_label
        )

        toolbarViewModel.badgeVisible = true
    }

    override fun showUnknownError() {
        DialogHelper.createMessageDialog(
            this,
            getString(R.string.registration_generalerror_label),
            getString(R.string.social_login_inputfield_missing_error),
            getString(R.string.registration_dismiss_button),
            null
        )
    }

    /**
     * This screen supplies no offline binding.
     */
    override fun getOfflineBinding(): ViewModelBinding? {
        return null
    }

    /**
     * Shows the username step. The action button starts disabled and reads as create-account until
     * the presenter re-enables it through setSubmitVisible.
     */
    override fun setFieldError(userName: String, error: Boolean) {
        binding.actionButton.isEnabled = false
        binding.actionButton.setText(getString(R.string.social_createaccount_button))
        if (!nextStepShown) {
            AnalyticsEvents.trackRegistrationStart()
        }
        replaceFragment(RegistrationUsernameFragment.newInstance(userName, error), "registration_username_tag", false)
    }

    /**
     * Like showFilterSheet, but with the second brute-force block message.
     */
    override fun showSortOptions() {
        binding.actionButton.isEnabled = false
        showFragmentError(R.string.registration_usererror_BruteForce_BlockB_label)
    }

    override fun onNewsLetterChanged(checked: Boolean) {
        socialLoginPresenter.setNewsletterOptIn(checked)
    }

    override fun onUsernameChanged(username: String) {
        socialLoginPresenter.onUsernameInputChanged(username)
    }

    override fun onCombinedCheckboxChanged(checked: Boolean) {
        socialLoginPresenter.setKeepSignedIn(checked)
    }

    override fun onAppStart() {
        socialLoginPresenter.resetSocialLogin()
    }

    private fun setupClickListeners() {
        // The method references fit the View.OnClickListener shape, so both taps go straight to
        // the presenter.
        binding.actionButton.setOnClickListener(::onNextClicked)

        binding.toolbar.setOnClickListenerLeftIcon(::onBackClicked)
    }

    private fun setupToolbar() {
        val toolbarViewModel = ButtonViewModel.createBuilder()
            .setLeftIcon(R.drawable.ic_arrow_left, getString(R.string.accessibility_back_button))
            .build()

        // Kept in a field so setFilterEnabled can change the title and badge later.
        this.toolbarViewModel = toolbarViewModel

        binding.toolbar.setViewModel(toolbarViewModel)
    }

    private fun parseIntentExtras() {
        // If the intent carries no extras at all, initSocialLogin is never called.
        val extras = intent.extras

        if (extras != null) {
            val socialNetwork = ValueUtils.getBundleValueOrDefault(extras, "extra_socialnetwork", "")
            val accessToken = ValueUtils.getBundleValueOrDefault(extras, "extra_accesstoken", "")
            val socialUid = ValueUtils.getBundleValueOrDefault(extras, "extra_socialuid", "")
            val email = ValueUtils.getBundleValueOrDefault(extras, "extra_email", "")
            val emailMissing = ValueUtils.getBundleValueOrDefault(extras, "extra_emailmissing", false)
            val usernameMissing = ValueUtils.getBundleValueOrDefault(extras, "extra_usernamemissing", false)
            val secretMissing = ValueUtils.getBundleValueOrDefault(extras, "extra_secretmissing", false)

            socialLoginPresenter.initSocialLogin(socialNetwork, accessToken, socialUid, email, emailMissing, usernameMissing, secretMissing)
        }
    }

    private fun replaceFragment(fragment: Fragment, tag: String, forward: Boolean) {
        // The action button runs the pop-in animation on every step change.
        ViewAnimations.popIn(binding.actionButton)

        val transaction = supportFragmentManager.beginTransaction()

        // For example, showMessage passes false, which gives slide_right_in and slide_left_out.
        // showLoginError with passwordScreen true gives slide_left_in and slide_right_out.
        if (forward) {
            transaction.setCustomAnimations(R.anim.slide_left_in, R.anim.slide_right_out)
        } else {
            transaction.setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out)
        }

        // The commit is asynchronous, so a findFragmentByTag call made straight after this may not
        // see the new fragment yet.
        transaction.replace(R.id.fragment_container, fragment, tag).commit()
    }

    /**
     * Every error routed through here goes only to the username fragment. When that step is not
     * shown, the call does nothing.
     */
    private fun showFragmentError(@StringRes stringId: Int) {
        (supportFragmentManager.findFragmentByTag("registration_username_tag") as RegistrationUsernameFragment?)
            ?.showError(getString(stringId))
    }

    /**
     * The view parameter exists only so the method reference matches the click listener signature.
     * The same applies to onBackClicked.
     */
    private fun onNextClicked(view: View) {
        socialLoginPresenter.onNextBtnPressed()
    }

    private fun onBackClicked(view: View) {
        socialLoginPresenter.onBackBtnPressed()
    }
}
