/*
 * Shows the password field of the registration flow, together with a strength meter, a
 * reset-password link and error display, and forwards edits and the keyboard action to the host
 * activity. The arguments are read in onCreate, so they are ready when onCreateView sets the
 * field's text, IME action and labels. onCreateView then asks RegistrationPasswordPresenter to set
 * the field's visibility from configuration. Typed text goes straight to the host's
 * onPasswordChanged without passing through the presenter. The host must implement
 * PasswordFragmentListener, which onAttach checks, and its reference is dropped in onDetach.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.password

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.annotation.StringRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import de.lorbevik.business.android.aldi_at_ahead.databinding.PasswordFieldBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.resetpassword.ResetPasswordActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.KeyboardUtils
import de.lorbevik.business.android.aldi_de.R
import javax.inject.Inject

class RegistrationPasswordFragment : PasswordBaseFragment(), PasswordView {

    /**
     * Callbacks the host activity must provide; onAttach enforces this with a type check on the
     * context.
     */
    internal interface PasswordFragmentListener {
        fun onDone()
        fun onPasswordChanged(email: String)
    }

    /**
     * Assigned in onCreateView; because it is lateinit, any method that touches it before then
     * throws.
     */
    private lateinit var binding: PasswordFieldBinding
    private var listener: PasswordFragmentListener? = null
    /**
     * These fields come from the arguments in onCreate; socialEmail is set only by
     * newInstanceWithEmail and otherwise stays "".
     */
    private var password: String = ""
    private var socialEmail: String = ""
    private var isSocial: Boolean = false
    private var lastStep: Boolean = false

    @Inject
    internal lateinit var registrationPasswordPresenter: RegistrationPasswordPresenter

    private fun openResetPassword(email: String) {
        // The transition override follows startActivity so that the slide animations apply to this
        // launch.
        startActivity(ResetPasswordActivity
                .intentWithEmail(requireContext(), email))
        // This runs only while an activity is attached.
        activity?.run { requireActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out) }
    }

    private fun setupFields() {
        // The stored password is written before setupListeners registers the listener, so the
        // listener added there cannot see this initial text.
        binding.passwordField.setText(password)
        // lastStep picks the IME action: DONE on the final step, NEXT otherwise.
        if (lastStep) {
            binding.passwordField.setImeOptions(EditorInfo.IME_ACTION_DONE)
        } else {
            binding.passwordField.setImeOptions(EditorInfo.IME_ACTION_NEXT)
        }
        // post queues the focus request on the view's message queue, so it runs after onCreateView
        // returns.
        binding.passwordField.post {
            binding.passwordField.requestFocusDelayed(true)
        }
        // Passes isSocial to the layout's showStrength binding variable.
        binding.setShowStrength(isSocial)
    }

    private fun setupListeners() {

        binding.passwordField
                .setListener(object : EditTextLayout.Listener {

                    override fun onTextChange(text: String) {
                        // Edits skip the presenter and go directly to the host; after detach the
                        // ?. call does nothing.
                        listener?.onPasswordChanged(text)
                    }

                    override fun onFocusChange(focused: Boolean) {}

                    override fun onClearRequested() {}

                })

        // Any editor action notifies the host's onDone; returning false reports the action as not
        // handled.
        binding.passwordField.setOnEditorActionListener { _, _, _ ->
            listener?.onDone()
            false
        }

        binding.link.setOnClickListener {
            // Uses socialEmail, which is "" when the fragment was created by newInstance.
            openResetPassword(socialEmail)
        }

        // The link starts hidden, so its click handler only takes effect once the link is made
        // visible.
        binding.link.visibility = View.GONE
    }

    // region View Actions

    fun showPasswordError(error: Boolean) {
        // On error, the meter shows the invalid-password message and is forced visible, the field
        // takes the error style and the keyboard is hidden.
        if (error) {
            binding.strengthMeter.setDisplayedMessage(getString(R.string.registration_passworderror_label_notvalid))
            binding.passwordField.applyErrorStyle()
            binding.strengthMeter.isVisible = true
            hideKeyboard()
        } else {
            // This branch restores the requirement message and clears the field error, but leaves
            // the meter's visibility as it was.
            binding.strengthMeter.setDisplayedMessage(getString(R.string.registration_passwordrequirement_label))
            binding.passwordField.clearError()
        }
    }

    override fun showPasswordStrength(show: Boolean) {
        // Sets the password field's own visibility: GONE when the configured action's isDisplay is
        // false.
        binding.passwordField.visibility = if (show) View.VISIBLE else View.GONE
    }

    // endregion

    // region lifecycle

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A host lacking PasswordFragmentListener fails with IllegalStateException at attach time.
        if (context is PasswordFragmentListener) {
            listener = context
        } else {
            throw IllegalStateException(context.toString() + " must implement OnRegistrationPasswordListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reading the arguments here, before onCreateView, lets setupFields and the label choice
        // see them; missing keys fall back to "" and false.
        arguments?.apply {
            password = getString("argument_registration_secret", "")
            isSocial = getBoolean("argument_registration_social", false)
            lastStep = getBoolean("argument_registration_laststep", false)
            socialEmail = getString("argument_registration_social_email", "")
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // The inflater is cloned with an R.style.AppTheme wrapper, so the layout is styled with
        // that theme.
        binding = DataBindingUtil.inflate(inflater.cloneInContext(ContextThemeWrapper(activity, R.style.AppTheme)), R.layout.fragment_registration_password, container, false)

        // setupFields runs before setupListeners so the initial text is set before any listener is
        // registered; initView then needs the binding to exist.
        setupFields()
        setupListeners()
        registrationPasswordPresenter.initView()

        binding.setPasswordText(getString(R.string.login_forgotpassword_link))
        // The isSocial flag selects the social or the regular set of hint and title strings.
        if (isSocial) {
            binding.passwordField.setHint(getString(R.string.social_password_placeholder))
            binding.passwordField.setTitle(getString(R.string.social_password_label))
        } else {
            binding.passwordField.setHint(getString(R.string.registration_password_placeholder))
            binding.passwordField.setTitle(getString(R.string.registration_password_label))
        }


        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        // After detach the host reference is dropped, and the listener?. calls become no-ops.
        listener = null
    }

    // endregion

    override fun hideKeyboard() {
        // Does nothing when no view in the activity has focus.
        val activity = activity
        if (activity != null && activity.currentFocus != null) {
            KeyboardUtils.hideKeyboardFromActivity(activity, activity.currentFocus)
        }
    }

    fun showErrorText(@StringRes stringRes: Int) {
        // Resolves the string resource and shows it as the field's error.
        binding.passwordField.showError(getString(stringRes))
    }

    fun hidePasswordError() {
        binding.passwordField.clearError()
    }

    fun setErrorVisible(visible: Boolean) {
        // Toggles only the strength meter, the same view that showPasswordError forces visible on
        // error.
        binding.strengthMeter.isVisible = visible
    }

    fun setFieldEnabled(enabled: Boolean) {
        // Maps enabled onto the clear button's visibility.
        binding.passwordField.setClearButtonVisible(enabled)
    }

    companion object RegistrationPasswordFragmentFactory {

        /**
         * Puts no social email key, so onCreate leaves socialEmail as "".
         */
        fun newInstance(password: String,
                        isSocial: Boolean,
                        lastStep: Boolean) = RegistrationPasswordFragment().apply {
            arguments = Bundle().apply {
                putString("argument_registration_secret", password)
                putBoolean("argument_registration_social", isSocial)
                putBoolean("argument_registration_laststep", lastStep)
            }

        }

        /**
         * Like newInstance, but it also stores the email that the reset-password link passes on.
         */
        fun newInstanceWithEmail(password: String,
                                 isSocial: Boolean,
                                 lastStep: Boolean,
                                 email: String) = RegistrationPasswordFragment().apply {
            arguments = Bundle().apply {
                putString("argument_registration_secret", password)
                putBoolean("argument_registration_social", isSocial)
                putString("argument_registration_social_email", email)
                putBoolean("argument_registration_laststep", lastStep)
            }
        }

    }
}
