/*
 * Shows a paged product listing and relays all user input to an injected ProductListPresenter,
 * which calls back through the ProductListView methods to fill the list adapter, banners and
 * sort/filter bar. setupToolbar reads the arguments that newInstance packed into a Bundle,
 * attaches the adapter and starts the first load, so the binding must already be set through
 * setBinding. Sorting and filtering run in separate activities whose results come back through two
 * launchers that trigger a reload and scroll to the top. The actionInProgress flag blocks repeated
 * taps until a detail screen or external link opens, or the fragment starts again. Analytics hooks
 * forward fixed page data to EcommerceTracker or do nothing.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import de.lorbevik.business.android.aldi_at_ahead.databinding.ItemsListBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.EcommerceTracker
import de.lorbevik.business.android.aldi_at_ahead.presentation.models.ProductItem
import de.lorbevik.business.android.aldi_at_ahead.presentation.models.ProductSummary
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.listeners.ActionListener
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.listeners.ConfirmationListener
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.listeners.SelectionListener
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.sort_filter_bar.SortFilterBar
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.filter.FilterActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.genericinfo.GenericInfoFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ProductListAdapter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer.PdfViewerActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer.ImageViewerActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ProductDetailsPageFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.utils.ProductListPresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.sorting.SortingItemsActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DialogHelper
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.StringUtils.firstNonEmpty
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionUtils.isAndroid13OrLater
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.AlertBanner
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.Facet
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetItem
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellItem
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.MabeChoice
import de.lorbevik.business.android.aldi_at_ahead.utils.BrowserLauncher
import de.lorbevik.business.android.aldi_at_ahead.utils.CartManager
import de.lorbevik.business.android.aldi_de.R
import javax.inject.Inject

/**
 * Base fragment for product list functionality
 */
abstract class ProductListPageFragment() :
    BaseHiltProductListFragment<ItemsListBinding>(), ProductListView, ProductListAnalytics, ConfirmationListener,
    ActionListener, SelectionListener {

    /**
     * Injected field. Almost every adapter, sort bar and lifecycle callback forwards to it, so it
     * must be set before setupToolbar runs.
     */
    @Inject
    lateinit var productListPagePresenter: ProductListPresenter
    /**
     * Stays false unless the arguments set it in setupToolbar; it picks the status bar style and
     * is passed to the presenter and adapter.
     */
    private var searchResultList = false
    private var showAvailabilityNotes = false
    /**
     * Read from the arguments in setupToolbar, then passed to FilterActivity; an empty string is
     * used if it is still null.
     */
    private var onSaleDate: String? = null
    /**
     * Lateinit, set only through setBinding; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ItemsListBinding

    /**
     * Holds the texts from the latest showBanner call so that onInfoClicked can open the info
     * screen with them; both stay empty until then.
     */
    private var availabilityToolbarText = ""
    private var availabilityInfoText = ""
    /**
     * Index of the last tapped item, with -1 meaning none; onFragmentStart resets it.
     */
    private var selectedPosition = -1
    /**
     * Blocks further item clicks after the first one. openProductDetail, openExternalLink and
     * onFragmentStart clear it, and any other outcome of onProductClicked leaves it set.
     */
    var actionInProgress = false
    /**
     * Stays null until setupSortFilterBar builds it, so the view callbacks use safe calls on it.
     */
    private var sortFilterBar: SortFilterBar? = null


    /**
     * Built lazily on first access, which is the adapter assignment in setupToolbar. Every item
     * event is forwarded to the presenter by adapter position.
     */
    private val adapter: ProductListAdapter by lazy {
        ProductListAdapter(
            true, this, this, object : ProductListAdapter.ItemActionListener {
                override fun onItemClicked(position: Int) {
                    // Ignores a second tap while the first is still being handled, so two detail
                    // screens cannot open from one quick double tap.
                    if (!actionInProgress) {
                        actionInProgress = true
                        selectedPosition = position
                        productListPagePresenter.onProductClicked(position, searchResultList)
                    }
                }

                override fun onQuantityChanged(position: Int, isChecked: Boolean, quantity: Int) {
                    productListPagePresenter.onQuantityChanged(position, isChecked, quantity)
                }

                override fun onBasketChanged(position: Int, isChecked: Boolean, quantity: Int) {
                    productListPagePresenter.resetCount(position, isChecked, quantity)
                }

                override fun onNearEnd() {
                    productListPagePresenter.onLastItemVisible()
                }

                override fun onDetailsRequested(position: Int) {
                    productListPagePresenter.showEnergyRatingSheet(position)
                }

                override fun onEnergyLabelClicked(position: Int) {
                    productListPagePresenter.showEnergyLabelLink(position)
                }

                override fun onFavoriteChanged(position: Int, isFavorite: Boolean) {
                    productListPagePresenter.toggleWishlistIcon(position, isFavorite)
                }

                override fun onInfoClicked() {
                    // Uses the availability texts saved by showBanner; before any banner they are
                    // empty strings.
                    showFragmentOnce(
                        GenericInfoFragment.newInstance(
                            availabilityToolbarText, availabilityInfoText
                        ), "InfoScreenFragment_TAG", false
                    )
                }
            }, this, false
        )
    }

    /**
     * Registered in a field initializer because the Activity Result API requires a launcher to be
     * registered before the fragment is created; launching one later is allowed.
     */
    private val filterLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data: Intent? = result.data

            // Nothing happens when the filter screen is cancelled or returns no data.
            if (data != null && result.resultCode == Activity.RESULT_OK) {
                if (data.hasExtra("EXTRA_SELECTED_FILTERS")) {
                    // Android 13 adds a type-safe getParcelableArrayListExtra overload, and older
                    // versions need the deprecated one. A missing list becomes empty, so the
                    // reload then runs with no filters.
                    val selectedFilters = if (isAndroid13OrLater()) {
                        data.getParcelableArrayListExtra("EXTRA_SELECTED_FILTERS", Facet::class.java) ?: arrayListOf()
                    } else {
                        @Suppress("DEPRECATION")
                        data.getParcelableArrayListExtra<Facet>("EXTRA_SELECTED_FILTERS") ?: arrayListOf()
                    }
                    // The localized "all ratings" label goes to the presenter together with the
                    // facets; showFacetGroups loads the list the same way.
                    val ratings = requireContext().resources.getString(R.string.filters_ratingsall_label)
                    productListPagePresenter.loadFilteredList(selectedFilters, ratings)
                    // Jumps to the top so that the newly filtered results are shown from the first
                    // item.
                    binding.recyclerView.layoutManager?.scrollToPosition(0)
                }
            }
        }

    /**
     * Registered at construction for the same reason as filterLauncher; it receives the option
     * chosen in SortingItemsActivity.
     */
    private val sortLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data: Intent? = result.data

            if (data != null && result.resultCode == Activity.RESULT_OK) {
                if (data.hasExtra("EXTRA_SELECTED_SORTING_OPTION")) {
                    val selectedOption = if (isAndroid13OrLater()) {
                        data.getParcelableExtra("EXTRA_SELECTED_SORTING_OPTION", MabeChoice::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        data.getParcelableExtra<MabeChoice>("EXTRA_SELECTED_SORTING_OPTION")
                    }
                    // A null option skips the presenter call, but the list is still scrolled to
                    // the top below.
                    selectedOption?.let { productListPagePresenter.aisleChanged(it) }
                    binding.recyclerView.layoutManager?.scrollToPosition(0)
                }
            }
        }

    override fun getPresenter(): BasePresenter<*, *> = productListPagePresenter

    override fun getLayoutId() = R.layout.fragment_product_list_page

    override fun setupToolbar() {
        super.setupToolbar()

        // The sort/filter bar is added before the adapter is attached and before loadList, so the
        // presenter callbacks that update it find it in place.
        setupSortFilterBar()
        binding.recyclerView.adapter = adapter
        // Turns off motion event splitting, so a multi-touch gesture is not handed to two rows at
        // once and two items cannot be tapped together.
        binding.recyclerView.setMotionEventSplittingEnabled(false)

        arguments?.apply {
            @Suppress("UNCHECKED_CAST")
            val defaultFiltersKey =
                if (isAndroid13OrLater()) {
                    // The filters were stored as a HashSet by newInstance, so the typed overload
                    // on Android 13 asks for HashSet and the result is cast back to a set of
                    // key/value entries.
                    getSerializable(PRODUCT_DEFAULT_FILTER_KEY, HashSet::class.java) as Set<Map.Entry<String, String>>
                } else {
                    @Suppress("DEPRECATION")
                    getSerializable(PRODUCT_DEFAULT_FILTER_KEY) as Set<Map.Entry<String, String>>
                }
            // Keys come from the protected companion getters so that subclasses and newInstance
            // use the same names.
            val listingIdentifier: String? = getString(getListingIdKey())
            val listingCategoryName: String? = getString(getCategoryNameKey())
            onSaleDate = getString(ON_SALE_DATE_KEY)
            // Throws when the listing id, category name or sale date is missing, which happens
            // when the fragment was not given a Bundle from newInstance.
            if (listingIdentifier == null || listingCategoryName == null || onSaleDate == null || defaultFiltersKey == null) {
                throw IllegalStateException("Mandatory arguments are null, please use the newInstance method to build this fragment")
            }

            // Bundle.getBoolean returns false for a missing key, so both flags change only when
            // the argument is present and true.
            if (getBoolean(SEARCH_RESULT_PRODUCT_LIST)) {
                searchResultList = getBoolean(SEARCH_RESULT_PRODUCT_LIST)
            }
            if (getBoolean(SHOW_AVAILABILITY_NOTES)) {
                showAvailabilityNotes = getBoolean(SHOW_AVAILABILITY_NOTES)
            }

            val listingName: String? = firstNonEmpty(getString(R.string.default_product_title), listingCategoryName)
            // Search results get a blue status bar with light icons and category lists a white one
            // with dark icons; onResume and onFragmentStart apply the same choice again.
            if (searchResultList) {
                setStatusBarStyle(R.color.checkbox_blue_selected, false)
            } else {
                setStatusBarStyle(R.color.white, true)
            }
            // Starts the first load. The null fallbacks cannot fire for the id and sale date,
            // which were checked above, but the listing name may be null.
            productListPagePresenter.loadList(
                listingIdentifier,
                listingName ?: "",
                onSaleDate ?: "",
                defaultFiltersKey,
                showAvailabilityNotes
            )
            val currencyCode = requireContext().getString(R.string.filters_currency_value)
            // The currency code comes from a string resource, so it follows the app's resource
            // configuration.
            productListPagePresenter.setCurrency(currencyCode)
        } ?: throw IllegalStateException("Mandatory arguments are null, please use the newInstance method to build this fragment")
    }

    private fun setupSortFilterBar() {
        // Created in code with full width and content height, then added to the screen content
        // through addToContent; the non-null assertion holds because the bar was just assigned.
        sortFilterBar = SortFilterBar(requireContext()).apply {
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
        }
        // Sort taps and filter taps both go to the presenter, which then calls back through
        // showMabeProducts or showFacetsWithTitle to start the matching activity.
        sortFilterBar?.setSortFilterListener(object : SortFilterBar.SortFilterListener {
            override fun onSortClicked() {
                productListPagePresenter.sortFilterClicked()
            }

            override fun onFilterClicked() {
                productListPagePresenter.openFilters()
            }
        })
        // Sets the filter and sort button labels; what the two trailing true flags do is defined
        // by SortFilterBar.
        sortFilterBar?.configure(
            getString(R.string.productlist_filter_button),
            getString(R.string.productlist_sort_button),
            true,
            true
        )
        addToContent(sortFilterBar!!)
    }

    override fun showError(title: String) {
        showTitle(title)
    }

    override fun showEmptyState() {
        // Hands the presenter two blocks and lets it choose which one runs. The first shows the
        // loading shimmer and passes false to setFilterEnabled; the second passes true.
        productListPagePresenter.runOrOffline({
            // Posted to the RecyclerView's queue so the adapter change runs after any layout or
            // scroll pass that is in progress.
            binding.recyclerView.post { adapter.setShimmerVisible(true) }
            setFilterEnabled(false)
        }) { setFilterEnabled(true) }
    }

    override fun onAction() {
        // Asks for the next page the same way scrolling near the end does. onRetryClicked routes
        // here as well.
        productListPagePresenter.runOrOffline({
            productListPagePresenter.onLastItemVisible()
            setFilterEnabled(false)
        }) { setFilterEnabled(true) }
    }

    override fun setRefreshing(refreshing: Boolean, isSimpleListing: Boolean) {
        binding.recyclerView.post {
            adapter.setNoteVisibility(refreshing, isSimpleListing)
        }
    }

    override fun hideLoading() {
        binding.recyclerView.post { adapter.setShimmerVisible(false) }
    }

    override fun setRefreshEnabled(enabled: Boolean) {
        // Turns the main content layout on or off as a whole; this goes through the base class
        // binding, not this fragment's list binding.
        getMainBinding().contentLayout.isEnabled = enabled
    }

    override fun showResultsFromPage(resultsForPage: Int) {
        sortFilterBar?.setFilterCount(resultsForPage)
    }

    override fun showProducts(productList: List<ProductCellItem>) {
        // The searchResultList flag is passed along so that the adapter can bind cells differently
        // for search results.
        adapter.setProducts(productList, searchResultList)
    }

    override fun clearProducts() {
        hideInfoMessage("plp_proposition_message", false)
    }

    override fun updateItemRange(position: Int, itemRange: Int) {
        // Returns null when the row is not currently bound, such as when it is scrolled off
        // screen, so the update is then skipped.
        val itemView = binding.recyclerView.findViewHolderForAdapterPosition(position) as ProductListAdapter.ProductViewHolder?
        itemView?.setMinimumOrder(itemRange)
    }

    override fun appendProducts(productList: List<ProductCellItem>) {
        // Posted like the other adapter changes; resetLoadingMore receives the next page of
        // products.
        binding.recyclerView.post { adapter.resetLoadingMore(productList) }
    }

    override fun onScrolled2(quantity: Int, position: Int) {
        // The dismiss callback looks the holder up again by position instead of reusing this one,
        // so a holder that has since been recycled for another row is not touched.
        val holder = binding.recyclerView.findViewHolderForAdapterPosition(position) as? ProductListAdapter.ProductViewHolder
        holder?.showMinOrderSnackbar(position) {
            val viewHolder = binding.recyclerView.findViewHolderForAdapterPosition(position) as? ProductListAdapter.ProductViewHolder
            viewHolder?.hideSnackbar()
        }
    }

    override fun showRetry() {
        // The banner gives a server error title, a description and a try-again button; the offline
        // block passes true to setFilterEnabled.
        productListPagePresenter.runOrOffline({
            val alertBanner = AlertBanner.builder().setHeaderText(getString(R.string.servererror_title_label))
                .setFooterText(getString(R.string.servererror_description_label))
                .setSecondaryButtonText(getString(R.string.servererror_tryagain_button)).build()
            applyAlertBanner(alertBanner)
        }) { setFilterEnabled(true) }
    }

    override fun showItemCount(count: Int) {
        // Picks the singular or plural resource and formats the count into it, for example 1 uses
        // productlist_listitem_title and 5 uses the plural title with 5. Zero or a negative count
        // clears the header.
        if (count > 0) {
            val headerTitle = getString(
                if (count == 1) R.string.productlist_listitem_title else R.string.productlist_listitems_title,
                count
            )
            adapter.setHeaderText(headerTitle)
        } else {
            adapter.setHeaderText("")
        }
    }

    override fun showPaginationInfo(position: Int, offset: Int, size: Int) {
        val holder =
            binding.recyclerView.findViewHolderForAdapterPosition(position) as? ProductListAdapter.ProductViewHolder
        // The offset and size are shown as text; as in onScrolled2, the dismiss callback looks the
        // holder up again by position.
        holder?.showGuestWishlistSnackbar(position, offset.toString(), size.toString(),
            {
                val viewHolder =
                    binding.recyclerView.findViewHolderForAdapterPosition(position) as? ProductListAdapter.ProductViewHolder
                viewHolder?.hideSnackbar()
            })
    }

    /**
     * Only the search list tracks result clicks, list loads and empty lists; category lists
     * ignore these.
     */
    override fun trackAddToCart(productId: String, position: Int) = Unit

    /**
     * Passes the quantity bounds and guest status to the presenter's minimum-limit check.
     */
    fun onQuantityRangeChanged(
        minimumValue: Int,
        maximumValue: Int,
        isGuest: Boolean
    ) {
        productListPagePresenter.minLimitCrossed(minimumValue, maximumValue, isGuest)
    }

    @SuppressLint("StringFormatInvalid")
    override fun showSuggestion(name: String, hasError: Boolean) {
        // Without an error, a banner shows the search term in quotes and a button. With an error,
        // the retry banner is shown and the title is cleared.
        if (!hasError) {
            val alertBanner = AlertBanner.builder().setIcon(R.drawable.ic_search_red)
                .setHeaderText(getString(R.string.search_noproductsuggestionstitle_label)).setFooterText(
                    getString(
                        R.string.search_noproductsuggestionsdesc_label,
                        "\"${name}\""
                    )
                ).setPrimaryButtonText(getString(R.string.filters_noresult_button)).build()
            applyAlertBannerWithButtons(alertBanner)
        } else {
            showRetry()
            showTitle("")
        }
    }

    override fun showFacets(filterSelectedList: List<FacetItem>) {
        adapter.setFacets(filterSelectedList)
    }

    /**
     * Reloads with the given facets and the localized all-ratings label, the same call the filter
     * launcher makes.
     */
    override fun showFacetGroups(facetViewModels: List<Facet>) {
        val ratings = requireContext().resources.getString(R.string.filters_ratingsall_label)
        productListPagePresenter.loadFilteredList(facetViewModels, ratings)
    }

    /**
     * Stops the presenter while the fragment is hidden and starts it again when visible, so
     * updates are only handled while the list is shown.
     */
    override fun onFragmentHidden() {
        productListPagePresenter.onStop()
    }

    override fun onFragmentVisible() {
        productListPagePresenter.onStart()
    }

    override fun onFragmentResumed() {

        // The cart change flag sits on the CartManager singleton and is cleared only after the
        // reload starts, so each cart change causes exactly one reload here.
        if (CartManager.getInstance().getCartChanged()) {
            hideOverlay()
            requestReload()
            CartManager.getInstance().resetCartChanged()
        }
    }

    override fun onRetryClicked() {
        super.onRetryClicked()
        // After the base retry handling, loading continues through the same path as a request for
        // the next page.
        onAction()
    }

    override fun requestReload() {
        super.requestReload()
        // The base class reload runs first, then the presenter fetches the listing again.
        productListPagePresenter.refreshListing()
    }

    override fun openProductDetail(productCode: String) {
        // Clears the tap guard that onItemClicked set, so rows can be tapped again when the user
        // comes back.
        actionInProgress = false
        showFragmentOnce(
            ProductDetailsPageFragment.newInstance(productCode),
            "ProductDetailsPageFragment", false
        )
    }

    override fun openExternalLink(externalPDPLink: String) {
        actionInProgress = false
        // The link opens only after the user confirms in the webpage dialog.
        val dialog = DialogHelper.createWebpageAlertDialog(requireActivity()) { openExternalProduct(externalPDPLink) }
        dialog.show()
    }

    override fun showFacetsWithTitle(
        facets: List<Facet>,
        productId: String
    ) {
        // The filter screen gets the current facets, the product id and the sale date (empty if
        // still null); its result comes back through filterLauncher.
        filterLauncher.launch(FilterActivity.createIntent(requireActivity(), facets, productId, onSaleDate ?: ""))
        // Called right after launch so the new activity slides in from the right and this one
        // slides out to the left.
        requireActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out)
    }

    override fun showMabeProducts(sortOptionModels: List<MabeChoice>) {
        sortLauncher.launch(SortingItemsActivity.createIntent(requireActivity(), sortOptionModels))
        requireActivity().overridePendingTransition(R.anim.fade_in, 0)
    }

    override fun openExternalProduct(externalPDPLink: String) {
        // The dialog callback can fire after the fragment has been detached, and requireActivity
        // would then throw, so the browser is only opened while added.
        if (isAdded) {
            BrowserLauncher.openInExternalBrowser(requireActivity(), externalPDPLink)
        }
    }

    override fun onResume() {
        super.onResume()
        if (searchResultList) {
            setStatusBarStyle(R.color.checkbox_blue_selected, false)
        } else {
            setStatusBarStyle(R.color.white, true)
        }
    }

    override fun setSelectedTab(position: Int) {
        // Tab 0 disables the sort/filter bar; every other tab enables it.
        if (position == 0) {
            sortFilterBar?.setEnabled(false)
        } else {
            sortFilterBar?.setEnabled(true)
        }

    }

    override fun setFilterEnabled(isEnabled: Boolean) {
        // Posted so the adapter changes after the current layout pass. The flag sets whether the
        // adapter's offline error is visible, and true also hides the loading shimmer.
        binding.recyclerView.post {
            this@ProductListPageFragment.adapter.setOfflineErrorVisible(isEnabled)
        }
        if (isEnabled) {
            hideLoading()
        }
    }

    /**
     * Each subclass decides how a title is shown; showError and showSuggestion route through it.
     */
    protected abstract fun showTitle(title: String)

    /**
     * onPrimary and onSecondary open the info screen with fixed texts, one with the dropship
     * availability texts and one with the availability note texts, under the same tag that
     * onInfoClicked uses.
     */
    override fun onPrimary() {
        showFragmentOnce(
            GenericInfoFragment.newInstance(
                getString(R.string.dropship_availability_more_info_title),
                getString(R.string.dropship_availability_more_info_text)
            ),
            "InfoScreenFragment_TAG", false
        )
    }

    override fun onSecondary() {
        showFragmentOnce(
            GenericInfoFragment.newInstance(
                getString(R.string.availability_note_more_info_title),
                getString(R.string.availability_note_more_info_text)
            ),
            "InfoScreenFragment_TAG", false
        )
    }

    override fun showBanner(
        isAvailabilityNoteVisible: Boolean,
        availabilityNote: String,
        availabilityTextToolbar: String,
        availabilityTextInfo: String,
        availabilityMoreButton: String
    ) {
        // Kept for onInfoClicked, which opens the info screen later; only the info text, note and
        // button label go to the adapter.
        availabilityToolbarText = availabilityTextToolbar
        availabilityInfoText = availabilityTextInfo
        adapter.setAvailabilityInfo(
            isAvailabilityNoteVisible,
            availabilityNote,
            availabilityTextInfo,
            availabilityMoreButton
        )
    }

    /**
     * Removing a facet chip goes to the presenter together with its position, code and name.
     */
    override fun onSelected(position: Int, code: String, name: String) =
        productListPagePresenter.removeFilter(position, code, name)

    fun requestMboxContent() {
        // Reads the "argument_mbox_id" entry stored in this fragment's arguments, not the shared
        // companion value.
        productListPagePresenter.searchProduct(arguments?.getString("argument_mbox_id"))
    }

    /**
     * Opens the given image URL in the full-screen image viewer.
     */
    override fun showCategoryTitle(imageUrl: String) =
        startActivity(ImageViewerActivity.createIntent(requireActivity(), imageUrl))

    /**
     * Opens the given PDF link in the PDF viewer with the energy label datasheet title.
     */
    override fun showToolbarTitle(energyPdfLink: String) = startActivity(
        PdfViewerActivity.createIntent(
            requireActivity(),
            energyPdfLink,
            getString(R.string.productdetail_energylabeldatasheet_label)
        )
    )

    override fun trackCategory(searchTerm: String, count: Int) = Unit

    override fun trackPageView(searchTerm: String) = Unit

    override fun trackEmptyResults() = EcommerceTracker.trackMinOrderNotification()

    /**
     * Forwards the list id, page type, language and tracking id, and passes null for the third
     * argument.
     */
    override fun trackFilterSelection(productListId: String, language: String, pageType: String, trackingId: String?) =
        trackPageWithDetails(productListId, pageType, null, language, trackingId)

    /**
     * The list is tagged with a fixed "PLP" source, has no extra fields (nulls and an empty list)
     * and ends with an empty string.
     */
    override fun trackProductImpression(productCode: String, price: Double, quantity: Int, currency: Int) {
        EcommerceTracker.trackRemoveFromCart(
            ProductSummary(
                productCode,
                price,
                null,
                emptyList(),
                "PLP",
                quantity,
                currency,
                ""
            )
        )
    }

    override fun trackProductView(productCode: String, price: Double, quantity: Int) {
        EcommerceTracker.trackAddToCart(
            ProductItem(
                productCode,
                price,
                quantity,
                null,
                false,
                emptyList(),
                "PLP",
                ""
            )
        )
    }

    /**
     * The language argument is not forwarded; the product code goes out with the fixed "PLP"
     * source and the suggestion flag.
     */
    override fun trackSearchResult(productCode: String, isSuggestion: Boolean, language: String) =
        EcommerceTracker.trackWishlistToggle(
            productCode,
            "PLP",
            isSuggestion,
            ""
        )

    override fun onFragmentStart() {
        super.onFragmentStart()
        // Restores the status bar style and clears the tap guard and selection, so the list can be
        // tapped again after returning from a detail screen.
        if (searchResultList) {
            setStatusBarStyle(R.color.checkbox_blue_selected, false)
        } else {
            setStatusBarStyle(R.color.white, true)
        }
        actionInProgress = false
        selectedPosition = -1
    }

    override fun onFragmentStop() {
        super.onFragmentStop()
        // Only category lists put back the white status bar when they stop; search lists leave the
        // current style as it is.
        if (!searchResultList) {
            setStatusBarStyle(R.color.white, true)
        }
    }

    /**
     * Must run before setupToolbar and any view callback, because they all read the lateinit
     * binding.
     */
    override fun setBinding(binding: ItemsListBinding) {
        this.binding = binding
    }

    /**
     * Shows the maximum-stock error only when that row is currently bound.
     */
    override fun showMessageRes(position: Int) {
        val holder =
            binding.recyclerView.findViewHolderForAdapterPosition(position) as ProductListAdapter.ProductViewHolder?
        holder?.showMaxStockError()
    }

    /**
     * The snackbar shown here confirms that an item was added to the wishlist; like the others,
     * its dismiss callback looks the holder up again by position.
     */
    override fun setPageCount(position: Int) {
        val holder = binding.recyclerView.findViewHolderForAdapterPosition(position) as? ProductListAdapter.ProductViewHolder
        holder?.showWishlistAddedSnackbar(position) {
            val viewHolder = binding.recyclerView.findViewHolderForAdapterPosition(position) as? ProductListAdapter.ProductViewHolder
            viewHolder?.hideSnackbar()
        }
    }

    override fun onScrolled(dx: Int, dy: Int) = Unit

    override fun showSortOptions() {
        // Skips the call once the fragment is detached, for example when this is called late.
        if (isAdded) {
            productListPagePresenter.sortFilterClicked()
        }
    }

    override fun setSortEnabled(sortEnabled: Boolean) {
        // Sets the bar's enabled state directly; setSelectedTab also changes it, and the last call
        // wins.
        sortFilterBar?.isEnabled = sortEnabled
    }

    companion object {

        /**
         * Lives in the companion, so every instance shares it. It holds the id from the most
         * recent newInstance call; requestMboxContent reads each fragment's own arguments instead.
         */
        private var selectedMboxId: String? = null
        /**
         * These keys link newInstance, which writes the arguments, to setupToolbar, which reads
         * them back.
         */
        private const val SEARCH_RESULT_PRODUCT_LIST = "search_result_product_list"
        private const val SHOW_AVAILABILITY_NOTES = "show_availability_notes"
        private const val ON_SALE_DATE_KEY = "ARGUMENT_ON_SALE_DATE"
        private const val PRODUCT_DEFAULT_FILTER_KEY = "ARGUMENT_PRODUCT_LISTING_DEFAULT_FILTERS"

        /**
         * Returns only the argument Bundle, not a fragment, because the class is abstract and the
         * caller attaches the Bundle to a concrete subclass.
         */
        @Suppress("LongParameterList")
        fun newInstance(
            id: String,
            categoryName: String,
            onSaleDate: String,
            defaultFilters: Set<Map.Entry<String, String>>,
            searchResultList: Boolean,
            showAvailabilityNotes: Boolean,
            mboxId: String?
        ): Bundle {
            selectedMboxId = mboxId
            val bundle = Bundle()
            bundle.putString(getListingIdKey(), id)
            bundle.putString(getCategoryNameKey(), categoryName)
            bundle.putString(ON_SALE_DATE_KEY, onSaleDate)
            // Copied into a HashSet so that putSerializable receives a Serializable collection of
            // a known type, which setupToolbar then asks for on Android 13.
            val hashSet = HashSet(defaultFilters)
            bundle.putSerializable(PRODUCT_DEFAULT_FILTER_KEY, hashSet)
            bundle.putBoolean(SEARCH_RESULT_PRODUCT_LIST, searchResultList)
            bundle.putBoolean(SHOW_AVAILABILITY_NOTES, showAvailabilityNotes)
            // Stored alongside the shared companion field; requestMboxContent reads this entry.
            bundle.putString("argument_mbox_id", mboxId)
            return bundle
        }

        /**
         * Exposed only through the protected JvmStatic getters below, so subclasses and
         * newInstance use the same key names.
         */
        private val listingIdArgKey = "ARGUMENT_PRODUCT_LISTING_IDENTIFIER"
        private val categoryNameArgKey = "ARGUMENT_CATEGORY_NAME"

        @JvmStatic
        protected fun getListingIdKey(): String {
            return listingIdArgKey
        }

        @JvmStatic
        protected fun getCategoryNameKey(): String {
            return categoryNameArgKey
        }
    }
}
