/*
 * Runs a store locator screen that pairs a Google map with four bottom sheets: the store list,
 * store details, the closed-store header and a no-results panel. loadData reads the factory
 * arguments and hands them to the presenter, which drives the screen back through the overridden
 * view methods: placing markers, filling sheets, moving the camera and toggling buttons. Markers
 * are kept by key, and each marker stores that key as its snippet, so a marker tap can be turned
 * back into a store id for the presenter. The map arrives asynchronously in onMapReady, so map
 * calls made before then are dropped. A camera-moved flag shared across instances, together with
 * the tap flags, decides when the search-area button shows and whether tapping it queries around
 * the camera target. onViewsBound must create the sheet behaviors before any callback or view
 * method uses them.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.stores

import android.Manifest
import android.animation.Animator
import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DimenRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import de.lorbevik.business.android.aldi_at_ahead.databinding.SortFilterListBinding
import de.lorbevik.business.android.aldi_at_ahead.databinding.ViewStoreMarkerBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.adapters.BottomSheetStateAdapter
import de.lorbevik.business.android.aldi_at_ahead.presentation.adapters.LayoutTransitionListener
import de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.SearchTracker
import de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.SocialShareTracker
import de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.StoreTracker
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.sort_filter_bar.SortFilterBar
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ProductDetailsPageFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.stores.utils.StoresPresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.checkbox.CheckboxSubfilterActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AccessibilityUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DialogHelper
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ImageUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ShareUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.StoreResourceMapper
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewAnimations
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.WindowUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.AlertBanner
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ButtonViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.ItemListFacet
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.store.StoreDetailViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.store.StoreItemViewModel
import de.lorbevik.business.android.aldi_at_ahead.utils.AnimationListenerBase
import de.lorbevik.business.android.aldi_de.R
import timber.log.Timber
import javax.inject.Inject

/**
 * Implements the view, list-click and map listener interfaces, so map events and presenter updates
 * all land in this one class. The fragment keeps only UI state. Store selection, filtering and
 * favourites are handed to StoresPresenter.
 */
@Suppress("TooManyFunctions")
class StoreLocatorFragment : HiltBaseFragment<SortFilterListBinding>(), StoresView, StoresCallbacks,
    StoresAdapter.StoreClickListener, GoogleMap.OnMarkerClickListener, GoogleMap.OnMapLoadedCallback,
    GoogleMap.OnCameraMoveListener, GoogleMap.OnMyLocationButtonClickListener {

    /**
     * Set through setBinding. Every view method reads it, so none of them may run before the base
     * fragment has supplied the binding, or the lateinit access throws.
     */
    private lateinit var binding: SortFilterListBinding

    /**
     * Keys are store ids from showStoreMarker and showStoreOnMap, plus "marker_details" for the
     * highlighted store. Each marker also carries its key as its snippet, which is how
     * onMarkerClick recovers the id. moveCameraTo fits the camera to every entry here, and dismiss
     * empties it.
     */
    private val markers = hashMapOf<String, Marker>()
    /**
     * All four behaviors are created in initBottomSheets. setupBottomSheetCallbacks checks each
     * one with isInitialized before attaching listeners.
     */
    private lateinit var storeListSheetBehavior: BottomSheetBehavior<*>
    private lateinit var storeClosedStoreSheetBehavior: BottomSheetBehavior<*>
    private lateinit var storeDetailsSheetBehavior: BottomSheetBehavior<*>
    private lateinit var noStoresSheetBehavior: BottomSheetBehavior<*>
    /**
     * Created on the first showStoreList call and reused after that. Until then, itemCount checks
     * fall back to 0.
     */
    private var storeListAdapter: StoresAdapter? = null
    private lateinit var toolbarViewModel: ButtonViewModel
    /**
     * Assigned in showUserLocation. fadeOutDetailsMarker and DetailsMarkerRemover read it, so they
     * rely on showUserLocation having set it first.
     */
    internal lateinit var detailsMarker: Marker
    /**
     * Null until onMapReady. Map calls use safe calls, so anything issued earlier is silently
     * skipped.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Copied from the arguments in loadData. When it is not null or empty, onMapReady does not
     * prompt for location permission.
     */
    private var favouriteStoreId: String? = null
    /**
     * The last list position tapped in onStoreSelected. setSearchEnabled scrolls back to it when
     * it is not 0.
     */
    private var scrollPosition = 0
    /**
     * stockCheck, productName, isRegional and productImageUrl are filled from the arguments in
     * loadData. They decide the stock layouts, the adapter texts and whether the favourite button
     * is shown.
     */
    private var stockCheck: Boolean = false
    private var productName: String = ""
    private var productImageUrl: String = ""
    private var isRegional: Boolean = false
    /**
     * Set in loadData and cleared by the first search-area tap. While it is set, a single-marker
     * moveCameraTo also shows the search-area button.
     */
    private var pendingLocationFocus = false
    /**
     * markerTapped and listItemTapped mark a camera move caused by a tap. markerTapped keeps
     * API-animation moves from counting as user moves. Both make the next search-area tap skip the
     * query and clear the flags.
     */
    private var markerTapped = false
    private var listItemTapped = false

    @Inject
    @get:JvmName("storesPresenter")
    lateinit var presenter: StoresPresenter

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is created. The filter screen's result is passed to onFilterResult.
     */
    private val filterLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onFilterResult(result)
        }

    /**
     * Asks for fine and coarse location together; the grant map is handled in
     * onLocationPermissionResult.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { onLocationPermissionResult(it) }

    /**
     * While true, moveCameraTo does one fixed-zoom move on the given point instead of fitting the
     * markers, then clears it. manuallyFetchStores also clears it.
     */
    private var needsInitialZoom = false

    override fun getLayoutId(): Int = R.layout.fragment_stores
    override fun getPresenter(): BasePresenter<*, *> = presenter

    /**
     * Stores the key as the snippet so taps can be mapped back to a store. If the map is not
     * ready, nothing is added and the markers map is left unchanged.
     */
    private fun addMarkerToMap(key: String, iconBitmap: Bitmap, position: LatLng) {
        val markerOptions = MarkerOptions().position(position).snippet(key).icon(
            BitmapDescriptorFactory.fromBitmap(
                iconBitmap
            )
        )
        googleMap?.addMarker(markerOptions)?.let { marker ->
            markers[key] = marker
        }
    }

    /**
     * ObjectAnimator drives the marker's alpha through its setter, from 1 to 0 over 300 ms. The
     * listener is added after start but still receives the end event, because the animation runs
     * on later frames. The end event removes the marker and its entry.
     */
    private fun fadeOutDetailsMarker() {
        val animator = ObjectAnimator.ofFloat(detailsMarker, "alpha", 1f, 0f).apply {
            duration = 300
        }
        animator.start()

        animator.addListener(DetailsMarkerRemover(this))
    }

    /**
     * Returns without filtering on a cancelled result, missing data or a missing extra. Android 13
     * and later use the typed getParcelableExtra; older versions use the untyped overload. A null
     * parcel is also ignored.
     */
    private fun onFilterResult(result: ActivityResult) {
        val intent = result.data
        val resultCode = result.resultCode
        if (intent == null || resultCode != Activity.RESULT_OK || !intent.hasExtra("EXTRA_SELECTED_FILTERS")) {
            return
        }
        val filters = if (PermissionUtils.isAndroid13OrLater()) {
            intent.getParcelableExtra("EXTRA_SELECTED_FILTERS", ItemListFacet::class.java)
        } else {
            intent.getParcelableExtra<ItemListFacet>("EXTRA_SELECTED_FILTERS")
        }
        if (filters != null) {
            presenter.filterStores(filters)
        }
    }

    private fun requestLocationPermission() {
        permissionLauncher.launch(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
            ),
        )
    }

    /**
     * Requires every requested permission to be granted. For example, {FINE=false, COARSE=true}
     * does nothing. An empty map passes the none check, and setLocationEnabled then checks the
     * real permission again itself.
     */
    private fun onLocationPermissionResult(permissions: Map<String, Boolean>) {
        if (permissions.none { it.value == false }) {
            setLocationEnabled(true)
        }
    }

    /**
     * An empty AlertBanner clears any banner left over. The right (share) icon starts hidden, and
     * setFilterEnabled later toggles its visibility through rightIconVisible.
     */
    override fun setupToolbar() {
        super.setupToolbar()
        applyAlertBanner(AlertBanner.builder().build())
        toolbarViewModel = ButtonViewModel.createBuilder()
            .setBackgroundColor(R.color.checkbox_blue_selected)
            .setLeftIcon(R.drawable.icon_arrow_left_white, getString(R.string.accessibility_back_button))
            .setRightIconWithVisibility(R.drawable.icon_24x24_share_ios, getString(R.string.accessibility_share_button), false)
            .setTextColor(R.color.white).build()
    }

    /**
     * Every sheet starts hidden. The no-stores sheet skips the collapsed state, so it moves only
     * between hidden and expanded. The list sheet's peek height is set later in setSearchEnabled.
     */
    private fun initBottomSheets() {
        storeListSheetBehavior = BottomSheetBehavior.from(binding.listSection.container)
        storeListSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN

        noStoresSheetBehavior = BottomSheetBehavior.from(binding.statusView.rootLayout)
        noStoresSheetBehavior.skipCollapsed = true
        noStoresSheetBehavior.addBottomSheetCallback(object : BottomSheetStateAdapter() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // The no-stores sheet cannot be dragged away; snap it back open
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    noStoresSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        })
        noStoresSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN

        storeDetailsSheetBehavior = BottomSheetBehavior.from(binding.headerView.scrollView)
        storeDetailsSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN

        storeClosedStoreSheetBehavior = BottomSheetBehavior.from(binding.actionButton.contentView)
        storeClosedStoreSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * MapView.onCreate must run before getMapAsync; no saved state is passed to it. A failure in
     * MapsInitializer is only logged, and the map is still requested. The map is requested only
     * while the fragment is attached.
     */
    private fun initMap() {
        binding.footerView.mapView.onCreate(null)
        if (activity != null && context != null && requireActivity().applicationContext != null) {
            try {
                MapsInitializer.initialize(requireActivity().applicationContext)
            } catch (e: java.lang.Exception) {
                Timber.e(e.localizedMessage)
            }
            binding.footerView.mapView.getMapAsync { onMapReady(it) }
        }
    }

    /**
     * The listeners are registered before presenter.onMapLoaded, so presenter calls that add
     * markers or move the camera already find the map set. Any other reason code in the
     * camera-move listener leaves the flag unchanged.
     */
    private fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        googleMap.setOnMarkerClickListener(this)
        googleMap.setOnMapLoadedCallback(this)
        googleMap.setOnCameraMoveListener(this)
        googleMap.setOnMyLocationButtonClickListener(this)

        // Register camera move listener to detect when user interacts with map
        googleMap.setOnCameraMoveStartedListener { reason ->
            // REASON_GESTURE (1) = user pan/zoom
            // REASON_API_ANIMATION (2) = programmatic (marker tap, new location)
            // API animations count as user moves unless they follow a marker tap
            if (reason == 1 || (reason == 2 && !markerTapped)) {
                cameraMovedByUser = true
            }
        }

        presenter.onMapLoaded()

        // Permission is requested only when it is missing and no favourite store was passed in.
        // For example, a favourite-store launch without permission skips the prompt.
        // setLocationEnabled(true) then finds no permission and does nothing.
        if (!PermissionUtils.hasLocationPermission(requireContext()) && TextFormatUtils.isNullOrEmpty(favouriteStoreId)) {
            requestLocationPermission()
        } else {
            setLocationEnabled(true)
        }
        // If the map style cannot be parsed, setMapStyle returns false and this only logs. A
        // missing raw resource is caught and logged at debug level, so the map keeps its default
        // style.
        try {
            if (!googleMap.setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(requireContext(), R.raw.mapstyle),
                )
            ) {
                Timber.e("Style parsing failed.")
            }
        } catch (e: Resources.NotFoundException) {
            Timber.d(e)
        }
    }

    /**
     * The bitmap helpers pick a drawable by isoCode and storeType from StoreResourceMapper and
     * rasterise it. This one is used for regular markers and for stock-check icons in showAddress.
     */
    private fun createStoreMarkerBitmap(isoCode: String, storeType: String): Bitmap {
        val icon = StoreResourceMapper.getFavPinLogoDrawable(isoCode, storeType)
        return ImageUtils.createBitmapFromDrawable(context, icon)
    }

    /**
     * Inflates the marker layout under AppTheme and shows iconStart. The returned bitmap is drawn
     * from the mapped detail drawable alone. Used by showUserLocation and showConfirmation when
     * isVisible is false.
     */
    private fun createHighlightedMarkerBitmap(isoCode: String, storeType: String): Bitmap {
        val contextWrapper = ContextThemeWrapper(requireContext(), R.style.AppTheme)
        val localInflater = LayoutInflater.from(requireContext()).cloneInContext(contextWrapper)
        val markerBinding = DataBindingUtil.inflate<ViewStoreMarkerBinding>(
            localInflater,
            R.layout.view_store_marker,
            binding.coordinatorLayout,
            false,
        )
        markerBinding.iconStart.visibility = View.VISIBLE
        val icon = StoreResourceMapper.getStorePinDetailDrawable(isoCode, storeType)
        return ImageUtils.createBitmapFromDrawable(context, icon)
    }

    /**
     * Same inflation pattern with iconEnd. The bitmap comes from getPinDrawable. It is used for
     * showStoreOnMap markers and for non-stock-check icons in showAddress.
     */
    private fun createClosedStoreMarkerBitmap(isoCode: String, storeType: String): Bitmap {
        val contextWrapper = ContextThemeWrapper(requireActivity(), R.style.AppTheme)
        val localInflater = LayoutInflater.from(requireContext()).cloneInContext(contextWrapper)
        val markerBinding = DataBindingUtil.inflate<ViewStoreMarkerBinding>(
            localInflater,
            R.layout.view_store_marker,
            binding.coordinatorLayout,
            false,
        )
        markerBinding.iconEnd.visibility = View.VISIBLE
        val icon = StoreResourceMapper.getPinDrawable(isoCode, storeType)
        return ImageUtils.createBitmapFromDrawable(context, icon)
    }

    /**
     * Used for the details marker when isVisible is true.
     */
    private fun createSelectedMarkerBitmap(isoCode: String, storeType: String): Bitmap {
        val icon = StoreResourceMapper.getFavPinDetailDrawable(isoCode, storeType)
        return ImageUtils.createBitmapFromDrawable(context, icon)
    }

    /**
     * Only changes the toolbar view model's text; nothing else is shown.
     */
    override fun showToast(screenTitle: String) {
        toolbarViewModel.text = screenTitle
    }

    /**
     * Each callback is attached only if its behavior exists. addBottomSheetCallback appends, so
     * every call of this method (through each bindListeners run) adds another set of callbacks.
     */
    private fun setupBottomSheetCallbacks() {
        if (::storeListSheetBehavior.isInitialized) {
            storeListSheetBehavior.addBottomSheetCallback(object : BottomSheetStateAdapter() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    super.onStateChanged(bottomSheet, newState)

                    // Hiding the list lets the presenter restore the previously selected store.
                    // Any other state hides the search-area button.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        presenter.restoreSelectedStore()
                    } else {
                        binding.refreshButton.visibility = View.GONE
                    }
                    // A collapsed sheet shows only the peek strip, so the RecyclerView's layout is
                    // frozen there. Expanding releases it.
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        binding.listSection.list.suppressLayout(true)
                    }
                    if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                        binding.listSection.list.suppressLayout(false)
                    }
                }
            })
        }
        // Scrolling back to the top before resetDetailsView means the next store opens at its top
        // rather than at the last scroll offset.
        if (::storeDetailsSheetBehavior.isInitialized) {
            storeDetailsSheetBehavior.addBottomSheetCallback(object : BottomSheetStateAdapter() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    super.onStateChanged(bottomSheet, newState)
                    when (newState) {
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            presenter.requestDetailsFocusInView()
                        }
                        BottomSheetBehavior.STATE_HIDDEN -> {
                            binding.headerView.scrollView.scrollTo(0, 0)
                            presenter.resetDetailsView()
                        }
                    }
                }
            })
        }
        // Mirrors the details-sheet callback for the closed-store sheet and its own scroll
        // container.
        if (::storeClosedStoreSheetBehavior.isInitialized) {
            storeClosedStoreSheetBehavior.addBottomSheetCallback(object : BottomSheetStateAdapter() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    super.onStateChanged(bottomSheet, newState)
                    when (newState) {
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            presenter.requestDetailsFocusInView()
                        }
                        BottomSheetBehavior.STATE_HIDDEN -> {
                            binding.actionButton.contentView.scrollTo(0, 0)
                            presenter.resetDetailsView()
                        }
                    }
                }
            })
        }
    }

    /**
     * Does nothing until the map exists and location permission is held. Without permission a
     * false call is also skipped, which is why the missing-permission lint is suppressed.
     */
    @SuppressLint("MissingPermission")
    override fun setLocationEnabled(isEnabled: Boolean) {
        if (googleMap != null && PermissionUtils.hasLocationPermission(requireContext())) {
            googleMap?.isMyLocationEnabled = isEnabled
        }
    }

    private fun closeScreen(view: View) {
        goBack()
    }

    /**
     * Updates the list's collection row count for accessibility services and gives three header
     * controls spoken action labels.
     */
    override fun hideKeyboard9() {
        AccessibilityUtils.adjustCollectionRowCount(binding.listSection.list)
        AccessibilityUtils.setActionLabel(
            binding.headerView.primaryButton,
            getString(R.string.storelocatordetail_accessibilitygetdirectionshint_label_android),
        )
        AccessibilityUtils.setActionLabel(
            binding.headerView.transitRegex,
            getString(R.string.storelocatordetail_accessibilityopeninghours_label_android),
        )
        AccessibilityUtils.setActionLabel(
            binding.headerView.phoneView,
            getString(R.string.storelocatordetail_accessibilityphone_label),
        )
    }

    /**
     * Lets the list sheet take its new peek height at once.
     */
    private fun updateStoreListHeight() {
        binding.listSection.container.requestLayout()
    }

    // While the bar is disabled its taps do nothing.
    private val idleSortFilterListener = object : SortFilterBar.SortFilterListener {
        override fun onSortClicked() = Unit

        override fun onFilterClicked() = Unit
    }

    /**
     * Any result other than SUCCESS counts as unavailable, including states the user could fix by
     * updating.
     */
    private fun isPlayServicesAvailable(context: Context): Boolean {
        return (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS)
    }

    /**
     * Builds a tel: URI from the text currently shown in view11. ACTION_DIAL only opens the dialer
     * with the number filled in and does not place the call.
     */
    private fun dialStorePhone(view: View) {
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse(
            String.format(
                "%s%s", "tel:",
                binding.headerView.view11.text.toString(),
            ),
        )
        startActivity(intent)
    }

    override fun setBinding(binding: SortFilterListBinding) {
        this.binding = binding
    }

    /**
     * Sends the same count to both search analytics events.
     */
    override fun showStoreCount(searchTerm: String, count: Int) {
        SearchTracker.trackStoreSearch(searchTerm, count)
        SearchTracker.trackShowAllStores(count)
    }

    /**
     * Picks the no-results text. With isError and stockCheck you get the no-availability text;
     * with isError alone, the filter text; without an error, the plain description. The 0 branch
     * is never passed to getString. isRefresh alone decides whether the sheet expands or hides.
     */
    override fun setLoadingState(isRefresh: Boolean, isError: Boolean) {
        val errorText =
            if (isError) {
                if (stockCheck) {
                    R.string.storelocator_noavailabilitystore_text
                } else {
                    R.string.storelocator_noresultsfilterdescription_label
                }
            } else {
                0
            }
        if (isError) {
            binding.statusView.noStoresFoundText.text = getString(errorText)
        } else {
            binding.statusView.noStoresFoundText.text = getString(R.string.storelocator_noresultsdescription_label)
        }
        noStoresSheetBehavior.state = if (isRefresh) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * The first call creates the adapter with the product name only in stock-check mode; later
     * calls update rows and name in place. The image URL is given only at creation.
     */
    override fun showStoreList(items: List<StoreItemViewModel>) {
        if (storeListAdapter == null) {
            storeListAdapter = StoresAdapter(items, this, stockCheck, if (stockCheck) productName else "", productImageUrl)
            binding.listSection.list.adapter = storeListAdapter
        } else {
            storeListAdapter?.setStores(items)
            storeListAdapter?.setProductName(if (stockCheck) productName else "")
        }
    }

    override fun showStoreName(buttonLinkName: String) {
        StoreTracker.trackButtonLinkClick(buttonLinkName)
    }

    /**
     * The sheet stays non-hideable while search is enabled. Turning search off first makes it
     * hideable, so the STATE_HIDDEN set at the end is accepted.
     */
    override fun setSearchEnabled(isEnabled: Boolean) {
        storeListSheetBehavior.isHideable = !isEnabled
        binding.listSection.container.visibility = if (isEnabled) View.VISIBLE else View.GONE
        binding.refreshButton.visibility = View.GONE

        // Reset camera tracking when showing list (new search or filter applied)
        cameraMovedByUser = false

        // Chooses the peek height. For example, stock check with 3 rows uses two_seventy_dp and
        // open state true; 1 row, or no stock check, uses the minimized dimen with open false.
        // itemCount reflects the last showStoreList.
        var miniCardHeight = resources.getDimension(R.dimen.view_stores_list_minimized_height).toInt()

        this.binding.setOpen(false)
        if (stockCheck && (storeListAdapter?.itemCount ?: 0) > 1) {
            miniCardHeight = resources.getDimension(R.dimen.two_seventy_dp).toInt()

            this.binding.setOpen(true)
        }
        if (isEnabled) {
            storeListSheetBehavior.setPeekHeight(miniCardHeight)
            updateStoreListHeight()
            setLocationEnabled(true)
            if (scrollPosition != 0) {
                binding.listSection.list.smoothScrollToPosition(scrollPosition)
            }
        } else {
            storeListSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    override fun showStoreAddress(searchTerm: String) {
        SearchTracker.trackNullSearch("Search Stores", searchTerm)
    }

    /**
     * Shares the store's display name and address through a system chooser built from ShareUtils'
     * intent.
     */
    override fun showStoreItem(model: StoreDetailViewModel, address: String) {
        val storeName = resources.getString(
            StoreResourceMapper.getStoreDisplayNameRes(model.isoCode, model.storeType),
        )
        val intent = ShareUtils.createShareIntent(
            getString(R.string.sharing_storesubject_label),
            getString(R.string.sharing_store_label, storeName, address),
        )
        requireContext().startActivity(
            Intent.createChooser(intent, getString(R.string.sharing_storechooser_label)),
        )
    }

    /**
     * With accessibility services active, the sheet opens fully so all content is reachable;
     * otherwise it rests at its peek height. When storeEntity is null the address lines are blank.
     */
    override fun showStoreDetail(model: StoreDetailViewModel) {
        val storeName = getString(StoreResourceMapper.getStoreDisplayNameRes(model.isoCode, model.storeType))
        val isAccessibilityEnabled = AccessibilityUtils.isAccessibilityEnabled(context)
        if (isAccessibilityEnabled) {
            storeDetailsSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            storeDetailsSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        val street: String
        val postalCode: String
        val city: String
        if (model.storeEntity != null) {
            street = model.storeEntity?.line1.toString()
            postalCode = model.storeEntity?.postalCode.toString()
            city = model.storeEntity?.town.toString()
        } else {
            street = ""
            postalCode = ""
            city = ""
        }
        binding.headerView.storeName.text = String.format(
            getString(R.string.storelocator_address_format),
            storeName,
            street,
        )
        binding.headerView.storeLocalisedAddress.text = String.format(
            getString(R.string.storelocator_postal_code_format),
            postalCode,
            city,
        )
        // Places the favourite toggle on the detail or closed-store sheet, based on
        // click-and-collect.
        setButtonsState(model.isEnabled, model.isClickAndCollect)

        binding.headerView.setViewModel(model)

        binding.headerView.container.bindItems(101, model.services, R.layout.view_store_service_item)
        binding.headerView.secondaryItemContainer.bindItems(65, model.openingTimes, R.layout.view_store_opening_time_item)

        // Hides the search-area button and several header views for the detail layout. The stock
        // block appears only in stock-check mode.
        binding.refreshButton.visibility = View.GONE
        if (!TextUtils.isEmpty(model.storeDistance)) {
            binding.headerView.shopDistance.text = model.storeDistance
        }
        binding.headerView.view4.visibility = View.GONE
        binding.headerView.view12.visibility = View.GONE
        binding.headerView.view6.visibility = View.GONE
        binding.headerView.divider3.visibility = View.GONE
        binding.headerView.dividerTop.visibility = View.GONE
        binding.headerView.stockLayout.root.visibility = if (stockCheck) View.VISIBLE else View.GONE
    }

    override fun showStoreOnMap(
        id: String,
        number: String,
        latitude: Double,
        longitude: Double,
        isoCode: String,
        storeType: String,
    ) {
        // Uses the closed-store pin for these stores; the marker key is the store id.
        val iconBitmap = createClosedStoreMarkerBitmap(isoCode, storeType)
        val position = LatLng(latitude, longitude)
        addMarkerToMap(id, iconBitmap, position)
    }

    /**
     * The bar is enabled only while show is true. True rebinds all listeners through
     * bindListeners; false swaps in the idle listener so taps are ignored.
     */
    override fun setProgressVisible(show: Boolean) {
        binding.sortFilterBar.isEnabled = show
        binding.sortFilterBar.resetFilterTextColor()
        if (show) {
            bindListeners()
        } else {
            binding.sortFilterBar.setSortFilterListener(idleSortFilterListener)
        }
    }

    override fun setMapVisible(visible: Boolean) {
        binding.headerLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Runs only while the fragment is visible. It animates the map's bottom padding from the top
     * dimen to the collapsed dimen over 300 ms, with the top padding held at the expanded dimen.
     * For example, 100 to 300 px lifts the bottom controls as the value grows.
     */
    override fun setSpacing(@DimenRes top: Int, @DimenRes collapsed: Int, @DimenRes expanded: Int) {
        if (isVisible) {
            val animator = ValueAnimator.ofInt(
                resources.getDimensionPixelSize(top),
                resources.getDimensionPixelSize(collapsed),
            )
            animator.duration = 300
            animator.start()
            animator.addUpdateListener { valueAnimator ->
                googleMap?.setPadding(
                    0,
                    resources.getDimensionPixelSize(expanded),
                    0,
                    valueAnimator.animatedValue.toString().toInt(),
                )
            }
        }
    }

    /**
     * Builds a driving-directions map query from the coordinates, the label and the address. It
     * starts the view intent only if some activity resolves it, which avoids
     * ActivityNotFoundException.
     */
    override fun showRadiusMarker(latitude: Double, longitude: Double, labelRes: Int, address: String) {
        val s = String.format(
            "http://maps.google.com/maps?daddr=%s,%s (%s,%s)&travelmode=driving",
            latitude.toString(),
            longitude.toString(),
            getString(labelRes),
            address,
        )
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(s))
        if (context != null && context?.packageManager != null && intent.resolveActivity(
                requireContext().packageManager,
            ) != null
        ) {
            startActivity(intent)
        }
    }

    /**
     * The phone row with its icon and divider shows only when the flag is set and the text is not
     * empty. Either failing hides all four views.
     */
    override fun setFavoriteState(isFavoriteShown: Boolean, favoritePhoneText: String) {
        if (isFavoriteShown && favoritePhoneText.isNotEmpty()) {
            binding.headerView.view11.visibility = View.VISIBLE
            binding.headerView.icPhone.visibility = View.VISIBLE
            binding.headerView.divider3.visibility = View.VISIBLE
            binding.headerView.phoneView.visibility = View.VISIBLE
        } else {
            binding.headerView.view11.visibility = View.GONE
            binding.headerView.icPhone.visibility = View.GONE
            binding.headerView.divider3.visibility = View.GONE
            binding.headerView.phoneView.visibility = View.GONE
        }
    }

    fun refreshStoreList() {
        presenter.refreshStores()
    }

    /**
     * The label is written into the facets before either branch. In stock-check mode no filter
     * screen opens; the presenter applies the in-stock option by its localized text.
     */
    override fun showFacetList(facets: ItemListFacet) {
        facets.label = getString(R.string.storelocator_filterscreentitle_label)
        if (stockCheck) {
            presenter.updateInStockFilter(getString(R.string.storelocator_filteroption_instock_text), facets)
        } else {
            filterLauncher.launch(CheckboxSubfilterActivity.createIntent(requireContext(), facets))
        }
    }

    /**
     * Hides any message with the same id first, so repeated favourite toggles replace the message
     * instead of stacking.
     */
    override fun setRefreshEnabled(isFavourite: Boolean) {
        hideInfoMessage("favourite_store_message_id", false)
        if (isFavourite) {
            showInfoMessage(
                "favourite_store_message_id",
                InfoMessageContainer.MessageStyle.INFO,
                getString(R.string.storelocatordetail_favouriteupdated_label),
                null,
                4000,
            )
        } else {
            showInfoMessage(
                "favourite_store_message_id",
                InfoMessageContainer.MessageStyle.INFO,
                getString(R.string.favoritestore_removed_message_label),
                null,
                4000,
            )
        }
    }

    /**
     * Below Android 10 the fragment uses AppTheme2.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!PermissionUtils.isAndroid10OrLater()) {
            setThemeResId(R.style.AppTheme2)
        }
    }

    /**
     * isAdded guards requireActivity, which throws when detached. The host activity is finished
     * with a fade and slide-down transition before the nested product fragment is requested.
     */
    override fun openProductDetail(productCode: String) {
        if (isAdded) {
            requireActivity().finish()
            requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.slide_down_out)
            this.showNestedFragmentOnce(
                ProductDetailsPageFragment.newInstance(productCode),
                "ProductDetailsPageFragment",
            )
        }
    }

    /**
     * Accessibility users get the closed-store sheet expanded and the detail sheet collapsed. The
     * sheet is made non-hideable so it cannot be swiped away; showEmptyState restores hideable
     * before hiding it.
     */
    override fun showStoreHeader(storeDetailViewModel: StoreDetailViewModel) {
        val isAccessibilityEnabled = AccessibilityUtils.isAccessibilityEnabled(
            context,
        )
        if (isAccessibilityEnabled) {
            storeClosedStoreSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            storeDetailsSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        } else {
            storeClosedStoreSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        binding.actionButton.setStoreViewModel(storeDetailViewModel)

        if (!TextUtils.isEmpty(storeDetailViewModel.storeDistance)) {
            // Prefixes the distance with a separator character and a space; an empty distance
            // leaves the previous text.
            binding.actionButton.shopDistance.text = String.format(
                "%s %s",
                "\u2022",
                storeDetailViewModel.storeDistance,
            )
        }
        setButtonsState(storeDetailViewModel.isEnabled, storeDetailViewModel.isClickAndCollect)
        storeClosedStoreSheetBehavior.isHideable = false
        binding.actionButton.nameText.text =
            getString(StoreResourceMapper.getStoreDisplayNameRes(storeDetailViewModel.isoCode, storeDetailViewModel.storeType))
    }

    /**
     * Resets the comment views that showStoreCount(comment) and setToolbarTitle may have shown.
     */
    fun hideComments() {
        binding.headerView.priceText.visibility = View.GONE
        binding.headerView.dividerComments.visibility = View.GONE
        binding.actionButton.closureSecondView.visibility = View.GONE
    }

    override fun showNoResults() {
        binding.headerView.secondaryItemContainer.visibility = View.GONE
    }

    override fun hideLoading() {
        binding.headerView.secondaryItemContainer.visibility = View.VISIBLE
    }

    override fun showLoading() {
        AccessibilityUtils.sendFocusEvent(binding.headerView.subtitle)
    }

    /**
     * Waits 300 ms on the main looper before fading out and removing the details marker.
     */
    override fun navigateBack() {
        Handler(Looper.getMainLooper()).postDelayed({
            fadeOutDetailsMarker()
        }, 300)
    }

    override fun showFacetSelection(facets: ItemListFacet) {
        filterLauncher.launch(CheckboxSubfilterActivity.createIntent(requireContext(), facets))
    }

    override fun setVisible(enabled: Boolean) {
        googleMap?.uiSettings?.setAllGesturesEnabled(enabled)
    }

    /**
     * Clears every marker from the map and the key map. detailsMarker still holds its last
     * reference.
     */
    override fun dismiss() {
        googleMap?.clear()
        markers.clear()
    }

    private fun onPlayServicesDialogDismiss(v: View) {
        closeScreen(v)
    }

    /**
     * True blanks the toolbar text; false leaves it unchanged.
     */
    override fun setEmptyVisible(isMessageShown: Boolean) {
        if (isMessageShown) {
            showToast("")
        }
    }

    /**
     * Fades every marker. For example, shown=true animates alpha from 0 to 1 and then marks them
     * visible; shown=false ends at 0 and invisible, so hidden markers stop taking taps.
     */
    override fun setHeaderVisible(shown: Boolean) {
        val from = if (shown) 0f else 1f
        val to = if (shown) 1f else 0f
        markers.forEach { markerEntry ->
            val animator = ObjectAnimator.ofFloat(markerEntry.value, "alpha", from, to).apply {
                duration = 300
            }
            animator.start()
            animator.addListener(MarkerFadeListener(markerEntry, to, shown))
        }
    }

    /**
     * Blank comments leave the closed-store comment view as it was; hideComments hides it.
     */
    override fun setToolbarTitle(comment: String) {
        if (comment.trim().isNotEmpty()) {
            binding.actionButton.closureSecondView.visibility = View.VISIBLE
            binding.actionButton.closureSecondView.text = comment
        }
    }

    override fun setSwipeEnabled(enabled: Boolean) {
        toolbarViewModel.trailingIconVisible = enabled
    }

    override fun setFilterEnabled(enabled: Boolean) {
        toolbarViewModel.rightIconVisible = enabled
    }

    override fun showStoreStatus(label: String, isSelected: Boolean) {
        StoreTracker.trackDefaultStoreChange(label, isSelected)
    }

    /**
     * The details marker is added at alpha 0 and fades in over 300 ms. If the map is not ready,
     * the previous detailsMarker is kept. The "marker_details" entry is then replaced, so
     * moveCameraTo includes it.
     */
    override fun showUserLocation(isVisible: Boolean, latitude: Double, longitude: Double, isoCode: String, storeType: String) {
        val iconBitmap: Bitmap =
            if (isVisible) {
                createSelectedMarkerBitmap(isoCode, storeType)
            } else {
                createHighlightedMarkerBitmap(isoCode, storeType)
            }

        val markerOptions = MarkerOptions().position(
            LatLng(latitude, longitude),
        ).snippet("marker_details").alpha(0f).icon(
            BitmapDescriptorFactory.fromBitmap(iconBitmap),
        )
        detailsMarker = googleMap?.addMarker(markerOptions) ?: detailsMarker
        markers["marker_details"] = detailsMarker

        val animator = ObjectAnimator.ofFloat(detailsMarker, "alpha", 0f, 1f).apply {
            duration = 300
        }
        animator.start()
        animator.addListener(object : AnimationListenerBase() {
            override fun onAnimationEnd(animation: Animator) {
                detailsMarker.isVisible = true
            }
        })
    }

    /**
     * Swaps only the icon of the existing details marker. Nothing happens if showUserLocation has
     * not added it.
     */
    override fun showConfirmation(isVisible: Boolean, isoCode: String, storeType: String) {
        markers["marker_details"]?.apply {
            this.setIcon(
                BitmapDescriptorFactory.fromBitmap(
                    if (isVisible) {
                        createSelectedMarkerBitmap(isoCode, storeType)
                    } else {
                        createHighlightedMarkerBitmap(isoCode, storeType)
                    },
                ),
            )
        }
    }

    /**
     * Opens the dialer with the number filled in; no call is placed.
     */
    override fun showMessage(phoneNumber: String) {
        val callIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
        startActivity(callIntent)
    }

    /**
     * Both sheets are made hideable before being set to STATE_HIDDEN, since a non-hideable sheet
     * would ignore that state.
     */
    override fun showEmptyState() {
        storeDetailsSheetBehavior.isHideable = true
        storeClosedStoreSheetBehavior.isHideable = true
        storeDetailsSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        storeClosedStoreSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        storeListAdapter?.notifyDataSetChanged()
        hideComments()
    }

    override fun refresh() {
        goBack()
    }

    /**
     * Skipped while the activity is finishing. The dialog's button leads back to the product
     * detail for productId.
     */
    override fun showError(productId: String) {
        if (!requireActivity().isFinishing) {
            val dlg = DialogHelper.createOfflineErrorRunnableDialog(
                requireActivity(),
                getString(R.string.storelocator_stockinfounavailable_title_label),
                getString(R.string.storelocator_stockinfounavailable_description_label),
                getString(R.string.storelocator_stockinfounavailable_button),
            ) { goBackTo(productId) }
            dlg.show()
        }
    }

    override fun showGpsDialog() {
        val activity = activity
        if (activity != null) {
            DialogHelper.createLocationUnavailableDialog(activity).show()
        }
    }

    /**
     * Reuses openProductDetail, so the host activity is finished first.
     */
    private fun goBackTo(productCode: String) {
        openProductDetail(productCode)
    }

    private fun animateToCameraUpdate(cameraUpdate: CameraUpdate) {
        googleMap?.animateCamera(cameraUpdate)
    }

    /**
     * Re-icons an existing marker by store id: the regular pin for stock check, the closed-store
     * pin otherwise. An unknown id is ignored.
     */
    override fun showAddress(storeId: String, listPosition: String, isStockCheck: Boolean, isoCode: String, storeType: String) {
        markers[storeId]?.apply {
            this.setIcon(
                BitmapDescriptorFactory.fromBitmap(
                    if (isStockCheck) createStoreMarkerBitmap(isoCode, storeType) else createClosedStoreMarkerBitmap(isoCode, storeType),
                ),
            )
        }
    }

    override fun setOpenState(isOpenShown: Boolean) {
        if (isOpenShown) {
            binding.sortFilterBar.visibility = View.VISIBLE
        } else {
            binding.sortFilterBar.visibility = View.GONE
        }
    }

    /**
     * The filter tap is routed to the presenter. Regional mode hides the favourite button and
     * view12, and the stock layout follows stockCheck. Each call also reruns
     * setupBottomSheetCallbacks.
     */
    override fun bindListeners() {
        super.bindListeners()
        binding.sortFilterBar.setSortFilterListener(
            object : SortFilterBar.SortFilterListener {
                override fun onSortClicked() {
                    // Sorting does nothing on this screen
                }

                override fun onFilterClicked() {
                    presenter.showFilters()
                }
            },
        )
        bindClickListeners()
        setToolbarListener(StoresToolbarListener(this))
        setupBottomSheetCallbacks()
        binding.headerView.view11.setOnClickListener { view -> dialStorePhone(view) }
        if (isRegional) {
            binding.headerView.secondaryButton.visibility = View.GONE
            binding.headerView.view12.visibility = View.GONE
        }
        binding.headerView.stockLayout.root.visibility = if (stockCheck) View.VISIBLE else View.GONE
    }

    /**
     * A missing Play Services only shows a dialog whose dismissal closes the screen; setup
     * continues. The sheets are created before initMap so map callbacks find them.
     */
    override fun onViewsBound() {
        super.onViewsBound()
        val appContext = requireContext()
        if (!isPlayServicesAvailable(appContext)) {
            DialogHelper.createOfflineErrorRunnableDialog(
                requireActivity(),
                getString(R.string.playservicesmissing_title_label),
                getString(R.string.playservicesmissing_description_label),
                getString(R.string.alert_dismiss_button),
            ) { onPlayServicesDialogDismiss(binding.root) }.show()
        }
        setupToolbar()
        showToolbar(toolbarViewModel)
        initBottomSheets()
        binding.listSection.list.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // DISAPPEARING animations are turned off. When a transition in transitRegex ends,
        // accessibility focus moves to the opening-times container.
        val transition = LayoutTransition()
        transition.disableTransitionType(LayoutTransition.DISAPPEARING)
        transition.addTransitionListener(
            object : LayoutTransitionListener() {
                override fun endTransition(transition: LayoutTransition, container: ViewGroup, view: View, transitionType: Int) {
                    AccessibilityUtils.sendFocusEvent(binding.headerView.secondaryItemContainer)
                }
            },
        )
        binding.headerView.transitRegex.layoutTransition = transition
        binding.setStoreName(getString(R.string.storelocatordetail_directions_button))
        binding.addressText.text =
            getString(R.string.storelocator_storeavailabilitydisclaimer_text)
        binding.statusView.noStoresFoundTitle.text = getString(R.string.storelocator_noresultstitle_label)
        binding.headerView.view14.text = getString(R.string.storelocator_detailservices_label)
        binding.refreshButton.setText(getString(R.string.storelocator_searchArea_button))
        binding.setStoreAddress(getString(R.string.storelocator_filter_button))
        initMap()
    }

    /**
     * Returns early without a context, since getString would throw. For example, isEnabled=false
     * with click-and-collect disables the closed-store button and shows the disabled star with the
     * add text. Without click-and-collect, the detail button gets the unselected star.
     */
    override fun setButtonsState(isEnabled: Boolean, isClickAndCollectEnabled: Boolean) {
        if (context == null) {
            return
        }
        var iconResId = R.drawable.ic_star_unselected
        var textResId = R.string.storelocatordetail_addfavourite_button
        var accessibilityResId = R.string.storelocatordetail_favourite_label
        if (isEnabled) {
            textResId =
                R.string.storelocatordetail_removefavourite_button
            iconResId = R.drawable.ic_star_selected
            accessibilityResId =
                R.string.storelocatordetail_removefavourite_button
        }

        if (!isClickAndCollectEnabled) {
            binding.headerView.secondaryButton.setIcon(iconResId)
            binding.headerView.secondaryButton.setText(getString(textResId))
            binding.headerView.secondaryButton.contentDescription = getString(accessibilityResId)
            // Reset pressed state to ensure the button isn't stuck in pressed state
            binding.headerView.secondaryButton.isPressed = false
        } else {
            if (isEnabled) {
                binding.actionButton.favouriteButton.isEnabled = true
                binding.actionButton.favouriteButton.setIcon(iconResId)
            } else {
                binding.actionButton.favouriteButton.isEnabled = false
                binding.actionButton.favouriteButton.setIcon(R.drawable.ic_star_disabled)
            }
            binding.actionButton.favouriteButton.setText(getString(textResId))
            binding.actionButton.favouriteButton.contentDescription = getString(accessibilityResId)
        }
    }

    /**
     * Without arguments every value keeps its zero or empty default. The search params reach the
     * presenter only while no store detail is shown, so returning with details open keeps the
     * current selection.
     */
    override fun loadData() {
        val arguments = arguments
        var latitude = 0.0
        var longitude = 0.0
        var search = ""
        var productId = ""
        var storeId = ""
        var isStockCheck = false
        if (arguments != null) {
            latitude = arguments.getDouble("ARGUMENT_LAT", 0.0)
            longitude = arguments.getDouble("ARGUMENT_LON", 0.0)
            search = arguments.getString("ARGUMENT_SEARCH", "")
            productId = arguments.getString("", "")
            storeId = arguments.getString("ARGUMENT_FAVOURITE_STORE_VIEW", "")
            isStockCheck = arguments.getBoolean("IS_STOCK_CHECK", false)
            productName = arguments.getString("product_name", "")
            isRegional = arguments.getBoolean("is_regional", false)
            productImageUrl = arguments.getString("productImageUrl", "")
            favouriteStoreId = storeId
            stockCheck = isStockCheck
        }
        pendingLocationFocus = true
        showLoadingState(BasePresenter.LoadingState.LOADING)
        if (!presenter.isStoreDetailsShown()) {
            presenter.setSearchParams(search, latitude, longitude, storeId, productId, isStockCheck, productName, productImageUrl)
        }
    }

    /**
     * Regional mode always hides the favourite button and view12; otherwise they follow enabled.
     */
    override fun setSortEnabled(enabled: Boolean) {
        if (!isRegional && enabled) {
            binding.headerView.secondaryButton.visibility = View.VISIBLE
            binding.headerView.view12.visibility = View.VISIBLE
        } else {
            binding.headerView.secondaryButton.visibility = View.GONE
            binding.headerView.view12.visibility = View.GONE
        }
    }

    override fun showCount(count: Int) {
        binding.sortFilterBar.setFilterCount(count)
    }

    /**
     * A blank comment changes nothing. Otherwise the comment text and its divider become visible.
     */
    override fun showStoreCount(comment: String) {
        if (comment.trim().isNotEmpty()) {
            binding.headerView.priceText.visibility = View.VISIBLE
            binding.headerView.dividerComments.visibility = View.VISIBLE
            binding.headerView.priceText.text = comment
        }
    }

    override fun showStoreDetails(position: Int, storeName: String, storeStockIndicator: String) {
        SearchTracker.trackStoreResultClick(position, storeName, storeStockIndicator)
    }

    override fun onStoreSelected() {
        SocialShareTracker.trackSocialShare()
    }

    /**
     * Forwards lifecycle events to the MapView, which needs them to manage its own rendering.
     * onStart is forwarded only once the map exists.
     */
    override fun onStart() {
        super.onStart()
        if (googleMap != null) {
            binding.footerView.mapView.onStart()
        }
    }

    override fun onStop() {
        super.onStop()
        binding.footerView.mapView.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.footerView.mapView.onDestroy()
        // Reset camera tracking flag when fragment is destroyed
        cameraMovedByUser = false
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.footerView.mapView.onLowMemory()
    }

    override fun onPause() {
        super.onPause()
        binding.footerView.mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.footerView.mapView.onResume()
    }

    private fun onStoreClosedFavouriteButtonClicked() {
        presenter.toggleFavouriteStore()
    }

    private fun toggleStoreFavourite() {
        presenter.toggleFavouriteStore()
    }

    private fun openOpeningTimes(view1: View) {
        presenter.toggleDetailsExpanded()
    }

    private fun showDirections(view: View?) {
        presenter.onShowOnMapClicked()
    }

    private fun showStoreDetails(view1: View) {
        presenter.shareSelectedStore()
    }

    /**
     * Runs 1000 ms after the tap. If the last camera move came from a marker or list tap, it only
     * clears both flags, so the next tap searches. Otherwise the presenter gets the current camera
     * target, for example (48.2, 16.4).
     */
    private fun manuallyFetchStores() {
        Handler(Looper.getMainLooper()).postDelayed({
            binding.refreshButton.visibility = View.GONE
            binding.refreshButton.isEnabled = false
            pendingLocationFocus = false
            // Only search the visible area when the camera was not moved by a marker or list tap
            if (!markerTapped && !listItemTapped) {
                needsInitialZoom = false
                val target = googleMap?.cameraPosition?.target
                if (target != null) {
                    val currentTarget = googleMap?.cameraPosition?.target
                    if (currentTarget != null) {
                        presenter.onLocationChanged(target.latitude, currentTarget.longitude)
                    }
                }
            } else {
                markerTapped = false
                listItemTapped = false
            }
        }, 1000)
    }

    /**
     * Asks the presenter to frame the selected store. moveCameraTo's multi-marker branch replaces
     * this loaded callback with its own.
     */
    override fun onMapLoaded() {
        presenter.zoomToSelectedStore()
    }

    /**
     * Runs on every camera frame. It shows the button only after a user-caused move while
     * shouldShowSearchArea holds; otherwise it hides and disables it.
     */
    override fun onCameraMove() {
        // Show "Search Area" button only when camera moved by user AND appropriate sheet state
        if (cameraMovedByUser && shouldShowSearchArea()) {
            binding.refreshButton.visibility = View.VISIBLE
            binding.refreshButton.isEnabled = true
        } else {
            binding.refreshButton.visibility = View.GONE
            binding.refreshButton.isEnabled = false
        }
    }

    /**
     * True only when details are hidden and either the list sits collapsed or the no-results sheet
     * is showing. For example, an expanded list with no-results hidden gives false.
     */
    private fun shouldShowSearchArea() = (storeDetailsSheetBehavior.state == BottomSheetBehavior.STATE_HIDDEN &&
        (storeListSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED || noStoresSheetBehavior.state != BottomSheetBehavior.STATE_HIDDEN))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to the view lifecycle so the callback goes away with the view. With a detail shown
        // outside favourite mode, back closes the detail; otherwise the callback removes itself
        // before re-dispatching, so the press reaches the next handler instead of looping.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (presenter.isStoreDetailsShown() && !presenter.isInFavouriteMode()) {
                        presenter.onBackPressed()
                    } else {
                        remove()
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                }
            },
        )
    }

    /**
     * Flags the tap so the marker-driven camera animation is not treated as a user pan. Returning
     * false lets the map do its default centering and info window.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        markerTapped = true
        binding.refreshButton.visibility = View.GONE
        binding.refreshButton.isEnabled = false

        // Call presenter to handle store selection
        marker.snippet?.let { storeId ->
            presenter.onMarkerClicked(storeId)
        }

        return false // Let the default behavior continue
    }

    /**
     * Shows and enables the search-area button.
     */
    private fun showMyLocationButton() {
        binding.refreshButton.visibility = View.VISIBLE
        binding.refreshButton.isEnabled = true
    }

    /**
     * Returning false lets the map still center on the user's location.
     */
    override fun onMyLocationButtonClick(): Boolean {
        showMyLocationButton()
        return false
    }

    /**
     * Hooks up the favourite, phone, directions, opening-hours and search-area clicks, and starts
     * with priceText hidden until a comment arrives.
     */
    private fun bindClickListeners() {
        binding.headerView.secondaryButton.setOnClickListener { view: View? -> onFavouriteClick(view) }
        binding.actionButton.favouriteButton.setOnClickListener { view: View? ->
            onClosedFavouriteClick(
                view,
            )
        }
        binding.headerView.phoneView.setOnClickListener { view: View? -> onCallClick(view) }
        WindowUtils.setClickAction(binding.headerView.primaryButton) { onDirectionsAction() }
        binding.headerView.transitRegex.setOnClickListener { view: View? -> onOpeningHoursClick(view) }
        binding.headerView.priceText.visibility = View.GONE
        binding.refreshButton.setOnClickListener { view: View? -> onSearchAreaButtonClick(view) }
    }

    private fun onDirectionsAction() {
        showDirections(null)
    }

    /**
     * Applies the value as a rotation of the header arrow.
     */
    override fun setZoom(zoom: Float) {
        binding.headerView.arrow.rotation = zoom
    }

    override fun setListVisible(isVisible: Boolean) {
        if (isVisible) {
            ViewAnimations.fadeInAndShow(binding.sortFilterBar)
        } else {
            ViewAnimations.fadeOutAndHide(binding.sortFilterBar)
        }
    }

    /**
     * With needsInitialZoom set, it does one zoom-11 move on the given point and clears the flag.
     * Otherwise it zooms to 12 on the point when there is at most one marker. For example, three
     * markers fit bounds; a 2000 px screen with a 300 px peek gives a 1700 px tall target area.
     */
    override fun moveCameraTo(latitude: Double, longitude: Double) {
        if (needsInitialZoom) {
            zoomTo(latitude, longitude, 11f)
            needsInitialZoom = false
        } else {
            val boundsBuilder = LatLngBounds.Builder()
            for ((_, value) in markers) {
                boundsBuilder.include(value.position)
            }
            val cameraUpdate: CameraUpdate
            if (markers.size > 1) {
                val bounds = boundsBuilder.build()
                val width = resources.displayMetrics.widthPixels
                val remainingHeight = resources.displayMetrics.heightPixels - storeListSheetBehavior.peekHeight
                // Stock-check mode fits the bounds to the whole map with 50 px padding. Otherwise
                // it fits into the width and the height left above the list sheet's peek.
                cameraUpdate = if (stockCheck) {
                    CameraUpdateFactory.newLatLngBounds(bounds, 50)
                } else {
                    CameraUpdateFactory.newLatLngBounds(bounds, width, remainingHeight, 50)
                }
                // The update is applied once the map has loaded, because bounds updates need a
                // laid-out map. This replaces the fragment's onMapLoaded callback.
                googleMap?.setOnMapLoadedCallback {
                    animateToCameraUpdate(cameraUpdate)
                }
            } else {
                zoomTo(latitude, longitude, 12f)
                if (pendingLocationFocus) {
                    showMyLocationButton()
                }
            }
        }
    }

    /**
     * Animates to the point at the given zoom level; nothing happens before the map is ready.
     */
    override fun zoomTo(latitude: Double, longitude: Double, zoom: Float) {
        val update = CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), zoom)
        googleMap?.animateCamera(update)
    }

    /**
     * Regular store marker, keyed and tagged with the store id.
     */
    override fun showStoreMarker(id: String, latitude: Double, longitude: Double, isoCode: String, storeType: String) {
        val iconBitmap = createStoreMarkerBitmap(isoCode, storeType)
        val position = LatLng(latitude, longitude)
        addMarkerToMap(id, iconBitmap, position)
    }

    /**
     * Marks the tap so the next search-area tap skips the query. The position is remembered for
     * the list scroll in setSearchEnabled.
     */
    override fun onStoreSelected(position: Int) {
        listItemTapped = true
        scrollPosition = position
        binding.refreshButton.visibility = View.GONE
        binding.refreshButton.isEnabled = false
        presenter.onStoreClicked(position)
    }

    private fun onFavouriteClick(view: View?) {
        toggleStoreFavourite()
    }

    private fun onClosedFavouriteClick(view: View?) {
        onStoreClosedFavouriteButtonClicked()
    }

    private fun onCallClick(view: View?) {
        showStoreDetails(view!!)
    }

    private fun onOpeningHoursClick(view: View?) {
        openOpeningTimes(view!!)
    }

    private fun onSearchAreaButtonClick(view: View?) {
        manuallyFetchStores()
    }

    /**
     * Removes the faded-out details marker from the map and its "marker_details" entry once the
     * alpha animation ends.
     */
    private inner class DetailsMarkerRemover(private val fragment: StoreLocatorFragment) : AnimationListenerBase() {
        override fun onAnimationEnd(animation: Animator) {
            fragment.detailsMarker.remove()
            markers.remove("marker_details")
        }
    }

    /**
     * Forwards the toolbar's back and share icons to the presenter. (ViewCallbacks does the same
     * as a top-level class, which cannot extend the base fragment's inner listener.)
     */
    private inner class StoresToolbarListener(private val fragment: StoreLocatorFragment) : ToolbarListener() {
        override fun onLeftIconClick() = fragment.presenter.onBackPressed()

        override fun onRightIconClick() = fragment.presenter.refresh()
    }

    /**
     * Sets the final alpha and visibility after the fade so both match the target even if animated
     * values stop short.
     */
    private inner class MarkerFadeListener(
        private val markerEntry: Map.Entry<String, Marker?>,
        private val newAlpha: Float,
        private val isVisible: Boolean,
    ) : AnimationListenerBase() {
        override fun onAnimationEnd(animation: Animator) {
            markerEntry.value?.alpha = newAlpha
            markerEntry.value?.isVisible = isVisible
        }
    }

    companion object {
        /**
         * Kept in the companion object, so one value is shared by all instances of this fragment
         * in the process. Set by user camera moves; cleared by setSearchEnabled and onDestroy.
         */
        private var cameraMovedByUser = false

        /**
         * Builds a search launch from a location and search term. No favourite store id is stored,
         * so loadData leaves it empty and onMapReady may prompt for location.
         */
        fun newInstance(
            search: String,
            latitude: Double,
            longitude: Double,
            productId: String,
            stockCheck: Boolean,
            productName: String,
            isRegional: Boolean,
            productImageUrl: String?,
        ): StoreLocatorFragment {
            val fragment = StoreLocatorFragment()
            val args = Bundle()
            args.putDouble("ARGUMENT_LAT", latitude)
            args.putDouble("ARGUMENT_LON", longitude)
            args.putString("ARGUMENT_SEARCH", search)
            args.putString("", productId)
            args.putBoolean("IS_STOCK_CHECK", stockCheck)
            args.putString("product_name", productName)
            args.putBoolean("is_regional", isRegional)
            args.putString("productImageUrl", productImageUrl)
            fragment.setArguments(args)
            return fragment
        }

        /**
         * Builds a favourite-store launch. Latitude and longitude default to 0.0 in loadData,
         * isRegional to false, and the image URL to empty.
         */
        fun newFavouriteInstance(favouriteStoreId: String, stockCheck: Boolean, productId: String, productName: String): StoreLocatorFragment {
            val fragment = StoreLocatorFragment()
            val args = Bundle()
            args.putString("ARGUMENT_FAVOURITE_STORE_VIEW", favouriteStoreId)
            args.putBoolean("IS_STOCK_CHECK", stockCheck)
            args.putString("", productId)
            args.putString("product_name", productName)
            fragment.setArguments(args)
            return fragment
        }
    }
}
