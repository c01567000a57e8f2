/*
 * Hosts the reset-password screen: one email field, a primary submit button, a toolbar with a back
 * arrow and a loader overlay. onCreate inflates the layout and may prefill the field from the
 * "EMAIL_EXTRA" extra. Each text change is passed to presenter.onEmailChanged, and a button tap
 * trims the field and passes it to submitEmail. The presenter answers through the
 * ResetPasswordView methods here, which set field errors, toggle the button, show or hide the
 * overlay, or open message dialogs. The keyboard listener is attached in onResume and removed in
 * onPause.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.resetpassword

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import de.lorbevik.business.android.aldi_at_ahead.databinding.LoaderToolbarBinding
import de.lorbevik.business.android.aldi_at_ahead.databinding.ViewModelBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AccessibilityUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DialogHelper
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.KeyboardUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.KeyboardVisibilityListener
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewAnimations
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ButtonViewModel
import de.lorbevik.business.android.aldi_de.R
import javax.inject.Inject

class ResetPasswordActivity : HiltResetPasswordActivity<ResetPasswordPresenter>(), ResetPasswordView {

    @Inject
    lateinit var resetPasswordPresenter: ResetPasswordPresenter

    override val presenter get() = resetPasswordPresenter

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, ResetPasswordActivity::class.java)
        }

        /**
         * Stores the email under "EMAIL_EXTRA", the same key onCreate reads back; the two strings
         * must stay equal.
         */
        fun intentWithEmail(context: Context, email: String): Intent {
            val intent = Intent(context, ResetPasswordActivity::class.java)
            intent.putExtra("EMAIL_EXTRA", email)
            return intent
        }
    }

    private lateinit var binding: LoaderToolbarBinding
    /**
     * Created in initListeners during onCreate, so it is already set when onResume registers it.
     */
    private var keyboardButtonHelper: KeyboardVisibilityListener? = null
    private var email: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when the activity was started through createIntent, and then setupViews skips the
        // prefill.
        email = intent.extras?.getString("EMAIL_EXTRA")
        // setupViews and initListeners both use binding, so they must run after this assignment.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reset_password)
        setupViews()
        initListeners()
    }

    override fun onPause() {
        super.onPause()
        // Unregisters the listener added in onResume. It also hides the loader, so the overlay is
        // not still shown when the screen returns.
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(keyboardButtonHelper)
        hideOverlay()
    }

    public override fun onResume() {
        super.onResume()
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(keyboardButtonHelper)
    }

    /**
     * Only hides the keyboard from the focused view; the text in the field is kept.
     */
    override fun clearInput() {
        currentFocus?.let {
            KeyboardUtils.hideKeyboardFromActivity(this, it)
        }
    }

    /**
     * Puts the capital-letter email error on the field. The presenter calls this when the typed
     * text has an uppercase letter and fails its caps validator.
     */
    public override fun showLoading() {
        binding.editTextLayout.showError(getString(R.string.login_email_capital_error_label))
    }

    /**
     * Puts the incorrect-email error on the field. The presenter calls this when a bad request
     * reports outsideEurope.
     */
    public override fun hideLoading() {
        binding.editTextLayout.showError(getString(R.string.resetpassword_incorrectemail_label))
    }

    public override fun showOverlay() {
        ViewAnimations.showLoader(binding.overlay, binding.loader)
    }

    public override fun hideOverlay() {
        ViewAnimations.hideLoader(binding.overlay, binding.loader)
    }

    /**
     * super is not called, so back goes through the presenter, which calls navigateToLogin.
     */
    public override fun onBackPressed() {
        resetPasswordPresenter.goBack()
    }

    public override fun setSubmitEnabled(enabled: Boolean) {
        binding.primaryButton.setEnabled(enabled)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initListeners() {
        // Consumes every touch on the overlay, so views beneath it can't be tapped while the
        // loader shows.
        binding.overlay.setOnTouchListener { _, _ -> true }
        binding.editTextLayout.setListener(object : EditTextLayout.Listener {
            override fun onFocusChange(hasFocus: Boolean) {
            }

            override fun onTextChange(text: String) {
                resetPasswordPresenter.onEmailChanged(text)
            }

            override fun onClearRequested() {
            }
        })
        binding.primaryButton.setOnClickListener {
            binding.editTextLayout.text = binding.editTextLayout.text.toString().trim()
            resetPasswordPresenter.submitEmail(binding.editTextLayout.text)
        }
        binding.toolbar.setOnClickListenerLeftIcon { resetPasswordPresenter.goBack() }
        // Registered on the view tree only in onResume, not here.
        keyboardButtonHelper = KeyboardVisibilityListener(binding.root, binding.primaryButton)
    }

    private fun setupViews() {
        applyStatusBarColor(R.color.white)
        binding.editTextLayout.requestFocus()
        resetPasswordPresenter.runWhenReady()

        binding.toolbar.setViewModel(ButtonViewModel.createBuilder()
                .setText(getString(R.string.resetpassword_screentitle_label))
                .setLeftIcon(R.drawable.ic_arrow_left, getString(R.string.accessibility_back_button))
                .build())
        // The button starts disabled. Only a non-blank extra below, or a later call from the
        // presenter, enables it.
        binding.primaryButton.isEnabled = false

        val currentEmail = email
        if (currentEmail != null) {
            binding.editTextLayout.text = currentEmail
            // A blank extra such as "  " is still placed in the field, but the button stays
            // disabled.
            if (currentEmail.trim().isNotEmpty()) {
                setSubmitEnabled(true)
            }
        }
        binding.editTextLayout.setTitle(getString(R.string.resetpassword_youremail_label))
        binding.editTextLayout.setHint(getString(R.string.login_email_placeholder))
        binding.setTitle(getString(R.string.resetpassword_confirm_button))
        binding.messageText.text = getString(R.string.resetpassword_header_label)

        AccessibilityUtils.setDescription(binding.editTextLayout, getString(R.string.resetpassword_youremail_label))
        AccessibilityUtils.setDescription(binding.messageText, getString(R.string.resetpassword_header_label))
    }

    /**
     * Finishes this activity and plays the slide-out animation. The back press, the toolbar icon
     * and the showError dialog callback all end here.
     */
    override fun navigateToLogin() {
        finish()
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out)
    }

    override fun getOfflineBinding(): ViewModelBinding {
        return binding.offlineBar
    }

    /**
     * The email is inserted into the dialog text, and the dialog callback closes the screen. The
     * presenter calls this from the interactor's non-error callback.
     */
    override fun showError(email: String) {
        DialogHelper.createMessageDialog(
            this,
            getString(R.string.resetpassword_dialogtitle_label),
            getString(R.string.resetpassword_dialogtext_label, email),
            getString(R.string.resetpassword_dialogbutton_button)
        ) { navigateToLogin() }
    }

    /**
     * The callback is null, so the screen stays open after this dialog. The presenter calls this
     * for a bad request without outsideEurope.
     */
    override fun showSuccess() {
        DialogHelper.createMessageDialog(
            this,
            getString(R.string.resetpassword_errortitle_label),
            getString(R.string.resetpassword_errordescription_label),
            getString(R.string.resetpassword_errortryagain_button),
            null
        )
    }

    /**
     * Shown when a submitted email fails the trimming validator; the presenter disables the button
     * at the same time.
     */
    override fun showEmptyState() {
        binding.editTextLayout.showError(getString(R.string.resetpassword_invalidemail_label))
    }
}
