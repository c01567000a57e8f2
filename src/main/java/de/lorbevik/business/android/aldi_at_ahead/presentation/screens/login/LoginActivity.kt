/*
 * Runs an email-and-password sign-in screen whose view events go to an injected LoginPresenter,
 * and implements LoginView so the presenter can drive the screen back. Text changes, focus gains,
 * clear requests, clicks and editor actions go to presenter methods, and the view callbacks toggle
 * the submit button, apply error styles and messages, show or hide a loader, start other screens,
 * finish with a result or log analytics. onCreate must set `binding` before any other step,
 * because every listener and callback reads views through it. The keyboard layout listener is
 * created in onCreate, attached in onResume and detached in onPause.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.login

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import de.lorbevik.business.android.aldi_at_ahead.databinding.LoginFormBinding
import de.lorbevik.business.android.aldi_at_ahead.databinding.ViewModelBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.AnalyticsEvents
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.resetpassword.ResetPasswordActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AccessibilityUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DialogHelper
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.KeyboardVisibilityListener
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.KeyboardUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewAnimations
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.WindowUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ButtonViewModel
import de.lorbevik.business.android.aldi_de.R
import javax.inject.Inject

class LoginActivity : LoginActivityBase<LoginPresenter>(), LoginView {

    companion object {
        /**
         * Builds the launch intent, storing the flag as a Boolean extra under the key
         * "login_from_registration".
         */
        @JvmStatic
        fun createIntent(context: Context, loginFromRegistration: Boolean): Intent {
            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtra("login_from_registration", loginFromRegistration)
            return intent
        }
    }

    /**
     * Injected lateinit field that almost every callback reads; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var loginPresenter: LoginPresenter
    /**
     * Set in onCreate; all view access goes through it.
     */
    private lateinit var binding: LoginFormBinding
    /**
     * Created in setupListeners; the add in onResume and the remove in onPause keep it registered
     * only while the activity is resumed.
     */
    private lateinit var layoutListener: KeyboardVisibilityListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates the layout and returns its binding; every following step depends on this.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        applyStatusBarColor(R.color.white)
        // Besides the title, this focuses the email field and logs the screen view.
        setupToolbar()
        setupListeners()
        binding.firstInputLayout.setHint(getString(R.string.login_email_placeholder))
        binding.firstInputLayout.setTitle(getString(R.string.textfield_email_label))
        binding.secondInputLayout.setHint(getString(R.string.login_password_placeholder))
        binding.secondInputLayout.setTitle(getString(R.string.textfield_password_label))
        binding.setPrimaryText(getString(R.string.login_signin_button))
        binding.setSecondaryText(getString(R.string.login_forgotpassword_link))

        // The accessibility descriptions reuse the visible button and link strings.
        setButtonLabels()
    }

    override fun onPause() {
        super.onPause()
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        // Hides the loader so it is not still showing when the screen comes back.
        hideOverlay()
    }

    override fun onResume() {
        super.onResume()
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onStart() {
        super.onStart()
        loginPresenter.onStart()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupListeners() {
        // Returning true consumes every touch on the divider, the view passed to showLoader and
        // hideLoader together with the loader.
        binding.divider.setOnTouchListener { _, _ -> true }
        // Email field: each edit goes to onEmailChanged, a clear request resets error state
        // through showProgress before onRetryClicked, and only focus gain is reported.
        binding.firstInputLayout.setListener(object : EditTextLayout.Listener {
            override fun onTextChange(text: String) {
                loginPresenter.onEmailChanged(text)
            }

            override fun onClearRequested() {
                showProgress()
                loginPresenter.onRetryClicked()
            }

            override fun onFocusChange(hasFocus: Boolean) {
                if (hasFocus) {
                    loginPresenter.onAccountErrorShown()
                }
            }
        })


        // Same wiring for the password field, but edits go to onPasswordChanged.
        binding.secondInputLayout.setListener(object : EditTextLayout.Listener {
            override fun onTextChange(text: String) {
                loginPresenter.onPasswordChanged(text)
            }

            override fun onClearRequested() {
                showProgress()
                loginPresenter.onRetryClicked()
            }

            override fun onFocusChange(hasFocus: Boolean) {
                if (hasFocus) {
                    loginPresenter.onAccountErrorShown()
                }
            }
        })
        setupClickListeners()
        // Must be built here, after binding exists and before onResume adds it to the view tree.
        layoutListener = KeyboardVisibilityListener(binding.root, binding.submitButton)
    }

    private fun setupClickListeners() {
        // The link calls onForgotPasswordClicked, which forwards to the presenter's
        // onLogoutRequested.
        WindowUtils.setClickAction(binding.linkView) { this.onForgotPasswordClicked() }
        binding.toolbar.setOnClickListenerLeftIcon(this::onBackClicked)
        binding.submitButton.setOnClickListener { v -> onSignInClicked(v) }
        // Only the email field gets an editor-action handler; onEditorActionDone ignores its
        // arguments.
        binding.firstInputLayout.setOnEditorActionListener { v, actionId, event ->
            onEditorActionDone(
                v,
                actionId,
                event
            )
        }
    }


    private fun setupToolbar() {
        val model = ButtonViewModel.createBuilder()
            .setText(getString(R.string.login_screentitle_label))
            .setLeftIcon(
                R.drawable.ic_arrow_left,
                getString(R.string.accessibility_back_button)
            )
            .build()
        binding.toolbar.setViewModel(model)
        binding.firstInputLayout.requestFocusDelayed(false)
        // trackScreenView reads loginPresenter.isEnabled(), so injection must be done before
        // onCreate reaches this point.
        trackScreenView()
    }

    private fun setButtonLabels() {
        AccessibilityUtils.setDescription(binding.submitButton, getString(R.string.login_signin_button))
        AccessibilityUtils.setDescription(binding.linkView, getString(R.string.login_forgotpassword_link))
    }

    override fun showProgress() {
        binding.firstInputLayout.clearError()
        binding.secondInputLayout.clearError()
        binding.errorView.visibility = View.GONE
        binding.secondInputLayout.clearSuppression()
        if (!TextUtils.isEmpty(binding.firstInputLayout.text.toString())) {
            if (!TextUtils.isEmpty(binding.secondInputLayout.text.toString())) {
                binding.submitButton.isEnabled = true
            }
        }
    }

    override fun navigateToHome() {
        // Finishes with RESULT_CANCELED, while dismiss finishes with RESULT_OK, so the caller can
        // tell the two exits apart.
        setResult(Activity.RESULT_CANCELED)
        finish()
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out)
    }

    override fun showSignUp() {
        // Disables submit, marks both fields as errors and pops in the account-not-activated
        // message.
        binding.submitButton.isEnabled = false
        binding.firstInputLayout.applyErrorStyle()
        binding.secondInputLayout.applyErrorStyle()
        binding.errorView.setText(getString(R.string.login_accountnotactivatederror_label))
        ViewAnimations.popIn(binding.errorView)
    }

    override fun onAppStart() {
        // This guard lets the callback arrive before injection without throwing; in that case
        // logout is skipped.
        if (::loginPresenter.isInitialized) {
            loginPresenter.logout()
        }
    }

    override fun hideProgress() {
        // Only removes focus from both fields; nothing else changes.
        binding.firstInputLayout.clearFocus()
        binding.secondInputLayout.clearFocus()
    }

    override fun showRegistration() {
        // Opens ResetPasswordActivity with slide-right animations, the reverse of the closing
        // transition.
        startActivity(ResetPasswordActivity.createIntent(this@LoginActivity))
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out)
    }

    /**
     * Tracking the screen view
     */
    fun trackScreenView() {
        // Logs the fixed page name "Login_Popup" with an empty string, null and the presenter's
        // isEnabled() value.
        AnalyticsEvents.trackWebViewPage(
            "Login_Popup",
            "",
            null,
            loginPresenter.isEnabled()
        )
    }

    private fun onBackClicked(v: View) {
        loginPresenter.showEmailHint()
    }

    override fun dismiss() {
        // setResult runs before finish so the result reaches the caller.
        setResult(Activity.RESULT_OK, Intent())
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out)
        finish()
    }

    /**
     * Only records a login event with method "Email" and the given id; nothing appears on screen.
     */
    override fun showMessage(userId: String) {
        // Track the user login
        AnalyticsEvents.trackLogin("Email", userId)
    }

    private fun onForgotPasswordClicked() {
        loginPresenter.onLogoutRequested()
    }

    override fun showDialog() {
        this.run {
            // With no focused view, return@run leaves the block and the keyboard is not touched.
            val v:View = currentFocus?:return@run
            KeyboardUtils.hideKeyboardFromActivity(this,v)

        }
    }

    override fun showNoNetwork() {
        val title = getString(R.string.app_maintenance_alert_title_text)
        val msg = getString(R.string.app_maintenance_alert_description_text)
        val positiveLabel = getString(R.string.label_okbutton)
        val icon = AppCompatResources.getDrawable(this, R.drawable.maintenance)

        // The dismiss callback is onMaintenanceDismissed, which does nothing.
        DialogHelper.createMaintenanceDialog(this, icon, title, msg, positiveLabel) {
            onMaintenanceDismissed()
        }.show()
    }

    /**
     * A true first argument disables submit and shows an error; (true, true) gives the brute-force
     * message and (true, false) the email/password message. A false first argument re-enables the
     * button and clears errors only when the password field is not suppressed; otherwise nothing
     * changes.
     */
    override fun setLoginButtonState(isButtonEnabled: Boolean, showBruteForceError: Boolean) {
        if (isButtonEnabled) {
            binding.submitButton.isEnabled = false

            binding.firstInputLayout.applyErrorStyle()
            binding.secondInputLayout.applyErrorStyle()

            binding.errorView.setText(
                if (showBruteForceError) {
                    getString(R.string.login_bruteforcerror_label)
                } else {
                    getString(R.string.login_emailpassworderror_label)
                })
            ViewAnimations.popIn(binding.errorView)
        } else if (!binding.secondInputLayout.isTextChangeSuppressed) {
            binding.submitButton.isEnabled = true
            binding.secondInputLayout.clearError()
            binding.errorView.visibility = View.GONE
        }
    }

    override fun showError() {
        binding.firstInputLayout.showError(getString(R.string.login_emailerror_label_notvalid))
    }

    override fun clearFields() {
        // Shows the login_email_capital_error_label error on the email field; the field text is
        // left as it is.
        binding.firstInputLayout.showError(getString(R.string.login_email_capital_error_label))
    }

    override fun hideOverlay() {
        ViewAnimations.hideLoader(binding.divider, binding.loader)
    }

    override fun openForgotPassword() {
        // Moves focus to the password field.
        binding.secondInputLayout.requestFocusDelayed(false)
    }

    override fun showOverlay() {
        ViewAnimations.showLoader(binding.divider, binding.loader)
    }

    override fun getOfflineBinding(): ViewModelBinding {
        // Returns the contentPanel sub-binding.
        return binding.contentPanel
    }

    private fun onMaintenanceDismissed() {
        // Nothing to do when the maintenance dialog is closed
    }

    /**
     * Exposes the injected presenter to LoginActivityBase; the same lateinit rule applies.
     */
    override val presenter: LoginPresenter
        get() = loginPresenter

    override fun onLoginSuccess() {
        // Its only effect is the trackLoginError analytics call.
        AnalyticsEvents.trackLoginError()
    }

    override fun onBackPressed() {
        // super is not called, so the back key does not finish the activity by itself; the
        // presenter's showEmailHint handles it, as does the toolbar back icon.
        loginPresenter.showEmailHint()
    }

    override fun setRememberMe(isRemember: Boolean) {
        // Sets the submit button's enabled state directly from the argument.
        binding.submitButton.isEnabled = isRemember
    }

    private fun onSignInClicked(v: View) {
        binding.firstInputLayout.text = binding.firstInputLayout.text.toString().trim()
        val email = binding.firstInputLayout.text
        val password = binding.secondInputLayout.text
        loginPresenter.login(email, password)
    }

    private fun onEditorActionDone(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Every editor action is passed on and reported as handled by returning true.
        loginPresenter.onForgotPasswordClicked()
        return true
    }

}
