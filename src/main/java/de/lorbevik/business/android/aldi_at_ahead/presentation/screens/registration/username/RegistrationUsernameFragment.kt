/*
 * Shows the username step of registration: an input field plus six consent checkboxes whose labels
 * are HTML strings with clickable links. onCreateView inflates the layout, reads the arguments
 * written by the companion factories, initialises the injected presenter with the availability
 * flag, then fills the field, wires listeners and sets accessibility descriptions in that order.
 * Text edits and checkbox changes are forwarded to the host activity, which must implement
 * Listener. The brute-force methods disable newsletter-related checkboxes and set
 * checkboxUpdatePending, and the next showError() call re-enables them and clears the flag.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.username

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import dagger.hilt.android.AndroidEntryPoint
import de.lorbevik.business.android.aldi_at_ahead.databinding.EditTextLayoutBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AccessibilityUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.KeyboardUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.RegistrationUserNameViewModel
import de.lorbevik.business.android.aldi_de.R
import javax.inject.Inject

@AndroidEntryPoint
class RegistrationUsernameFragment : HiltBaseFragment(), UsernameView {

    /**
     * Field-injected by Hilt during onAttach; used to initialise in onCreateView and by the root
     * view's click handler.
     */
    @Inject
    lateinit var presenter: RegistrationUserNamePresenter

    /**
     * Set in onAttach from the host context and cleared in onDetach; every use goes through ?. so
     * events arriving while it is null go nowhere.
     */
    private var listener: Listener? = null
    /**
     * Assigned in onCreateView; any method touching it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: EditTextLayoutBinding
    /**
     * Assigned only through showViewModel; showError(), enableCheckbox and both brute-force
     * methods read it, so that call must have happened before any of them runs.
     */
    private lateinit var viewModel: RegistrationUserNameViewModel
    // Set while a brute-force block message disables the newsletter checkboxes
    private var checkboxUpdatePending = false
    /**
     * Read from the arguments in onCreateView, defaulting to true when the key is missing but
     * staying false when there are no arguments at all. It decides whether the field takes focus
     * and gets a text listener, and whether the keyboard is hidden on resume.
     */
    private var usernameAvailable: Boolean = false

    /**
     * Callbacks into the host activity; onAttach rejects any context that does not implement this
     * interface.
     */
    interface Listener {

        fun onNewsLetterChanged(isChecked: Boolean)

        fun onDirectMarketingChanged(isChecked: Boolean)

        fun onCombinedCheckboxChanged(isChecked: Boolean)

        fun onTermsAndConditionsChanged(isChecked: Boolean)

        fun onNewsLetterDirectMarketingChanged(isChecked: Boolean)

        /**
         * Called from setupUsernameListener in place of attaching a text listener when
         * usernameAvailable is false.
         */
        fun onUsernameFieldUnavailable()

        /**
         * Receives the full current text of the input field on each change.
         */
        fun onUsernameChanged(username: String)

        fun onPrivacyPolicyChanged(isChecked: Boolean)
    }

    /**
     * Unchecks and disables a checkbox, greys its label and drops focus from the input field. If
     * the box was checked, unchecking fires its change listener, so the host hears that this
     * consent is now false.
     */
    private fun disableCheckbox(box: AppCompatCheckBox, view: AppCompatTextView) {
        box.isChecked = false
        box.isEnabled = false
        view.setTextColor(ContextCompat.getColor(requireContext(), R.color.disabled_grey))
        binding.inputLayout.clearFocus()
    }

    /**
     * Parses the HTML, trims trailing newlines, makes links inside clickable through
     * LinkMovementMethod and sets a transparent highlight so a tapped link leaves no coloured
     * background.
     */
    private fun setHtmlText(view: TextView, s: String) {
        view.text = TextFormatUtils.trimTrailingNewlines(TextFormatUtils.fromHtml(s))
        view.movementMethod = LinkMovementMethod.getInstance()
        view.highlightColor = Color.TRANSPARENT
    }

    /**
     * Re-enables a checkbox and restores its label colour without rechecking it, then unchecks
     * terms (iconTop), privacy (iconInfo) and, when registration terms are visible, direct
     * marketing (iconBottom). Those boxes' change listeners call showError() if their state
     * changes, and that happens while checkboxUpdatePending is still true.
     */
    private fun enableCheckbox(box: AppCompatCheckBox, view: AppCompatTextView) {
        box.isEnabled = true
        view.setTextColor(ContextCompat.getColor(requireContext(), R.color.checkBoxEnabled))

        if (viewModel.isRegistrationTermsVisible()) {
            binding.iconBottom.checkbox.isChecked = false
        }

        binding.iconTop.checkbox.isChecked = false
        binding.iconInfo.checkbox.isChecked = false
    }

    /**
     * Copies each label's current text into its checkbox's content description so screen readers
     * announce the label; onCreateView calls this after setupUsernameField has set the label
     * texts.
     */
    private fun setContentDescriptions() {
        binding.iconClear.checkbox.contentDescription = binding.iconClear.checkboxText.text
        binding.iconBottom.checkbox.contentDescription = binding.iconBottom.checkboxText.text
        binding.iconStart.checkbox.contentDescription = binding.iconStart.checkboxText.text
        binding.iconTop.checkbox.contentDescription = binding.iconTop.checkboxText.text
        binding.iconInfo.checkbox.contentDescription = binding.iconInfo.checkboxText.text
        binding.iconEnd.checkbox.contentDescription = binding.iconEnd.checkboxText.text
    }

    /**
     * Puts the username from the arguments into the field (empty when the key is missing), sets
     * the checkbox labels, then requests focus or clears it depending on usernameAvailable.
     */
    private fun setupUsernameField() {
        arguments?.apply {
            binding.inputLayout.setText(getString(ARGUMENT_REGISTRATION_TEXT, ""))

        }
        setCheckboxTexts()

        if (usernameAvailable) {
            // post defers the focus request until the view has been attached and laid out, which
            // has not happened yet while onCreateView runs.
            binding.inputLayout.post {
                binding.inputLayout.requestFocusDelayed(true)
            }
        } else {
            binding.inputLayout.clearFocus()
        }
    }

    /**
     * Label mapping: iconClear newsletter, iconBottom direct marketing, iconStart newsletter plus
     * marketing, iconTop terms, iconInfo privacy policy, iconEnd the combined direct marketing and
     * terms label. The focus handling after the labels matches setupUsernameField.
     */
    private fun setCheckboxTexts() {
        setHtmlText(binding.iconClear.checkboxText, getString(R.string.registration_newsletter_formattedlabel))
        setHtmlText(binding.iconBottom.checkboxText, getString(R.string.registration_direct_marketing_formattedlabel))
        setHtmlText(binding.iconStart.checkboxText, getString(R.string.registration_newsletter_marketing_formattedlabel))
        setHtmlText(binding.iconTop.checkboxText, getString(R.string.registration_termsconditions_formattedlabel))
        setHtmlText(binding.iconInfo.checkboxText, getString(R.string.registration_privacypolicy_formattedlabel))
        setHtmlText(binding.iconEnd.checkboxText, getString(R.string.registration_direct_marketing_termsconditions_formattedlabel))
        if (usernameAvailable) {
            binding.inputLayout.post {
                binding.inputLayout.requestFocusDelayed(true)
            }
        } else {
            binding.inputLayout.clearFocus()
        }
    }

    private fun setupUsernameListener() {
        // The text listener is attached only when the username field is available; otherwise the
        // host is told the field is unavailable. The checkboxes are bound in both cases.
        if (usernameAvailable) {
            // Every callback ends in showError(), so an edit, a focus gain or a clear request
            // re-enables checkboxes disabled by a brute-force block.
            binding.inputLayout.setListener(object : EditTextLayout.Listener {
                override fun onTextChange(text: String) {
                    listener?.onUsernameChanged(text)
                    showError()
                }

                override fun onFocusChange(hasFocus: Boolean) {
                    if (hasFocus) {
                        showError()
                    }
                }

                override fun onClearRequested() {
                    showError()
                }
            })
        } else {
            listener?.onUsernameFieldUnavailable()
        }
        bindCheckboxes()
    }

    /**
     * Restores the six checked states and the username text from the arguments before any checkbox
     * listener is attached, so these initial assignments do not reach the host. A missing boolean
     * key reads as false. With no listener, no checkbox listener is attached at all.
     */
    private fun bindCheckboxes() {
        arguments?.apply {
            binding.iconClear.checkbox.isChecked = getBoolean(ARGUMENT_NEWS_LETTER)
            binding.iconBottom.checkbox.isChecked = getBoolean(ARGUMENT_DIRECT_MARKETING)
            binding.iconStart.checkbox.isChecked = getBoolean(ARGUMENT_NEWS_LETTER_DIRECT_MARKETING)
            binding.iconTop.checkbox.isChecked = getBoolean(ARGUMENT_TERMS_AND_CONDITIONS)
            binding.iconInfo.checkbox.isChecked = getBoolean(ARGUMENT_PRIVACY_POLICY)
            binding.iconEnd.checkbox.isChecked = getBoolean(ARGUMENT_COMBINED_CHECKBOX)
            binding.inputLayout.setText(getString(ARGUMENT_REGISTRATION_TEXT))
        }
        listener?.apply {
            binding.iconClear.checkbox.setOnCheckedChangeListener { _, isChecked ->
                onNewsLetterChanged(isChecked)
            }

            binding.iconBottom.checkbox.setOnCheckedChangeListener { _, isChecked ->
                onDirectMarketingChanged(isChecked)
                // Direct marketing, terms and privacy changes also call showError(); newsletter,
                // newsletter-marketing and combined changes do not.
                showError()
            }

            binding.iconStart.checkbox.setOnCheckedChangeListener { _, isChecked ->
                onNewsLetterDirectMarketingChanged(isChecked)
            }

            binding.iconTop.checkbox.setOnCheckedChangeListener { _, isChecked ->
                onTermsAndConditionsChanged(isChecked)
                showError()
            }

            binding.iconInfo.checkbox.setOnCheckedChangeListener { _, isChecked ->
                onPrivacyPolicyChanged(isChecked)
                showError()
            }

            binding.iconEnd.checkbox.setOnCheckedChangeListener { _, isChecked ->
                onCombinedCheckboxChanged(isChecked)
            }
        }
        // A tap on the root view itself asks the presenter to move on to the next screen.
        binding.root.setOnClickListener {
            presenter.goToNextScreen()
        }
    }

    /**
     * Hands the model to the layout's data binding and keeps it for the visibility checks in
     * showError() and the brute-force methods.
     */
    override fun showViewModel(registrationUserNameViewModel: RegistrationUserNameViewModel) {
        binding.setEditTextViewModel(registrationUserNameViewModel)
        viewModel = registrationUserNameViewModel
    }

    /**
     * Undoes a brute-force block; with the flag unset it only resets the flag. Rating visible and
     * newsletter enabled: both labels hidden, iconClear and iconStart enabled, early return. Only
     * newsletter enabled: errorLabel hidden, iconClear enabled. Only rating visible: helperLabel
     * hidden, iconStart enabled. Neither: nothing visible changes, the flag is cleared.
     */
    override fun showError() {
        if (checkboxUpdatePending) {
            if (viewModel.isRatingVisible() && viewModel.isNewsLetterEnabled) {
                binding.errorLabel.visibility = View.GONE
                binding.helperLabel.visibility = View.GONE
                enableCheckbox(binding.iconClear.checkbox, binding.iconClear.checkboxText)
                enableCheckbox(binding.iconStart.checkbox, binding.iconStart.checkboxText)
                checkboxUpdatePending = false
                return
            }

            if (viewModel.isNewsLetterEnabled) {
                binding.errorLabel.visibility = View.GONE
                enableCheckbox(binding.iconClear.checkbox, binding.iconClear.checkboxText)
            } else if (viewModel.isRatingVisible()) {
                binding.helperLabel.visibility = View.GONE
                enableCheckbox(binding.iconStart.checkbox, binding.iconStart.checkboxText)
            }
        }
        checkboxUpdatePending = false
    }

    /**
     * Shows the message on the input field; only when that field is invisible or gone does the
     * message also appear in counterLabel as HTML, with the same text as its accessibility
     * description.
     */
    fun showError(error: String) {
        binding.inputLayout.showError(error)
        if (binding.inputLayout.visibility == View.INVISIBLE || binding.inputLayout.visibility == View.GONE) {
            TextFormatUtils.setHtmlText(binding.counterLabel, error)
            AccessibilityUtils.setDescription(binding.counterLabel, error)
            binding.counterLabel.visibility = View.VISIBLE
        }
    }

    /**
     * errorLabel pairs with iconClear when the newsletter is enabled and helperLabel with
     * iconStart when rating is visible. The flag is set before any branch, so even with neither
     * condition true the next showError() takes its reset path. Text and descriptions go to both
     * labels whichever were made visible.
     */
    fun showBruteForceBlockA() {
        checkboxUpdatePending = true
        if (viewModel.isRatingVisible() && viewModel.isNewsLetterEnabled) {
            binding.errorLabel.visibility = View.VISIBLE
            binding.helperLabel.visibility = View.VISIBLE
            disableCheckbox(binding.iconClear.checkbox, binding.iconClear.checkboxText)
            disableCheckbox(binding.iconStart.checkbox, binding.iconStart.checkboxText)
        } else if (viewModel.isNewsLetterEnabled) {
            binding.errorLabel.visibility = View.VISIBLE
            disableCheckbox(binding.iconClear.checkbox, binding.iconClear.checkboxText)
        } else if (viewModel.isRatingVisible()) {
            binding.helperLabel.visibility = View.VISIBLE
            disableCheckbox(binding.iconStart.checkbox, binding.iconStart.checkboxText)
        }
        binding.errorLabel.text = requireContext().getString(R.string.register_newslettererror_bruteForce_blockA_message)
        binding.helperLabel.text = requireContext().getString(R.string.register_newslettererror_bruteForce_blockA_message)
        AccessibilityUtils.setDescription(binding.errorLabel, requireContext().getString(R.string.register_newslettererror_bruteForce_blockA_message))
        AccessibilityUtils.setDescription(binding.helperLabel, requireContext().getString(R.string.register_newslettererror_bruteForce_blockA_message))
    }

    /**
     * Same flow as showBruteForceBlockA, using the block B message string.
     */
    fun showBruteForceBlockB() {
        checkboxUpdatePending = true
        if (viewModel.isRatingVisible() && viewModel.isNewsLetterEnabled) {
            binding.errorLabel.visibility = View.VISIBLE
            binding.helperLabel.visibility = View.VISIBLE
            disableCheckbox(binding.iconClear.checkbox, binding.iconClear.checkboxText)
            disableCheckbox(binding.iconStart.checkbox, binding.iconStart.checkboxText)
        } else if (viewModel.isNewsLetterEnabled) {
            binding.errorLabel.visibility = View.VISIBLE
            disableCheckbox(binding.iconClear.checkbox, binding.iconClear.checkboxText)
        } else if (viewModel.isRatingVisible()) {
            binding.helperLabel.visibility = View.VISIBLE
            disableCheckbox(binding.iconStart.checkbox, binding.iconStart.checkboxText)
        }
        binding.errorLabel.text = requireContext().getString(R.string.register_newslettererror_bruteForce_blockB_message)
        binding.helperLabel.text = requireContext().getString(R.string.register_newslettererror_bruteForce_blockB_message)
        AccessibilityUtils.setDescription(binding.errorLabel, requireContext().getString(R.string.register_newslettererror_bruteForce_blockB_message))
        AccessibilityUtils.setDescription(binding.helperLabel, requireContext().getString(R.string.register_newslettererror_bruteForce_blockB_message))
    }

    /**
     * Fails fast when the host does not implement Listener, before any callback could be needed.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context !is Listener) {
            throw IllegalStateException("$context must implement OnRegistrationUsernameListener")
        }
        this.listener = context
    }

    /**
     * Order matters: usernameAvailable is read before the presenter and the setup steps use it,
     * labels exist before setContentDescriptions copies them, and checkbox states are restored
     * before their listeners attach. The inflater is cloned with AppTheme so the layout uses that
     * style.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(
            inflater.cloneInContext(ContextThemeWrapper(activity, R.style.AppTheme)),
            R.layout.fragment_registration_username,
            container,
            false
        )
        arguments?.let {
            usernameAvailable = it.getBoolean(ARGUMENT_REGISTRATION_USERNAME_AVAILABLITY, true)
        }
        presenter.apply {
            initViewModel(usernameAvailable)
        }
        setupUsernameField()
        setupUsernameListener()
        setContentDescriptions()
        binding.inputLayout.setTitle(getString(R.string.textfield_user_label))
        binding.inputLayout.setHint(getString(R.string.textfield_user_placeholder))
        return binding.root
    }

    /**
     * Clearing the listener stops callbacks reaching a detached activity; the ?. calls elsewhere
     * then do nothing.
     */
    override fun onDetach() {
        super.onDetach()
        this.listener = null
    }

    /**
     * When the field is unavailable, the soft keyboard is hidden each time the fragment returns to
     * the foreground.
     */
    override fun onResume() {
        super.onResume()
        if (!usernameAvailable) {
            KeyboardUtils.hideKeyboardFromActivity(requireActivity(), binding.inputLayout)
        }
    }

    /**
     * Bundle keys shared by the factories below and the reads in onCreateView, setupUsernameField
     * and bindCheckboxes.
     */
    companion object Factory {
        private const val ARGUMENT_REGISTRATION_TEXT = "argument_registration_username"
        private const val ARGUMENT_REGISTRATION_USERNAME_AVAILABLITY = "argument_registration_usernamefiled_availablity"
        private const val ARGUMENT_NEWS_LETTER = "argument_news_letter"
        private const val ARGUMENT_DIRECT_MARKETING = "argument_direct_marketing"
        private const val ARGUMENT_NEWS_LETTER_DIRECT_MARKETING = "argument_news_letter_direct_marketing"
        private const val ARGUMENT_PRIVACY_POLICY = "argument_privacy_policy"
        private const val ARGUMENT_TERMS_AND_CONDITIONS = "argument_terms_and_conditions"
        private const val ARGUMENT_COMBINED_CHECKBOX = "argument_combined_checkbox"

        /**
         * Stores only username and availability, so bindCheckboxes reads every checkbox key as
         * false.
         */
        fun newInstance(username: String, usernameAvailable: Boolean) =
            RegistrationUsernameFragment().apply {
                arguments = Bundle().apply {
                    putString(ARGUMENT_REGISTRATION_TEXT, username)
                    putBoolean(ARGUMENT_REGISTRATION_USERNAME_AVAILABLITY, usernameAvailable)
                }
            }

        /**
         * Stores all six checkbox states as well, letting the caller open the step with those
         * boxes already set.
         */
        fun newInstanceWithSettings(
            username: String,
            usernameAvailable: Boolean,
            newsLetter: Boolean,
            directMarketing: Boolean,
            newsLetterDirectMarketing: Boolean,
            privacyPolicy: Boolean,
            termsAndCondition: Boolean,
            combinedCheckbox: Boolean
        ) =
            RegistrationUsernameFragment().apply {
                arguments = Bundle().apply {
                    putString(ARGUMENT_REGISTRATION_TEXT, username)
                    putBoolean(ARGUMENT_REGISTRATION_USERNAME_AVAILABLITY, usernameAvailable)
                    putBoolean(ARGUMENT_NEWS_LETTER, newsLetter)
                    putBoolean(ARGUMENT_DIRECT_MARKETING, directMarketing)
                    putBoolean(ARGUMENT_NEWS_LETTER_DIRECT_MARKETING, newsLetterDirectMarketing)
                    putBoolean(ARGUMENT_PRIVACY_POLICY, privacyPolicy)
                    putBoolean(ARGUMENT_TERMS_AND_CONDITIONS, termsAndCondition)
                    putBoolean(ARGUMENT_COMBINED_CHECKBOX, combinedCheckbox)
                }
            }
    }
}
