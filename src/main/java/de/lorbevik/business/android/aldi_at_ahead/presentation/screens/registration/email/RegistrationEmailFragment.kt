/*
 * Shows the email field of the registration flow and relays its events between the field,
 * RegistrationEmailPresenter and the hosting activity. onAttach requires the host to implement
 * EmailFragmentListener. onCreateView inflates the layout, reads the factory arguments, wires up
 * the field and then asks the presenter to fill in the view. Typed text travels field →
 * presenter.onEmailChanged → showEmailHint → host.onEmailChanged, while the keyboard action goes
 * straight to host.onDone. The presenter calls back into the EmailView methods here during
 * initView, so the binding must exist before that call.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.email

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import de.lorbevik.business.android.aldi_at_ahead.databinding.BaseEmailLoginBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.KeyboardUtils
import de.lorbevik.business.android.aldi_de.R
import javax.inject.Inject

class RegistrationEmailFragment : EmailBaseFragment(), EmailView {

    /**
     * Callbacks the host activity must provide; onAttach enforces this with a type check on the
     * context.
     */
    internal interface EmailFragmentListener {
        fun onDone()
        fun onEmailChanged(email: String)
    }

    /**
     * Assigned in onCreateView; because it is lateinit, any method that touches it before then
     * throws.
     */
    private lateinit var binding: BaseEmailLoginBinding
    private var listener: EmailFragmentListener? = null
    /**
     * These three are filled from the arguments bundle in onCreateView and handed unchanged to
     * initView; the defaults stay when no arguments were set.
     */
    private var email: String = ""
    private var socialNetwork: String = ""
    private var isSocial: Boolean = false

    /**
     * Must be injected before onCreateView, which reads getEmailComponent and calls initView on
     * it.
     */
    @Inject
    internal lateinit var registrationEmailPresenter: RegistrationEmailPresenter

    private fun configureEmailField() {
        binding.emailField.setImeOptions(EditorInfo.IME_ACTION_NEXT)
        // post queues these calls on the view's message queue, so they run after onCreateView
        // returns instead of during inflation.
        binding.emailField.post {
            binding.emailField.setClearButtonVisible(false)
            binding.emailField.requestFocusDelayed(true)
        }
    }

    private fun setupListeners() {

        binding.emailField
                .setListener(object : EditTextLayout.Listener {

                    override fun onTextChange(text: String) {
                        // First hop of the text path: the presenter passes the text back through
                        // showEmailHint, which forwards it to the host.
                        registrationEmailPresenter.onEmailChanged(text)
                    }

                    override fun onFocusChange(focused: Boolean) {}

                    override fun onClearRequested() {}

                })

        // Any editor action notifies the host's onDone; returning false reports the action as not
        // handled.
        binding.emailField.setOnEditorActionListener { _, _, _ ->
            listener?.onDone()
            false
        }

    }

    override fun showEmailSent(socialNetwork: String) {

        // A name not matched here leaves the label's previous text in place, but the label is
        // still made visible below.
        when (socialNetwork) {
            "Facebook" -> binding.socialLabel.text = getString(R.string.social_emailmissing_label_facebook)
            "Twitter" -> binding.socialLabel.text = getString(R.string.social_emailmissing_label_twitter)
            "AndroidApple" -> binding.socialLabel.text = getString(R.string.social_emailmissing_label_apple)
        }
        binding.socialLabel.visibility = View.VISIBLE
    }

    // region View Actions

    fun showError(errorMessage: String, hideKeyboard: Boolean) {
        // hideKeyboard does nothing when no view in the activity has focus.
        binding.emailField.showError(errorMessage)
        if (hideKeyboard) {
            hideKeyboard()
        }
    }

    override fun showEmailInvalid(emailValue: String) {
        // Called by initView only for a non-empty stored email, so the field starts prefilled with
        // it.
        binding.emailField.setText(emailValue)
    }

    override fun showEmailHint(email: String) {
        // Last hop of the text-change path; it does nothing after onDetach has cleared the
        // listener.
        listener?.onEmailChanged(email)
    }

    // endregion

    // region lifecycle

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A host lacking EmailFragmentListener fails with IllegalStateException at attach time
        // rather than later, when an event arrives.
        if (context is EmailFragmentListener) {
            listener = context
        } else {
            throw IllegalStateException(context.toString() + " must implement OnRegistrationPasswordListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The inflater is cloned with an R.style.AppTheme wrapper, so the layout is styled with
        // that theme.
        binding = DataBindingUtil.inflate(inflater.cloneInContext(ContextThemeWrapper(activity, R.style.AppTheme)), R.layout.fragment_registration_email, container, false)

        // Visibility comes from the configured email action: when isDisplay is false, GONE hides
        // the field and removes its space.
        binding.emailField.visibility = if (registrationEmailPresenter.getEmailComponent().isDisplay) View.VISIBLE else View.GONE

        arguments?.apply {
            // Bundle.getString with a default returns "" when the key is missing or holds null;
            // for example, newInstance(email, null, true) reads back socialNetwork = "".
            email = getString("argument_registration_email", "")
            socialNetwork = getString("argument_registration_email_social_network", "")
            isSocial = getBoolean("argument_registration_email_social", false)
        }

        // Order matters: the arguments are read before initView consumes them, and the listeners
        // are registered before initView may write the stored email into the field.
        configureEmailField()
        setupListeners()
        registrationEmailPresenter.initView(email, socialNetwork, isSocial)

        binding.emailField.setTitle(getString(R.string.textfield_email_label))
        binding.emailField.setHint(getString(R.string.textfield_email_placeholder))

        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        // After detach the host reference is dropped, and the listener?. calls become no-ops.
        listener = null
    }

    // endregion

    override fun hideKeyboard() {
        val activity = activity
        if (activity != null && activity.currentFocus != null) {
            KeyboardUtils.hideKeyboardFromActivity(activity, activity.currentFocus)
        }
    }


    /**
     * Maps enabled onto the clear button's visibility.
     */
    fun setFieldEnabled(enabled: Boolean) {
        binding.emailField.setClearButtonVisible(enabled)
    }

    fun trimEmail() {
        binding.emailField.setText(binding.emailField.text.toString().trim())
    }

    companion object RegistrationEmailFragmentFactory {

        /**
         * Stores the values under the keys that onCreateView reads back; a null socialNetwork
         * comes back as "" there.
         */
        fun newInstance(email: String,
                        socialNetwork: String?,
                        isSocial: Boolean) = RegistrationEmailFragment().apply {
            arguments = Bundle().apply {
                putString("argument_registration_email", email)
                putString("argument_registration_email_social_network", socialNetwork)
                putBoolean("argument_registration_email_social", isSocial)
            }
        }

    }
}
