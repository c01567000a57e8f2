/*
 * Shows the user's favourite store on a settings screen as the view side of a presenter: onStart
 * asks the presenter to load, and the presenter calls back into showStore, showSetStoreDialog,
 * showServerErrorMessage and the other view methods to fill the layout. The binding holds two
 * sub-layouts, storeDetails for regular stores and closedStoreDetails for click-and-collect
 * stores, and showStore makes exactly one of them visible. Taps are wired in bindListeners and
 * forwarded to presenter methods. Optional note views start hidden through hideOptionalViews and
 * are shown only when non-blank text arrives.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.storesettings

import android.animation.LayoutTransition
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import de.lorbevik.business.android.aldi_at_ahead.databinding.BaseStoreDetailsBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.StoreTracker
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.base.BaseFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.PerformSearchFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AccessibilityUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.SearchContentType
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DialogHelper
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ShareUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.StoreResourceMapper
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.WindowUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.AlertBanner
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ButtonViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.store.StoreDetailViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.adapters.LayoutTransitionListener
import de.lorbevik.business.android.aldi_de.R
import javax.inject.Inject

class StoreSettingsFragment : StoreSettingsHiltFragment<BaseStoreDetailsBinding>(),
    StoreSettingsView, StoreSettingsListener {

    /**
     * The getter is renamed for the JVM because a default getPresenter() returning
     * StoreSettingsPresenter would clash with the getPresenter() override below, which has the
     * same JVM signature but returns BasePresenter.
     */
    @Inject
    @get:JvmName("storeSettingsPresenter")
    lateinit var presenter: StoreSettingsPresenter

    /**
     * Assigned only through setBinding; any view method that runs before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: BaseStoreDetailsBinding

    /**
     * Created in setupToolbar, so setToolbarShareVisible must not run before the toolbar has been
     * set up.
     */
    private lateinit var toolbarViewModel: ButtonViewModel

    override fun setBinding(binding: BaseStoreDetailsBinding) {
        this.binding = binding
    }

    override fun getLayoutId() = R.layout.fragment_settings_store

    override fun onRetryClicked() {
        presenter.onRetryClicked()
    }

    /**
     * The screen reloads on every start, including each return from the background, and not only
     * when the fragment is first created.
     */
    override fun onStart() {
        super.onStart()
        presenter.loadScreen()
    }

    /**
     * The banner carries only a primary button; showServerErrorMessage uses a secondary button
     * instead, and both go through applyAlertBannerWithButtons.
     */
    override fun showSetStoreDialog() {
        val alert = AlertBanner.builder()
            .setIcon(R.drawable.ic_circle_location)
            .setHeaderText(getString(R.string.favoritestore_setstore_label))
            .setFooterText(getString(R.string.favoritestore_storedescription_label))
            .setPrimaryButtonText(getString(R.string.favoritestore_searchstore_button))
            .build()
        applyAlertBannerWithButtons(alert)
    }

    override fun openSearchStore() {
        // Opens the search with SearchContentType.STORE; all other arguments are empty, false or null.
        showFragmentOnce(
            PerformSearchFragment.newInstance(
                SearchContentType.STORE,
                false,
                "",
                false,
                null,
                false,
                "",
                false,
                ""
            ), "PerformSearchFragment", true
        )
    }

    /**
     * Confirming the dialog runs onRetryAction, which asks the presenter to refresh the store
     * title.
     */
    override fun showConfirmDialog() {
        DialogHelper.createSharingDialog(
            requireActivity(),
            { onRetryAction() }
        ).show()
    }

    /**
     * Only the text differs between the two branches; both use the same message id, INFO style, no
     * extra argument and the value 4000.
     */
    override fun showFavouriteUpdatedMessage(isSet: Boolean) {
        if (isSet)
            showInfoMessage(
                "favourite_store_settings_message_id",
                InfoMessageContainer.MessageStyle.INFO,
                getString(R.string.storelocatordetail_favouriteupdated_label),
                null,
                4000
            )
        else
            showInfoMessage(
                "favourite_store_settings_message_id",
                InfoMessageContainer.MessageStyle.INFO,
                getString(R.string.favoritestore_removed_message_label),
                null,
                4000
            )
    }

    override fun showServerErrorMessage() {
        val alert = AlertBanner.builder()
            .setIcon(R.drawable.ic_purple_alert)
            .setHeaderText(getString(R.string.servererror_title_label))
            .setFooterText(getString(R.string.servererror_description_label))
            .setSecondaryButtonText(getString((R.string.servererror_tryagain_button)))
            .build()
        applyAlertBannerWithButtons(alert)

    }

    /**
     * Blank input such as "  " trims to empty and leaves closureSecondView untouched, so it stays
     * hidden unless it was shown earlier.
     */
    override fun showAddressNote(comment: String) {
        if (comment.trim().isNotEmpty()) {
            binding.closedStoreDetails.closureSecondView.visibility = View.VISIBLE
            binding.closedStoreDetails.closureSecondView.text = comment
        }
    }

    /**
     * priceText and dividerComments appear together, and only when the comment has non-whitespace
     * text.
     */
    override fun showDescriptionNote(comment: String) {
        if (comment.trim().isNotEmpty()) {
            binding.storeDetails.priceText.visibility = View.VISIBLE
            binding.storeDetails.dividerComments.visibility = View.VISIBLE
            binding.storeDetails.priceText.text = comment
        }
    }

    /**
     * The favourite button is updated first, for whichever layout matches the click-and-collect
     * flag, before that layout is made visible and bound.
     */
    override fun showStore(storeViewModel: StoreDetailViewModel) {
        updateFavouriteButton(storeViewModel.isEnabled, storeViewModel.isClickAndCollect)
        if (storeViewModel.isClickAndCollect) {
            binding.storeDetails.root.visibility = View.GONE
            binding.closedStoreDetails.root.visibility = View.VISIBLE
            binding.closedStoreDetails.setStoreViewModel(storeViewModel)
            // A null or blank blockingReason fails this check, so the closure view keeps its
            // earlier state.
            if (storeViewModel.blockingReason?.trim()?.isNotEmpty() == true) {
                binding.closedStoreDetails.closureSecondView.visibility = View.VISIBLE
                binding.closedStoreDetails.closureSecondView.text = storeViewModel.blockingReason
            }
        } else {
            binding.closedStoreDetails.root.visibility = View.GONE
            binding.storeDetails.root.visibility = View.VISIBLE
            binding.storeDetails.setViewModel(storeViewModel)
            // Services fill container and opening times fill secondaryItemContainer, each inflated
            // from its own item layout.
            binding.storeDetails.container.bindItems(101, storeViewModel.services, R.layout.view_store_service_item)
            binding.storeDetails.secondaryItemContainer.bindItems(65,
                storeViewModel.openingTimes, R.layout.view_store_opening_time_item)
        }

        // The display name comes from a string resource chosen by StoreResourceMapper from the ISO
        // code and store type.
        val storeName = getString(
            StoreResourceMapper.getStoreDisplayNameRes(
                storeViewModel.isoCode,
                storeViewModel.storeType
            )
        )

        // storeEntity may be null; these three values are then null and are passed to
        // String.format as null arguments.
        val addressLine = storeViewModel.storeEntity?.line1
        val postalCode = storeViewModel.storeEntity?.postalCode
        val town = storeViewModel.storeEntity?.town
        val address = String.format(getString(R.string.storelocator_address_format), storeName, addressLine)
        val postalCodeTown = String.format(getString(R.string.storelocator_postal_code_format), postalCode, town)
        // Name and address are always written into storeDetails, even when the click-and-collect
        // layout is the visible one.
        binding.storeDetails.storeName.text = address
        binding.storeDetails.storeLocalisedAddress.text = postalCodeTown

        // With no services, the services list and its two neighbouring views are hidden; otherwise
        // all three are shown again, so a reused layout does not keep stale visibility.
        if(storeViewModel.services.isEmpty()){
            binding.storeDetails.view14.visibility = View.GONE
            binding.storeDetails.divider3.visibility = View.GONE
            binding.storeDetails.container.visibility = View.GONE
        } else {
            binding.storeDetails.view14.visibility = View.VISIBLE
            binding.storeDetails.divider3.visibility = View.VISIBLE
            binding.storeDetails.container.visibility = View.VISIBLE
        }
    }

    /**
     * Both conditions are needed: for example (true, "") and (false, "0123") each hide all four
     * phone views.
     */
    override fun updatePhoneVisibility(showPhone: Boolean, phoneNumber: String) {
        if (showPhone && phoneNumber.isNotEmpty()) {
            binding.storeDetails.view11.visibility = View.VISIBLE
            binding.storeDetails.icPhone.visibility = View.VISIBLE
            binding.storeDetails.phoneView.visibility = View.VISIBLE
            binding.storeDetails.view4.visibility = View.VISIBLE
        } else {
            binding.storeDetails.view11.visibility = View.GONE
            binding.storeDetails.icPhone.visibility = View.GONE
            binding.storeDetails.phoneView.visibility = View.GONE
            binding.storeDetails.view4.visibility = View.GONE
        }
    }

    /**
     * Wrapping the share intent in Intent.createChooser shows the app picker each time instead of
     * reusing a default sharing app.
     */
    override fun shareStore(name: String, address: String) {
        val text = getString(R.string.sharing_store_label, name, address)
        val shareIntent = ShareUtils.createShareIntent(
            getString(R.string.sharing_storesubject_label),
            text
        )
        requireActivity().startActivity(
            Intent.createChooser(
                shareIntent,
                getString(R.string.sharing_storechooser_label)
            )
        )
    }

    override fun setToolbarShareVisible(shareVisible: Boolean) {
        toolbarViewModel.rightIconVisible = shareVisible
    }

    /**
     * Called from the base fragment on resume, so the stored favourite is fetched again whenever
     * the screen comes back.
     */
    override fun onFragmentResumed() {
        presenter.reloadUserStore()
    }

    override fun onStoreResult(id: String, storeSet: Boolean) {
        StoreTracker.trackDefaultStoreChange(id, storeSet)
    }

    private fun onRetryAction() {
        presenter.refreshStoreTitle()
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and does not place the call.
     */
    override fun dialPhoneNumber(phoneNumber: String) {
        startActivity(
            Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
        )
    }

    /**
     * Bound to taps on view11; the number is read from view11's text, so "0123" becomes the URI
     * "tel:0123".
     */
    private fun dialStorePhone(@Suppress("UNUSED_PARAMETER") v: View) {
        val intent = Intent(Intent.ACTION_DIAL)
        val uri = String.format("%s%s", "tel:", binding.storeDetails.view11.text.toString())
        intent.data = Uri.parse(uri)
        startActivity(intent)
    }

    /**
     * Bound to taps on phoneView in bindListeners.
     */
    private fun onCallClick(@Suppress("UNUSED_PARAMETER") v: View?) {
        presenter.refreshStoreDetails()
    }

    /**
     * Bound to taps on transitRegex in bindListeners.
     */
    private fun onOpeningTimesClick(@Suppress("UNUSED_PARAMETER") v: View?) {
        presenter.toggleFavorite()
    }

    /**
     * Shared by the regular secondaryButton and the click-and-collect favouriteButton.
     */
    private fun onFavouriteClick(@Suppress("UNUSED_PARAMETER") v: View?) {
        presenter.toggleFavoriteOnServer()
    }

    /**
     * Bound to the primary button through WindowUtils.setClickAction rather than a plain click
     * listener.
     */
    private fun onSetStoreAction() {
        presenter.showStoreMap()
    }

    override fun updateFavouriteButton(store: Boolean, clickAndCollect: Boolean) {
        // getString needs an attached context, so the method returns without changes when the
        // fragment is detached.
        if (context == null) return

        @DrawableRes val icon: Int
        @StringRes val buttonText: Int
        @StringRes val description: Int

        // For a favourite the description reuses the remove-button text; otherwise it uses a
        // separate favourite label.
        if (store) {
            icon = R.drawable.ic_star_selected
            buttonText = R.string.storelocatordetail_removefavourite_button
            description = R.string.storelocatordetail_removefavourite_button
        } else {
            icon = R.drawable.ic_star_unselected
            buttonText = R.string.storelocatordetail_addfavourite_button

            description = R.string.storelocatordetail_favourite_label
        }

        // The regular layout always shows the chosen icon; in click-and-collect mode a store that
        // is not the favourite gets a disabled button and the disabled star.
        if (!clickAndCollect) {
            binding.storeDetails.secondaryButton.setIcon(icon)
            binding.storeDetails.secondaryButton.setText(getString(buttonText))
            binding.storeDetails.secondaryButton.contentDescription = getString(description)
        } else {
            if (store) {
                binding.closedStoreDetails.favouriteButton.isEnabled = true
                binding.closedStoreDetails.favouriteButton.setIcon(icon)
            } else {
                binding.closedStoreDetails.favouriteButton.isEnabled = false
                binding.closedStoreDetails.favouriteButton.setIcon(R.drawable.ic_star_disabled)
            }
            binding.closedStoreDetails.favouriteButton.setText(getString(buttonText))
            binding.closedStoreDetails.favouriteButton.contentDescription = getString(description)
        }
    }

    /**
     * The arrow and the opening-times list move together: expanded gives 180 degrees and a visible
     * list, collapsed gives 0 and a list that is gone.
     */
    override fun rotateExpandArrow(isExpanded: Boolean) {
        binding.storeDetails.arrow.rotation = if (isExpanded) 180f else 0f
        binding.storeDetails.secondaryItemContainer.visibility = if (isExpanded) View.VISIBLE else View.GONE
    }

    override fun openMapsNavigation(
        latitude: Double,
        longitude: Double,
        name: String,
        address: String
    ) {
        // Double.toString turns coordinates such as 48.2 and 16.37 into "48.2" and "16.37", which
        // become the destination of a driving route, followed by the name and address in
        // parentheses.
        val latitudeString = latitude.toString()
        val longitudeString = longitude.toString()
        val destinationUri = String.format(
            "http://maps.google.com/maps?daddr=%s,%s (%s,%s)&travelmode=driving",
            latitudeString,
            longitudeString,
            name,
            address
        )
        val uri: Uri = Uri.parse(destinationUri)
        val googleMapIntent = Intent(Intent.ACTION_VIEW)
        googleMapIntent.data = uri
        if (context != null) {
            context?.packageManager?.let { googleMapIntent.resolveActivity(it) }
        }
        startActivity(googleMapIntent)
    }

    /**
     * Hands the injected presenter to the base class, which works only with the BasePresenter
     * type.
     */
    override fun getPresenter(): BasePresenter<*, *> = presenter

    /**
     * The share icon is created hidden and is shown later only when the presenter calls
     * setToolbarShareVisible(true).
     */
    override fun setupToolbar() {
        super.setupToolbar()
        toolbarViewModel = ButtonViewModel.createBuilder()
            .setText(getString(R.string.favoritestore_title_label))
            .setBackgroundColor(R.color.white)
            .setLeftIcon(R.drawable.ic_arrow_left, getString(R.string.accessibility_back_button))
            .setRightIconWithVisibility(
                R.drawable.share_alt_more,
                getString(R.string.accessibility_share_button), false
            ).build()

        showToolbar(toolbarViewModel)

        binding.storeDetails.subtitle.visibility = View.GONE
        binding.storeDetails.transitRegional.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
        // With DISAPPEARING turned off, views leave the transitRegex layout at once; after each
        // remaining transition ends, an accessibility focus event is sent to the opening-times
        // list.
        val popupTransition = LayoutTransition()
        popupTransition.disableTransitionType(LayoutTransition.DISAPPEARING)
        popupTransition.addTransitionListener(object : LayoutTransitionListener() {
            override fun endTransition(
                transition: LayoutTransition,
                container: ViewGroup,
                view: View,
                transitionType: Int
            ) {
                AccessibilityUtils.sendFocusEvent(binding.storeDetails.secondaryItemContainer)
            }
        })
        binding.storeDetails.transitRegex.layoutTransition = popupTransition

        // Notes start hidden here and are revealed only by showAddressNote, showDescriptionNote or
        // a non-blank blocking reason.
        hideOptionalViews()
        binding.setDescription(getString(R.string.storelocatordetail_directions_button))
    }

    /**
     * Each tap handler only forwards to the private methods above; the toolbar icons go through
     * ActionCallback.
     */
    override fun bindListeners() {
        super.bindListeners()
        binding.storeDetails.secondaryButton.setOnClickListener { onFavouriteClick(it) }
        binding.closedStoreDetails.favouriteButton.setOnClickListener { onFavouriteClick(it) }
        binding.storeDetails.phoneView.setOnClickListener { onCallClick(it) }
        WindowUtils.setClickAction(binding.storeDetails.primaryButton) { onSetStoreAction() }
        binding.storeDetails.transitRegex.setOnClickListener { onOpeningTimesClick(it) }
        setToolbarListener(ActionCallback())
        binding.storeDetails.view11.setOnClickListener { dialStorePhone(it) }
    }

    private fun hideOptionalViews() {
        binding.storeDetails.priceText.visibility = View.GONE
        binding.storeDetails.dividerComments.visibility = View.GONE
        binding.closedStoreDetails.closureSecondView.visibility = View.GONE
    }

    /**
     * The right toolbar icon, which setupToolbar gives the share drawable, calls the presenter's
     * onDismissClicked.
     */
    protected inner class ActionCallback : BaseFragment<BaseStoreDetailsBinding>.ToolbarListener() {
        override fun onRightIconClick() {
            presenter.onDismissClicked()
        }
    }

    /**
     * The factory takes no arguments, so all state comes from the presenter once the screen
     * starts.
     */
    companion object FACTORY {
        @JvmStatic
        fun newInstance() = StoreSettingsFragment()
    }
}
