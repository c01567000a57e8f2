/*
 * Renders a review form for a product or recipe and forwards what the user enters to
 * RatingWritePresenter, which answers through the WriteRatingView overrides here to show field
 * errors, dialogs, star states and checkbox highlights. Setup is split across overridden base
 * hooks: setupToolbar sets texts, collects the five star views and builds the two spinners;
 * bindListeners wires stars, submit, checkboxes, text fields and the keyboard listener and reads a
 * config JSON; onViewsBound sets accessibility text; loadData asks the presenter for the catalog
 * entry named in the arguments. The companion object holds state shared by every instance: the
 * draft given to newInstance, and the toolbar model that showMessage edits. The keyboard listener
 * is added in onResume and removed in onPause, and hides or reveals the bottom bar from the
 * visible window height.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating.write

import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.widget.AdapterView
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.CompoundButtonCompat
import androidx.databinding.Observable
import de.lorbevik.business.android.aldi_at_ahead.databinding.FormBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.adapters.SpinnerItemSelectionListener
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextNormalLayout
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.adapters.VariantOptionAdapter
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AccessibilityUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ContentType
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DialogHelper
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.KeyboardUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.WindowUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ButtonViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.rating.ReviewViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.rating.StarRatings
import de.lorbevik.business.android.aldi_at_ahead.utils.TimeAndAssetUtils
import de.lorbevik.business.android.aldi_de.R
import timber.log.Timber
import java.io.IOException
import javax.inject.Inject

class WriteRatingFragment : WriteRatingFragmentBase<FormBinding>(), WriteRatingView {

    /**
     * The JVM getter is renamed because a property named presenter would otherwise produce
     * getPresenter(), which would clash with the getPresenter() override below that returns
     * BasePresenter. Being lateinit, the presenter must be injected before any listener or hook
     * here touches it.
     */
    @Inject
    @get:JvmName("getRatingWritePresenter")
    lateinit var presenter: RatingWritePresenter
    private lateinit var ageDropdownAdapter: VariantOptionAdapter
    private lateinit var genderDropdownAdapter: VariantOptionAdapter

    /**
     * Filled in setupToolbar with the five star ImageViews in order. The index in this list plus
     * one is the rating value that both the star click listeners and the accessibility dialog send
     * to the presenter.
     */
    private val starViews: MutableList<ImageView> = ArrayList()

    /**
     * Stays unassigned if reading the config JSON fails, so it is always read through an
     * isInitialized check.
     */
    private lateinit var bvConfigData: String

    private lateinit var binding: FormBinding

    /**
     * Built in setupKeyboardListener, which bindListeners calls. onResume reads it, so
     * bindListeners must run first or the lateinit access throws.
     */
    private lateinit var keyboardLayoutListener: OnGlobalLayoutListener

    override fun hideKeyboard() {
        // currentFocus can be null when no view holds focus; the call still goes to KeyboardUtils
        // with that null.
        KeyboardUtils.hideKeyboardFromActivity(requireActivity(), requireActivity().currentFocus)
    }

    private fun setupAge() {
        // The option list is kept in a local variable so the selection listener below can
        // bounds-check positions against the same list the adapter was built from.
        val ageOptions: MutableList<String> = resources.getStringArray(R.array.ageDropDown).toMutableList()
        ageDropdownAdapter = VariantOptionAdapter(
            requireContext(),
            R.layout.view_product_variant_item_enabled, ageOptions, getString(R.string.writerate_choose_label), "WriteRating"
        )
        ageDropdownAdapter.setDropDownViewResource(R.layout.view_product_variant_dropdown)
        with(binding) {
            countrySpinner.adapter = ageDropdownAdapter
            // Every selection, including the one a Spinner reports when its adapter is first set,
            // hides the keyboard and marks the chosen row in the adapter.
            countrySpinner.onItemSelectedListener = object : SpinnerItemSelectionListener() {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // The ENTER and EXIT callbacks bracket the handler. The catch block calls EXIT
                    // before rethrowing, so each ENTER is paired with an EXIT even when the
                    // handler throws.
                    com.dynatrace.android.callback.Callback.onItemSelected_ENTER(view, position)
                    try {
                        super.onItemSelected(parent, view, position, id)
                        hideKeyboard()
                        // selectPosition is only called for a position that indexes ageOptions;
                        // any other position is ignored, and an empty list ignores everything.
                        if (ageOptions.isNotEmpty() && ageOptions.size > position) {
                            ageDropdownAdapter.selectPosition(position)
                        }
                        com.dynatrace.android.callback.Callback.onItemSelected_EXIT()
                    } catch (t: Throwable) {
                        com.dynatrace.android.callback.Callback.onItemSelected_EXIT()
                        throw t
                    }
                }
            }
        }
    }

    private fun setupGender() {
        // Same pattern as setupAge, but for stateSpinner and the gender string array. The bounds
        // check is against genderOptions.
        val genderOptions: MutableList<String> = resources.getStringArray(R.array.genderDropDown).toMutableList()
        genderDropdownAdapter = VariantOptionAdapter(
            requireContext(),
            R.layout.view_product_variant_item_enabled, genderOptions, getString(R.string.writerate_choose_label), "WriteRating"
        )
        genderDropdownAdapter.setDropDownViewResource(R.layout.view_product_variant_dropdown)
        with(binding) {
            stateSpinner.adapter = genderDropdownAdapter
            stateSpinner.onItemSelectedListener = object : SpinnerItemSelectionListener() {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    com.dynatrace.android.callback.Callback.onItemSelected_ENTER(view, position)
                    try {
                        super.onItemSelected(parent, view, position, id)
                        hideKeyboard()
                        if (genderOptions.isNotEmpty() && genderOptions.size > position) {
                            genderDropdownAdapter.selectPosition(position)
                        }
                        com.dynatrace.android.callback.Callback.onItemSelected_EXIT()
                    } catch (t: Throwable) {
                        com.dynatrace.android.callback.Callback.onItemSelected_EXIT()
                        throw t
                    }
                }
            }
        }
    }

    override fun showDiscardDialog() {
        // One action label per collected star, numbered from 1. With five stars the labels are the
        // add-action string formatted with 1 to 5. If starViews is still empty, the dialog has no
        // items.
        val starActions = Array(
            starViews.size
        ) { position -> getString(R.string.writerate_accessibilitystaraction_label_add, position + 1) }
        val discardAlertDialog = AlertDialog.Builder(ContextThemeWrapper(activity, R.style.AppTheme))
            .setTitle(getString(R.string.writerate_accessibilityratingactions_label))
            .setItems(
                starActions
            ) { _, clickedPosition: Int ->
                if (clickedPosition >= 0) {
                    // Item indexes are zero-based, so tapping the third entry (index 2) reports a
                    // rating of 3, matching what a tap on the third star view sends.
                    presenter.onRatingChanged(clickedPosition + 1)
                }
            }
            .create()
        discardAlertDialog.show()
    }

    override fun close() {
        goBack()
    }

    override fun clearInput() {
        // Shows the empty-username error text under zipLayout, the field that setupFields fills
        // with the draft's username.
        binding.zipLayout.showError(getString(R.string.writerate_usernameemptyerror_label))
    }

    override fun showError() {
        binding.zipLayout.showError(getString(R.string.writerate_usernamewrongerror_label))
    }

    override fun showUsernameInvalidError() {
        binding.zipLayout.showError(getString(R.string.writerate_usernameinvaliderror_label))
    }

    override fun showEmailWrongError() {
        binding.emailLayout.showError(getString(R.string.writerate_emailaddresswrongerror_label))
    }

    override fun showLoadingIndicator() {
        // Shows the capital-letters email error text under emailLayout. The email listener
        // forwards each edit to presenter.onEmailCapsChanged.
        binding.emailLayout.showError(getString(R.string.login_email_capital_error_label))
    }

    override fun showUploadProgress() {
        // Shows the empty-email error text under emailLayout.
        binding.emailLayout.showError(getString(R.string.writerate_emailaddressemptyerror_label))
    }

    override fun showRatingError(show: Boolean) {
        // addressText holds the empty-stars error set in setupToolbar, so this only toggles its
        // visibility.
        binding.addressText.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun onStarsRowClick(@Suppress(
        "UNUSED_PARAMETER"
    )view: View) {
        // The row click only acts while accessibility is enabled. Otherwise taps land on the
        // individual star views, which bindListeners wires.
        if (AccessibilityUtils.isAccessibilityEnabled(requireContext())) {
            presenter.onLoginRequired()
        }
    }

    private fun setupKeyboardListener() {
        keyboardLayoutListener =
            OnGlobalLayoutListener {
                val r = Rect()
                binding.root.getWindowVisibleDisplayFrame(r)
                val screenHeight = binding.root.rootView.height

                // r.bottom is the position above soft keypad or device button.
                // if keypad is shown, the r.bottom is smaller than that before.
                val keypadHeight = screenHeight - r.bottom
                // The 15% threshold separates a soft keyboard from smaller insets. For a 2000 px
                // root view, r.bottom 1400 gives 600 px, more than 300, so the bottom bar is
                // hidden; r.bottom 1900 gives 100 px, so a reveal is posted.
                if (keypadHeight > screenHeight * 0.15) {
                    hideBottomBar()
                } else {
                    // Keyboard is gone
                    Handler(Looper.getMainLooper()).postDelayed({ revealBottomBar() }, 100)
                }
            }
    }

    private fun setupCheckBoxChangeListeners() {
        with(binding) {
            newsletterCheckBox.setOnCheckedChangeListener { _, isChecked ->
                hideKeyboard()
                // The newsletter checkbox state goes to onTextFocusChanged. The presenter answers
                // through setPhotoUploadEnabled, which styles this same checkbox.
                presenter.onTextFocusChanged(isChecked)
            }
            termsCheckBox.setOnCheckedChangeListener { _, isChecked ->
                hideKeyboard()
                // The terms checkbox state goes to setSubmitting. setSubmitEnabled is the view
                // method that tints this checkbox and shows phoneText.
                presenter.setSubmitting(isChecked)
            }
        }
    }

    private fun setupFields() {
        with(binding) {
            // reviewDraft is the companion value from the most recent newInstance call, shared by
            // all instances. When it is non-null, its title, body and username prefill three
            // fields and its helpfulCount is sent to the presenter as the star value.
            if (reviewDraft != null) {
                lastNameLayout.text = reviewDraft!!.title
                firstNameLayout.text = reviewDraft!!.body
                zipLayout.text = reviewDraft!!.username
                presenter.onStarsClicked(reviewDraft!!.helpfulCount)
            }
            lastNameLayout.setListener(
                object : EditTextNormalLayout.Listener {
                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        // The title field only trims its input through TextFormatUtils; focus and
                        // edit events are ignored.
                        TextFormatUtils.trimInputToLayout(s, count, lastNameLayout)
                    }

                    override fun onFocusChange(hasFocus: Boolean) {}
                    override fun onTextEdited(text: String) {}
                }
            )
            emailLayout.setListener(
                object : EditTextNormalLayout.Listener {
                    override fun onTextEdited(email: String) {
                        // Only the email field reports finished edits to the presenter; the other
                        // fields leave onTextEdited empty.
                        presenter.onEmailCapsChanged(email)
                    }

                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        TextFormatUtils.trimInputToLayout(s, count, emailLayout)
                    }

                    override fun onFocusChange(hasFocus: Boolean) {}
                }
            )
            zipLayout.setListener(
                object : EditTextNormalLayout.Listener {
                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        // The check reads the layout's current text, and if it holds any space the
                        // layout strips spaces from s. The length trim then runs whether or not
                        // spaces were found.
                        if (zipLayout.text.contains(" ")) {
                            zipLayout.stripSpaces(s.toString())
                        }
                        TextFormatUtils.trimInputToLayout(s, count, zipLayout)
                    }

                    override fun onFocusChange(hasFocus: Boolean) {}
                    override fun onTextEdited(text: String) {}
                }
            )
            firstNameLayout.setListener(object : EditTextNormalLayout.Listener {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    TextFormatUtils.trimInputToLayout(s, count, firstNameLayout)
                }

                override fun onFocusChange(hasFocus: Boolean) {}
                override fun onTextEdited(text: String) {
                }
            })
        }
    }

    private fun setupSpinners() {
        with(binding) {
            // Both helpers assign the adapters and selection listeners to countrySpinner and
            // stateSpinner. The age list goes to countrySpinner and the gender list to
            // stateSpinner.
            setupAge()
            setupGender()
        }
    }

    private fun setupSubmitClick() {
        binding.saveButton.setOnClickListener { view ->
            com.dynatrace.android.callback.Callback.onClick_ENTER(view)
            try {
                // The trimmed email is written back to the field before it is read again below, so
                // the presenter and the screen see the same value.
                binding.emailLayout.text = binding.emailLayout.text.trim()
                // Age and gender are passed as spinner positions, not option strings. The config
                // string falls back to empty when the JSON read in bindListeners failed.
                presenter.submitReview(
                    binding.lastNameLayout.text,  // title
                    binding.firstNameLayout.text,  // review
                    binding.countrySpinner.selectedItemPosition,  // age
                    binding.stateSpinner.selectedItemPosition,  // gender
                    binding.zipLayout.text,  // username
                    binding.emailLayout.text,  // Email
                    binding.termsCheckBox.isChecked,
                    binding.newsletterCheckBox.isChecked,
                    if (::bvConfigData.isInitialized) bvConfigData else ""
                )
                hideKeyboard()
                com.dynatrace.android.callback.Callback.onClick_EXIT()
            } catch (t: Throwable) {
                com.dynatrace.android.callback.Callback.onClick_EXIT()
                throw t
            }
        }
    }

    override fun onViewsBound() {
        super.onViewsBound()
        with(binding) {
            // Any property change on the stars block's binding hides the keyboard, so changing the
            // rating closes an open keyboard.
            infoBlock.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    hideKeyboard()
                }
            })
            // The row-level click exists for accessibility; onStarsRowClick ignores it when
            // accessibility is off.
            infoBlock.root.setOnClickListener { view ->
                com.dynatrace.android.callback.Callback.onClick_ENTER(view)
                try {
                    onStarsRowClick(view)
                    com.dynatrace.android.callback.Callback.onClick_EXIT()
                } catch (t: Throwable) {
                    com.dynatrace.android.callback.Callback.onClick_EXIT()
                    throw t
                }
            }
            // Starts with the not-rated description. showRatingScore replaces it whenever the
            // presenter reports a score.
            infoBlock.root.contentDescription = getString(R.string.writerate_accessibilityselectedstars_label_notrated)
            AccessibilityUtils.setActionLabel(infoBlock.root, getString(R.string.accessibility_dialogopenactions_label))
            newsletterCheckBox?.contentDescription = getString(R.string.writerate_accessibilityterms_checkbox)
            termsCheckBox?.contentDescription = getString(R.string.writerate_dataprivacy_formattedlabel)
        }
    }

    override fun showRatingScore(starCount: Int) {
        // A count of 0 selects the not-rated text. Any other count is formatted into the rated
        // text, so 4 gives the rated label with 4.
        val accessibilityRatingText = if (starCount == 0) {
            getString(R.string.writerate_accessibilityselectedstars_label_notrated)
        } else {
            getString(R.string.writerate_accessibilityselectedstars_label_rated, starCount)
        }
        binding.infoBlock.root.contentDescription = accessibilityRatingText
    }

    override fun showReviewState(ratingStarsViewModel: StarRatings) {
        binding.infoBlock.setRatingViewModel(ratingStarsViewModel)
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        // enabled shows phoneText and swaps the terms checkbox tint to the error color states.
        // false hides the text and restores the normal tint.
        binding.phoneText.visibility = if (enabled) View.VISIBLE else View.GONE
        CompoundButtonCompat.setButtonTintList(
            binding.termsCheckBox, ResourcesCompat.getColorStateList(
                resources,
                if (enabled) R.color.checkbox_color_states_error else R.color.checkbox_color_states,
                null
            )
        )
    }

    override fun setPhotoUploadEnabled(enabled: Boolean) {
        // Mirrors setSubmitEnabled for hintText and the newsletter checkbox.
        binding.hintText.visibility = if (enabled) View.VISIBLE else View.GONE
        CompoundButtonCompat.setButtonTintList(binding.newsletterCheckBox, ResourcesCompat.getColorStateList(resources, if (enabled) R.color.checkbox_color_states_error else R.color.checkbox_color_states, null))
    }

    override fun onFragmentResumed() {
        super.onFragmentResumed()
        // The status bar style is set again on resume and on visibility, and onResume sets it too.
        setStatusBarStyle(R.color.midBlue, false)
    }

    override fun onFragmentVisible() {
        super.onFragmentVisible()
        setStatusBarStyle(R.color.midBlue, false)
    }

    override fun hideLoadingIndicator() {
        // Shows the duplicate-review error in a single-button dialog. No action or secondary
        // button is passed.
        val dialog = DialogHelper.createBaseDialog(
            requireActivity(),
            getString(R.string.popup_writereviewtitle_label),
            SpannableString(getString(R.string.label_duplicatereview_error)),
            getString(R.string.popup_writereviewok_label),
            null,
            false,
            null
        )
        dialog.show()
    }

    override fun showSubmissionError() {
        val dialog = DialogHelper.createBaseDialog(
            requireActivity(),
            getString(R.string.popup_writereviewtitle_label),
            SpannableString(getString(R.string.label_genericreview_error)),
            getString(R.string.popup_writereviewok_label),
            null,
            false,
            null
        )
        dialog.show()
    }

    override fun showSuccess() {
        // Both the primary and the secondary action call onLoadingDismissed, so closing the
        // success dialog either way reaches the presenter the same way.
        val dialog = DialogHelper.createOfflineDialogWithSecondary(
            requireActivity(),
            getString(R.string.popup_writereviewtitle_label),
            getString(R.string.popup_writereviewtext_label),
            getString(R.string.popup_writereviewok_label),
            { presenter.onLoadingDismissed() },
            { presenter.onLoadingDismissed() }
        )
        dialog.show()
    }

    override fun setupToolbar() {
        super.setupToolbar()
        // Resize mode is set on the activity here, and the keyboard listener measures the visible
        // frame after each layout.
        WindowUtils.setAdjustResizeMode(requireActivity(), binding.root)
        // The add order fixes each star's index: star1 is index 0 and rating 1, and star5 is index
        // 4 and rating 5. bindListeners depends on this list already being filled.
        starViews.add(binding.infoBlock.star1)
        starViews.add(binding.infoBlock.star2)
        starViews.add(binding.infoBlock.star3)
        starViews.add(binding.infoBlock.star4)
        starViews.add(binding.infoBlock.star5)
        binding.confirmText.text = TextFormatUtils.trimTrailingNewlines(
            TextFormatUtils.fromHtml(
                String.format(
                    getString(R.string.writerate_marketingname_formattedlabel),
                    if (arguments != null) requireArguments().getString(ARGUMENT_MARKETING_NAME) else ""
                )
            )
        )
        binding.cancelText.text = TextFormatUtils.trimTrailingNewlines(
            TextFormatUtils.fromHtml(
                getString(R.string.writerate_requiredfieldinfo_label)
            )
        )
        binding.phoneText.text = getString(R.string.writerate_dataprivacyerror_formattedlabel)
        binding.hintText.text = getString(R.string.writerate_termsconditions_formattedlabel)
        binding.timeText.text = TextFormatUtils.trimTrailingNewlines(
            TextFormatUtils.fromHtml(
                getString(R.string.writerate_starstitle_formattedlabel)
            )
        )
        binding.dateText.text = getString(R.string.writerate_starsextrainfo_label)
        binding.addressText.text = getString(R.string.writerate_starsemptyerror_label)
        binding.infoText.text = getString(R.string.writerate_emailaddressinfo_label)
        binding.firstNameLayout.setHint(getString(R.string.writerate_review_placeholder))
        binding.firstNameLayout.setTitle(getString(R.string.writerate_review_label))
        binding.zipLayout.setHint(getString(R.string.writerate_username_placeholder))
        binding.zipLayout.setTitle(
            TextFormatUtils.trimTrailingNewlines(
                TextFormatUtils.fromHtml(
                    getString(R.string.writerate_username_formattedlabel, 4)
                )
            )
        )
        binding.lastNameLayout.setHint(getString(R.string.writerate_reviewtitle_placeholder))
        binding.lastNameLayout.setTitle(getString(R.string.writerate_reviewtitle_label))
        binding.emailLayout.setHint(getString(R.string.writerate_emailaddress_placeholder))
        binding.emailLayout.setTitle(
            TextFormatUtils.trimTrailingNewlines(
                TextFormatUtils.fromHtml(
                    getString(R.string.writerate_emailaddresstitle_formattedlabel)
                )
            )
        )
        binding.setErrorMessage(getString(R.string.writerate_submit_button))
        val style = ButtonViewModel.createBuilder()
            .setBackgroundColor(R.color.midBlue)
            .setTextColor(R.color.white)
        val accessibilitySource = getString(R.string.accessibility_back_button)
        val toolbarViewModel1 = style.setLeftIcon(R.drawable.icon_arrow_left_white, accessibilitySource).build()

        // Stored in the companion so showMessage can later change the title and badge of the model
        // that showToolbar displays.
        toolbarViewModel = toolbarViewModel1
        showToolbar(toolbarViewModel1)
        val helpful = TextFormatUtils.fromHtml(getString(R.string.writerate_dataprivacy_formattedlabel))
        val termsAndConditions = TextFormatUtils.fromHtml(getString(R.string.writerate_termsconditions_formattedlabel))
        binding.nameText.text = TextFormatUtils.trimTrailingNewlines(helpful)
        binding.helperText.text = TextFormatUtils.trimTrailingNewlines(termsAndConditions)
        // LinkMovementMethod makes the links inside the HTML-built privacy and terms texts
        // clickable.
        binding.nameText.movementMethod = LinkMovementMethod.getInstance()
        binding.helperText.movementMethod = LinkMovementMethod.getInstance()
        // The spinners are created here, after the binding exists, because setupAge and
        // setupGender assign to binding views.
        setupSpinners()
        setToolbarListener(object : ToolbarListener() {
            override fun onLeftIconClick() {
                hideKeyboard()
                super.onLeftIconClick()
            }
        })
    }
    override fun loadData() {
        // From Android 13 the typed getSerializable overload is used; earlier versions use the
        // untyped call and a cast. In both paths a missing item id is interpolated as the text
        // "null", and a missing or wrong-typed catalog type throws on the cast.
        if (PermissionUtils.isAndroid13OrLater()) {
            presenter.loadCatalog(
                requireArguments().getSerializable(ARGUMENT_CATALOG_TYPE, ContentType::class.java) as ContentType,
                "${requireArguments().getString(ARGUMENT_ITEM_ID)}"
            )
        } else {
            presenter.loadCatalog(requireArguments().getSerializable(ARGUMENT_CATALOG_TYPE) as ContentType, "${requireArguments().getString(ARGUMENT_ITEM_ID)}")
        }
    }

    override fun showMessage(type: ContentType) {
        // PRODUCT gets the product title; every other ContentType gets the recipe title. Both
        // branches show the badge.
        if (type == ContentType.PRODUCT) {
            toolbarViewModel.badgeVisible = true
            toolbarViewModel.text = getString(R.string.writerate_producttitle_label)
        } else {
            toolbarViewModel.badgeVisible = true
            toolbarViewModel.text = getString(R.string.writerate_recipetitle_label)
        }
    }

    override fun setBinding(binding: FormBinding) {
        this.binding = binding
    }

    override fun bindListeners() {
        super.bindListeners()
        // Only views already in starViews get a listener, so a star added later would not report
        // clicks.
        starViews.forEachIndexed { position, star ->
            star.setOnClickListener { view ->
                com.dynatrace.android.callback.Callback.onClick_ENTER(view)
                try {
                    presenter.onRatingChanged(position + 1)
                    com.dynatrace.android.callback.Callback.onClick_EXIT()
                } catch (t: Throwable) {
                    com.dynatrace.android.callback.Callback.onClick_EXIT()
                    throw t
                }
            }
        }
        // On IOException the error is only logged and bvConfigData stays unassigned; the submit
        // click then passes an empty string.
        try {
            // The config JSON is read once per bindListeners call, on the calling thread.
            bvConfigData = TimeAndAssetUtils.readConfigJson(requireContext())
        } catch (e: IOException) {
            Timber.d(e)
        }

        // These run after the config read. setupFields may send the draft's star value to the
        // presenter, so the presenter must already be usable here.
        setupSubmitClick()
        setupKeyboardListener()
        setupCheckBoxChangeListeners()
        setupFields()
    }

    override fun onResume() {
        super.onResume()
        // The listener is added here and removed in onPause, so it is attached only while the
        // fragment is resumed.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(keyboardLayoutListener)
        setStatusBarStyle(R.color.midBlue, false)
    }

    override fun onPause() {
        super.onPause()
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(keyboardLayoutListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Before Android 11 the fragment switches to AppTheme2; later versions keep the base
        // theme.
        if (!PermissionUtils.isAndroid11OrLater()) {
            setThemeResId(R.style.AppTheme2)
        }
    }

    override fun onStop() {
        super.onStop()
        // The bottom bar is revealed on stop, so leaving while the keyboard listener has hidden it
        // does not keep it hidden on the next screen.
        revealBottomBar()
    }

    override fun getLayoutId(): Int = R.layout.fragment_rating_write

    override fun getPresenter(): BasePresenter<*, *> = presenter

    companion object {

        private const val ARGUMENT_CATALOG_TYPE = "argument_catalog_type"
        private const val ARGUMENT_ITEM_ID = "argument_item_id"
        private const val ARGUMENT_MARKETING_NAME = "argument_marketing_name"

        /**
         * Companion-held and assigned in setupToolbar, so showMessage needs setupToolbar to have
         * run on some instance first.
         */
        private lateinit var toolbarViewModel: ButtonViewModel
        /**
         * Shared by every instance and overwritten by each newInstance call, including with null,
         * which clears the prefill for the next fragment.
         */
        private var reviewDraft: ReviewViewModel? = null

        /**
         * The catalog type, item id and marketing name go into the arguments Bundle, which
         * loadData and setupToolbar read. The draft goes into the companion field instead of the
         * Bundle.
         */
        fun newInstance(id: String, marketingName: String, type: ContentType, reviewViewModel: ReviewViewModel?): WriteRatingFragment {
            reviewDraft = reviewViewModel

            val fragment = WriteRatingFragment()
            val arguments = Bundle()
            arguments.putSerializable(ARGUMENT_CATALOG_TYPE, type)
            arguments.putString(ARGUMENT_ITEM_ID, id)
            arguments.putString(ARGUMENT_MARKETING_NAME, marketingName)
            fragment.arguments = arguments
            return fragment
        }
    }
}
