/*
 * Shows one search tab, either product, recipe or store, picked by an int argument. It holds a
 * recent-search list, a suggestion list, a store header, an alert banner and a view flipper, and
 * sends user actions to an injected SearchTabPresenter. The presenter drives the screen by calling
 * the overridden TabView methods, which toggle views, fill adapters, set the binding's AlertBanner
 * or open dialogs; outward events go to a SearchTabListener set by the factory. Location runs as a
 * chain: showProgress requests permissions if needed, fetchLastLocation tries the cached fix, and
 * on a null fix checkLocationSettings checks device settings before requestLocationUpdates waits
 * for one fix. The single pending LocationCallback lives in a field so it can be removed on a new
 * request or when the view is destroyed.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.tabs

import android.annotation.SuppressLint
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import com.google.android.gms.location.SettingsClient
import de.lorbevik.business.android.aldi_de.R
import de.lorbevik.business.android.aldi_at_ahead.databinding.CatalogPageBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.SearchTracker
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.tabs.recentsearch.RecentSearchAdapter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.tabs.suggestion.SuggestionAdapter
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AccessibilityUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DialogHelper
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.KeyboardUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.WindowUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.AlertBanner
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.search.LocationViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.search.RecentSearchViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.search.SearchSuggestionViewModel
import de.lorbevik.business.android.aldi_at_ahead.utils.ConsentManager
import javax.inject.Inject
import timber.log.Timber

/**
 * Implements both adapter listener interfaces so row clicks in either list come back here and are
 * passed on to the SearchTabListener.
 */
class SearchTabFragment : TabHiltFragment(), TabView, RecentSearchAdapter.RecentSearchListener,
        SuggestionAdapter.SuggestionListener, TabResultsListener {

    @Inject
    lateinit var searchTabPresenter: SearchTabPresenter

    /**
     * Both adapters are built at construction with this fragment as their click listener and are
     * attached to their lists in setUpViews.
     */
    private val recentSearchAdapter = RecentSearchAdapter(this)
    private val suggestionAdapter = SuggestionAdapter(this)
    /**
     * Assigned in onCreateView; any view method the presenter calls before that throws, because
     * the property is lateinit.
     */
    private lateinit var binding: CatalogPageBinding
    /**
     * Only set through setListener. Every call on it is null-safe, so events are dropped while it
     * is null, including in a fragment the framework rebuilds from its arguments alone.
     */
    private var listener: SearchTabListener? = null
    /**
     * Created in setUpViews, which runs before any location call and before onDestroyView can read
     * it.
     */
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * The one live update callback, or null when no update request is pending;
     * requestLocationUpdates and onDestroyView use it to unregister.
     */
    private var locationCallback: LocationCallback? = null

    /**
     * Registered as a property initializer so it exists before the fragment is created, which
     * registerForActivityResult requires.
     */
    private val permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        var areAllGranted = true
        // Any denied entry clears the flag, so {FINE=false, COARSE=true} counts as denied; an
        // empty result map leaves it true.
        for (it in permissions) {
            if (!it.value) areAllGranted = false
        }
        // With every permission granted the lookup goes on directly with the cached location.
        if (areAllGranted) {
            fetchLastLocation()
        } else if (!shouldShowRequestPermissionRationale(
                        android.Manifest.permission.ACCESS_COARSE_LOCATION
                ) &&
                !shouldShowRequestPermissionRationale(
                        android.Manifest.permission.ACCESS_FINE_LOCATION)) {
            // Reached only when both rationales are false after a denial, which typically means
            // the user chose not to be asked again. The dialog's action returns to the main view.
            // When a rationale would be shown, nothing happens.
            DialogHelper.createPermissionDeniedDialog(
                    requireContext(), {
                searchTabPresenter.requestShowMainView()
            },
                    getString(R.string.search_nearerrortitle_label),
                    getString(R.string.search_nearerrordescription_label)
            ).show()
        }
    }

    /**
     * Passes the flag on as the loading state and also closes the soft keyboard.
     */
    override fun setFilterVisible(visible: Boolean) {
        listener?.onLoadingChanged(visible)
        hideKeyboard()
    }

    override fun onResultsReset() {
        // Records the action button's current label as the tracked click text.
        SearchTracker.trackButtonLinkClick(binding.actionButton.text.text.toString())
    }

    override fun setRefreshing8(isRefreshing: Boolean) {
        // The hero image is visible only while the flag is true and is fully removed from layout
        // otherwise.
        binding.heroImage.visibility = if (isRefreshing) View.VISIBLE else View.GONE
    }

    override fun showSubtitle(query: String) {
        // Inserts the query into the formatted label shown as the empty message.
        binding.emptyMessage.text = getString(R.string.search_forgeneral_label, query)
    }

    override fun clearFilters() {
        // Only ever shows the filter bar; nothing here hides it again.
        binding.filterBar.root.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        // The first let turns a finishing activity into null, so the dialog is built only for an
        // attached, live activity.
        activity?.let {
            if (it.isFinishing) null else it
        }?.let {
            // Two-button offline dialog: retry runs reloadSearch and the other button runs
            // notifyErrorDismissed; both also send a tracking event.
            DialogHelper.createOfflineErrorSecondaryDialog(it,
                    getString(R.string.search_healthy_title),
                    getString(R.string.search_healthy_text),
                    getString(R.string.search_retry_button),
                    { reloadSearch() },
                    getString(R.string.search_popup_button),
                    { notifyErrorDismissed() }).show()
        }
    }

    override fun showProgress() {
        // Asks for both location permissions only when PermissionUtils reports the check applies
        // and permission is missing; the answer arrives in permissionLauncher. Otherwise it goes
        // straight to fetchLastLocation, which checks both permissions again and does nothing if
        // either is missing.
        if (PermissionUtils.isPermissionCheckSupported() && !PermissionUtils.hasLocationPermission(context)) {
            permissionLauncher.launch(
                    arrayOf(
                            android.Manifest.permission.ACCESS_FINE_LOCATION,
                            android.Manifest.permission.ACCESS_COARSE_LOCATION
                    )
            )
        } else {
            fetchLastLocation()
        }
    }

    override fun hideLoading() {
        val intent = Intent()
        // The raw action string is the system's application details settings screen.
        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        intent.addCategory("android.intent.category.DEFAULT")
        // The package: URI selects this app's own details page.
        intent.data = Uri.parse("package:" + requireContext().packageName)
        startActivity(intent)
        // Called right after startActivity so the slide animation applies to that transition.
        requireActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out)
    }

    /**
     * Runs from onCreateView after setUpViews, so the binding already exists.
     */
    private fun setUpListeners() {
        WindowUtils.setClickAction(binding.actionButton) {
            // The keyboard is closed before the presenter opens the store locator.
            KeyboardUtils.hideKeyboardFromActivity(requireActivity(), binding.root)
            searchTabPresenter.onStoreLocatorOpened()
        }

        binding.backIcon.setOnClickListener { searchTabPresenter.requestShowMainView() }

        binding.filterBar.actionButton.setOnClickListener {
            // Uses the application context to obtain the consent SDK, while the preference UI is
            // shown on top of the current activity.
            ConsentManager.getSdk(requireContext().applicationContext).showPreferenceCenterUI(requireActivity())
        }
    }

    override fun showEmptyState() {
        // Show error
        activity?.let {
            // Same finishing-activity guard as hideProgress.
            if (it.isFinishing) null else it
        }?.let {
            // Single-button variant: its only button runs notifyErrorDismissed.
            DialogHelper.createOfflineErrorRunnableDialog(it, getString(R.string.search_unhealthy_title),
                    getString(R.string.search_unhealthy_text),
                    getString(R.string.search_popup_button)) { notifyErrorDismissed() }.show()
        }
    }

    override fun showError() {
        binding.actionButton.visibility = View.VISIBLE
    }

    override fun hideEmptyState() {
        // Also reached from the retry button through reloadSearch.
        listener?.onReload()
    }

    override fun showTitle(storeId: String) {
        // Closes the keyboard before handing the store id to the listener.
        KeyboardUtils.hideKeyboardFromActivity(requireActivity(), binding.root)
        listener?.onStoreSelected(storeId)
    }

    override fun showSearchResults(items: List<RecentSearchViewModel>) {
        // Reveals the content group and replaces the recent-search rows in one step.
        binding.contentGroup.visibility = View.VISIBLE
        recentSearchAdapter.updateItems(items)
    }

    override fun showLoadingMore() {
        // Show Load Error
        binding.setViewModel(AlertBanner.builder()
                .setIcon(R.drawable.ic_purple_alert)
                .setHeaderText(getString(R.string.servererror_title_label))
                .setFooterText(getString(R.string.servererror_description_label))
                .setPrimaryButtonText(getString(R.string.servererror_tryagain_button)).build())
    }

    @SuppressLint("StringFormatInvalid")
    override fun showFilter(
            tabType: SearchTabPresenter.TabType,
            currentQuery: String
    ) {
        // Show empty states
        val description: String
        val title: String
        // Picks empty-state texts per tab type; any other value leaves both strings empty.
        when (tabType) {
            SearchTabPresenter.TabType.PRODUCT -> {
                title = getString(R.string.search_noproductsuggestionstitle_label)
                description = getString(R.string.search_noproductsuggestionsdesc_label,
                        currentQuery)
            }
            SearchTabPresenter.TabType.RECIPE -> {
                title = getString(R.string.search_norecipesuggestionstitle_label)
                description = getString(R.string.search_norecipesuggestionsdesc_label, currentQuery)
            }
            SearchTabPresenter.TabType.STORE -> {
                title = getString(R.string.search_nostoresuggestionstitle_label)
                // Wraps the query in double quotes, so milk becomes "milk" before it goes into the
                // store description.
                val quotedQuery = String.format("%s%s%s", "\"", currentQuery, "\"")
                description = getString(R.string.search_nostoresuggestionsdesc_label, quotedQuery)
            }
            else -> {
                title = ""
                description = ""
            }
        }

        // With no query the flipper goes to child 0 and the banner is left untouched; otherwise a
        // no-results banner shows the chosen texts.
        if (TextFormatUtils.isNullOrEmpty(currentQuery)) {
            showCount(0)
        } else {
            binding.setViewModel(AlertBanner.builder()
                    .setIcon(R.drawable.ic_no_results)
                    .setHeaderText(title)
                    .setFooterText(description)
                    .build())
        }
    }

    override fun showProducts(suggestions: List<SearchSuggestionViewModel>) {
        // Suggestion rows are replaced by the adapter with the new list.
        suggestionAdapter.updateSuggestions(suggestions)
    }

    fun showRecentSearches() {
        // Forwards straight to the presenter's showLoadError.
        searchTabPresenter.showLoadError()
    }

    override fun showCount(count: Int) {
        // Uses the count directly as the flipper's child index, so 0 shows the first child.
        binding.viewFlipper.displayedChild = count
    }

    override fun showCategory(model: LocationViewModel) {
        listener?.onModelSelected(model)
    }

    override fun showProductInfo(
            storeAddress: String,
            storeName: String,
            storeId: String,
    ) {
        // Without a store name the whole header is hidden and the click action is not set.
        if (TextFormatUtils.isNullOrEmpty(storeName)) {
            binding.headerGroup.visibility = View.GONE
            return
        }
        // The address wins when present; with name "Center" and an empty address, the title shows
        // "Center".
        if (TextFormatUtils.isNullOrEmpty(storeAddress)) {
            binding.titleText.text = storeName
        } else {
            binding.titleText.text = storeAddress
        }

        // Clicking the title reports the store id passed in this call.
        WindowUtils.setClickAction(binding.titleText) { searchTabPresenter.onStoreClicked(storeId) }
        binding.headerGroup.visibility = View.VISIBLE
    }

    override fun onSuggestionClicked(suggestion: SearchSuggestionViewModel) {
        listener?.onSuggestionSelected(suggestion)
    }

    override fun onRecentSearchClicked(recentSearchViewModel: RecentSearchViewModel) {
        listener?.onRecentSearchSelected(recentSearchViewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates through a clone of the inflater wrapped in AppTheme, so the layout is styled
        // with that theme whatever the host's theme is.
        val contextThemeWrapper = ContextThemeWrapper(activity, R.style.AppTheme)
        val localInflater = inflater.cloneInContext(contextThemeWrapper)
        // The binding must be set before setUpViews and setUpListeners, which both read it.
        binding = DataBindingUtil.inflate(localInflater, R.layout.fragment_search_tab, container, false)
        setUpViews()
        setUpListeners()
        // Missing arguments give -1, which fromIndex resolves with PRODUCT passed as the fallback.
        val type = arguments?.getInt(ARGUMENT_TYPE) ?: -1
        searchTabPresenter.setTabType(SearchTabPresenter.TabType.fromIndex(type, SearchTabPresenter.TabType.PRODUCT))
        return binding.root
    }

    override fun onDestroyView() {
        // Unregisters a pending one-shot callback so no location result reaches the presenter
        // after the view is gone.
        locationCallback?.let { fusedLocationClient.removeLocationUpdates(it) }
        locationCallback = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Every start reloads the tab, which also covers the case where onVisible ran before
        // injection.
        searchTabPresenter.reloadTab()
    }

    private fun setUpViews() {
        // Nested scrolling is turned off for both lists.
        ViewCompat.setNestedScrollingEnabled(binding.itemList, false)
        ViewCompat.setNestedScrollingEnabled(binding.secondaryList, false)
        binding.itemList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.itemList.adapter = recentSearchAdapter
        binding.secondaryList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.secondaryList.adapter = suggestionAdapter
        // The location client is created here so every later location method can use it.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireContext())
        // Sets the binding's search term to the current-location label and the subtitle to the
        // favourite-store label.
        binding.setSearchTerm(getString(R.string.search_nearcurrentlocation_label))
        binding.subtitleText.text = getString(R.string.search_favoritestore_label)
        hideKeyboard()
    }

    /**
     * One request is shared by the settings check and the update request, so both ask for the same
     * thing: high accuracy, a 10 s interval, no updates faster than 3 s, delivery delayed by at
     * most 10 s, and no waiting for an accurate fix.
     */
    private fun createLocationRequest(): LocationRequest {
        // Create the location request to start receiving updates
        return LocationRequest.Builder(
                Priority.PRIORITY_HIGH_ACCURACY,
                10000L
        )
                .setWaitForAccurateLocation(false)
                .setMinUpdateIntervalMillis(3000L)
                .setMaxUpdateDelayMillis(10000L)
                .build()
    }

    /**
     * Starts the location updates request. Called from [checkLocationSettings] once the
     * location settings are satisfied.
     */
    private fun requestLocationUpdates() {
        // Both fine and coarse permission must be granted; otherwise no request is made and
        // nothing is reported.
        if (ContextCompat.checkSelfPermission(requireActivity(),
                        android.Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(requireActivity(),
                        android.Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED) {
            // Removes any earlier callback so at most one update request is registered.
            locationCallback?.let { fusedLocationClient.removeLocationUpdates(it) }
            fusedLocationClient.requestLocationUpdates(
                    createLocationRequest(),
                    object : LocationCallback() {
                        // A result without a location keeps the request running; the first real
                        // fix goes to the presenter with an empty third argument, then the
                        // callback unregisters itself and clears the field, making the request
                        // one-shot.
                        override fun onLocationResult(locationResult: LocationResult) {
                            val location = locationResult.lastLocation
                            if (location != null) {
                                searchTabPresenter.onLocationSelected(location.latitude, location.longitude, "")
                                fusedLocationClient.removeLocationUpdates(this)
                                locationCallback = null
                            }
                        }
                    }.also { locationCallback = it },
                    Looper.myLooper())
        }
    }

    private fun reloadSearch() {
        // Retry means the listener's reload plus a tracked reload event.
        hideEmptyState()
        SearchTracker.trackErrorMessage("search_start_error_reload")
    }

    private fun checkLocationSettings() {
        // Check if the device's location settings are properly configured for the location request
        // and to handle the result of this check.
        val builder = LocationSettingsRequest.Builder().addLocationRequest(createLocationRequest())
        // Sets the builder's always-show flag before the request is built.
        builder.setAlwaysShow(true)
        val settingsClient: SettingsClient = LocationServices.getSettingsClient(requireContext())
        val locationSettingsResponseTask = settingsClient.checkLocationSettings(builder.build())

        // Only a ResolvableApiException can show the settings prompt. Any other failure ends in
        // the ClassCastException branch, where it is logged and the location unavailable dialog is shown.
        locationSettingsResponseTask.addOnFailureListener { exception ->
            try {
                // If you want to prompt the user to enable the necessary settings, you can perform
                // a resolution that will present the user with a dialog.
                (exception as ResolvableApiException).startResolutionForResult(requireActivity(), 10007)
            } catch (sendEx: IntentSender.SendIntentException) {
                // A failure to launch the resolution is only logged; the user sees no dialog.
                Timber.i(sendEx)
            } catch (classCastException: ClassCastException) {
                // Any non-resolvable failure is logged and shown as the location-unavailable
                // dialog.
                Timber.i(classCastException)
                DialogHelper.createLocationUnavailableDialog(requireActivity()).show()
            }
        }
        // Only when settings are satisfied does the live update request start.
        locationSettingsResponseTask.addOnSuccessListener {
            // All location settings are satisfied. The client can initialize the location
            // requests here.
            requestLocationUpdates()
        }
    }

    /**
     * requireActivity throws when the fragment is detached, so the isAdded check skips the call
     * then.
     */
    override fun hideKeyboard() {
        if (isAdded) {
            KeyboardUtils.hideKeyboardFromActivity(requireActivity(), requireActivity().currentFocus)
        }
    }

    /**
     * Tries the cached fix first. A null fix triggers the settings check and then live updates,
     * and a failed task logs and shows the location-unavailable dialog. With either permission
     * missing nothing happens.
     */
    private fun fetchLastLocation() {
        if (ContextCompat.checkSelfPermission(requireActivity(),
                        android.Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(requireActivity(),
                        android.Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED) {
            fusedLocationClient.lastLocation.addOnSuccessListener { location ->
                if (location != null) {
                    // A cached fix is reported with the same empty third argument as the live
                    // update path.
                    searchTabPresenter.onLocationSelected(location.latitude, location.longitude, "")
                } else {
                    checkLocationSettings()
                }
            }.addOnFailureListener {
                Timber.e(it.message)
                DialogHelper.createLocationUnavailableDialog(requireActivity()).show()
            }
        }
    }

    private fun notifyErrorDismissed() {
        // Notifies the listener and sends the close tracking event, for both error dialogs.
        listener?.onErrorDismissed()
        SearchTracker.trackErrorMessage("search_start_error_close")
    }

    /**
     * Sets accessibility texts per tab type: the title description on the empty title and the
     * action description on the children of both lists. Any other type clears them to empty
     * strings.
     */
    override fun showSelectedFilter(tabType: SearchTabPresenter.TabType) {
        val titleDescription: String
        val actionDescription: String
        when (tabType) {
            SearchTabPresenter.TabType.PRODUCT -> {
                titleDescription = getString(R.string.search_accessibilityrecentproduct_label)
                actionDescription = getString(R.string.search_accessibilitysearchproduct_action)
            }
            SearchTabPresenter.TabType.RECIPE -> {
                titleDescription = getString(R.string.search_accessibilityrecentrecipe_label)
                actionDescription = getString(R.string.search_accessibilitysearchrecipe_action)
            }
            SearchTabPresenter.TabType.STORE -> {
                titleDescription = getString(R.string.search_accessibilityrecentstores_label)
                actionDescription = getString(R.string.search_accessibilitysearchstore_action)
            }
            else -> {
                titleDescription = ""
                actionDescription = ""
            }
        }
        binding.emptyTitle.contentDescription = titleDescription
        AccessibilityUtils.setChildDescriptions(binding.itemList, actionDescription)
        AccessibilityUtils.setChildDescriptions(binding.secondaryList, actionDescription)
    }

    fun showSuggestions(suggestions: List<SearchSuggestionViewModel>) {
        // This and the other forwarders below have no injection check, so calling them before Hilt
        // injects the fragment throws.
        searchTabPresenter.onSuggestionsLoaded(suggestions)
    }

    fun dismissSuggestions() {
        searchTabPresenter.resetState()
    }

    fun submitQuery(query: String) {
        searchTabPresenter.onQueryChanged(query)
    }

    fun clearSearch() {
        searchTabPresenter.loadHealthCheck()
    }

    fun refreshTab() {
        // Only forward once the presenter has been injected
        if (::searchTabPresenter.isInitialized) {
            // Runs the presenter's onResume, not the reload path.
            searchTabPresenter.onResume()
        }
    }

    fun reloadTab() {
        searchTabPresenter.reloadTab()
    }

    /**
     * The pager shows this tab. Before the pager has created the page the presenter is not injected
     * yet; the page reloads in onStart then.
     */
    fun onVisible() {
        if (::searchTabPresenter.isInitialized) {
            searchTabPresenter.reloadTab()
        }
    }

    fun onFilterChanged() {
        // Asks the presenter to refresh rather than reload.
        searchTabPresenter.refreshTab()
    }

    fun setListener(listener: SearchTabListener) {
        this.listener = listener
    }

    /**
     * Events the hosting screen receives from this tab; every call site tolerates no listener
     * being set.
     */
    interface SearchTabListener {
        fun onStoreSelected(item: String)
        fun onReload()
        fun onLoadingChanged(isLoading: Boolean)
        fun onRecentSearchSelected(recentSearchViewModel: RecentSearchViewModel)
        fun onSuggestionSelected(tabType: SearchSuggestionViewModel)
        fun onErrorDismissed()
        fun onModelSelected(model: LocationViewModel)
    }

    companion object SearchTabFactory {
        // Argument name to save the tab type
        private const val ARGUMENT_TYPE = "ARGUMENT_TYPE"

        /**
         * Stores the tab type's ordinal in the arguments so it survives recreation; onCreateView
         * turns it back with fromIndex. The listener is set on the instance directly and is not
         * part of the arguments.
         */
        fun create(type: SearchTabPresenter.TabType, listener: SearchTabListener): SearchTabFragment {
            val fragment = SearchTabFragment()
            val args = Bundle()
            args.putInt(ARGUMENT_TYPE, type.ordinal)
            fragment.arguments = args
            fragment.setListener(listener)

            return fragment
        }
    }

}
