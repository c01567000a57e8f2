/*
 * Renders the home screen as a vertical RecyclerView of tiles and turns the adapter's,
 * search-result and privacy callbacks into presenter calls, analytics events, view-holder updates
 * or navigation to other screens. Tiles reach the screen through showTiles: the presenter adds
 * availability tiles and saves them, and the fragment submits the list. Later mbox content is
 * built into a tile by the presenter and swapped in at its index by updateTile. The clickLocked
 * flag drops repeated tile and carousel taps until a navigation, error or lifecycle callback
 * clears it. Deeplinks that arrive before the presenter is injected are stored and replayed from
 * onViewReady through onFragmentStart, and pendingReload, set in onStop, lets reloadIfPending
 * reload the home content once.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.home

import androidx.recyclerview.widget.LinearLayoutManager
import com.adobe.marketing.mobile.MobilePrivacyStatus
import com.google.gson.Gson
import de.lorbevik.business.android.aldi_at_ahead.data.entity.ContentTile
import de.lorbevik.business.android.aldi_at_ahead.databinding.FragmentHomeBinding
import de.lorbevik.business.android.aldi_at_ahead.deeplinking.DeepLinkRouter
import de.lorbevik.business.android.aldi_at_ahead.deeplinking.PageType
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.MboxData
import de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.AnalyticsTracker
import de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.EcommerceTracker
import de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.FacebookAnalytics
import de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.PageTracker
import de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.RecipeTracker
import de.lorbevik.business.android.aldi_at_ahead.presentation.interactors.PrivacyCallback
import de.lorbevik.business.android.aldi_at_ahead.presentation.interactors.SearchResultCallback
import de.lorbevik.business.android.aldi_at_ahead.presentation.models.ProductItem
import de.lorbevik.business.android.aldi_at_ahead.presentation.models.ProductSummary
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.listeners.ConfirmationListener
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher.main.RedeemVoucherActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.genericinfo.GenericInfoFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.ScreenFragmentBuilder
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.TabContainerFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.base.BaseFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer.PdfViewerActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.preiskick.PreiskickProductsFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ProductDetailsPageFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer.ImageViewerActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.CategoryProductListFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page.RecipeDetailsPageFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page.RecipeListFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipes.recipes.adapter.view_holders.CarouselViewHolder
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.adapter.ShopTileAdapter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.catalog.category.CategoryFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.catalog.category.CategoryPresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.specialbuys.SpecialBuysFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview.EmbeddedWebViewFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview.WebViewType
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.SearchContentType
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DialogHelper
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.NavigationTab
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.TileViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.AlertBanner
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.carousel.CarouselViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.FilterParam
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellItem
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListItem
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.CategoryViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.webviewconfig.WebViewConfig
import de.lorbevik.business.android.aldi_at_ahead.utils.BrowserLauncher
import de.lorbevik.business.android.aldi_at_ahead.utils.CartManager
import de.lorbevik.business.android.aldi_at_ahead.utils.CountryCode
import de.lorbevik.business.android.aldi_at_ahead.utils.FragmentNavigationHelper
import de.lorbevik.business.android.aldi_de.R
import javax.inject.Inject

/**
 * Acts as the presenter's HomeView, as the ShopTileAdapter listener, and as the receiver of mbox
 * search results and privacy-consent changes. Most callbacks either forward to a presenter method,
 * send a tracking event, or update the carousel view holder at the given adapter position.
 */
class HomeFragment : HiltHomeBaseFragment<FragmentHomeBinding>(), HomeView,
    ShopTileAdapter.LandingScreenAdapterListener, HomeActions, SearchResultCallback,
    PrivacyCallback {

    /**
     * JvmName renames the generated Java getter so it does not clash with the getPresenter()
     * override further down, which returns this same field.
     */
    @Inject
    @get:JvmName("getHomePresenter")
    lateinit var presenter: HomePresenter

    /**
     * Used in this class only in onViewsBound, to register the fragment for consent callbacks.
     */
    @Inject
    lateinit var analytics: AnalyticsTracker

    /**
     * Set to true only by onTileClicked(Int) and onItemRemoved before they call the presenter, so
     * a quick second tap is ignored. The navigation, error, empty-state and lifecycle methods
     * reset it to false so taps work again.
     */
    private var clickLocked = false
    /**
     * Set in setBinding; every view access in this class goes through it, so reading it before
     * setBinding runs throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentHomeBinding
    /**
     * Created in both onViewsBound and setupToolbar; whichever runs later replaces the other's
     * adapter on the RecyclerView.
     */
    private lateinit var adapter: ShopTileAdapter
    /**
     * Index of the last tapped tile or carousel item. onFragmentVisible and onFragmentHidden pass
     * it to loadCarouselAt and then set it to -1. It starts at 0, so the first such call before
     * any tap uses 0.
     */
    private var selectedPosition = 0

    /**
     * The single list that backs the adapter. showTiles and updateTile edit it in place and pass
     * the same instance to submitList each time.
     */
    private val tiles = mutableListOf<TileViewModel>()

    /**
     * A deeplink handed over before the presenter was injected, replayed in onFragmentStart.
     */
    private var hasPendingDeeplink = false
    /**
     * "unknown" marks a link that should only show the URL error, and
     * "SUBMIT_REVIEW_EMAIL_CONFIRMATION" leads to the confirmation dialog; any other value goes
     * through DeepLinkRouter.parsePageType.
     */
    private var pendingDeeplink: String? = null
    /**
     * Keys read from this map are bv_authtoken, code, catalogCode, catalogName and product_code; a
     * missing key becomes an empty string when the link is routed.
     */
    private var pendingDeeplinkParams: Map<String, String>? = null

    /**
     * Handed to every ShopTileAdapter this fragment creates. The primary action opens the dropship
     * availability info text and the secondary action opens the availability note text, both under
     * the same fragment tag.
     */
    private val infoListener = object : ConfirmationListener {
        override fun onPrimary() {
            showFragmentOnce(
                GenericInfoFragment.newInstance(
                    getString(R.string.dropship_availability_more_info_title),
                    getString(R.string.dropship_availability_more_info_text)
                ), "InfoScreenFragment_TAG", false
            )
        }

        override fun onSecondary() {
            showFragmentOnce(
                GenericInfoFragment.newInstance(
                    getString(R.string.availability_note_more_info_title),
                    getString(R.string.availability_note_more_info_text)
                ), "InfoScreenFragment_TAG", false
            )
        }
    }

    /**
     * Builds the tile list and the server-error banner, then registers for consent changes.
     */
    override fun onViewsBound() {
        super.onViewsBound()
        setStatusBarStyle(R.color.midBlue, false)
        adapter = ShopTileAdapter(this, infoListener)
        binding.homeRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.homeRecyclerView.adapter = adapter
        // Disabling nested scrolling keeps the RecyclerView from passing its scroll deltas to an
        // enclosing nested-scrolling parent.
        binding.homeRecyclerView.isNestedScrollingEnabled = false
        // The banner carries the server-error title, description and try-again button text from
        // resources.
        val alertBanner: AlertBanner = AlertBanner.builder()
            .setHeaderText(getString(R.string.servererror_title_label))
            .setFooterText(getString(R.string.servererror_description_label))
            .setSecondaryButtonText(getString(R.string.servererror_tryagain_button))
            .build()
        applyAlertBanner(alertBanner)

        // Registers this fragment as the PrivacyCallback; the result arrives in
        // onPrivacyStatusChanged.
        analytics.applyPrivacyConsent(this)
    }

    /**
     * Replaces the whole list. The presenter's addAvailabilityTiles result is stored and not the
     * raw service tiles, and that stored list is what saveTiles receives and the adapter shows.
     */
    override fun showTiles(serviceTiles: List<TileViewModel>) {
        binding.homeRecyclerView.isNestedScrollingEnabled = false
        tiles.clear()
        tiles.addAll(presenter.addAvailabilityTiles(serviceTiles))
        presenter.saveTiles(tiles, this)
        submitTiles(tiles)
    }

    /**
     * notifyDataSetChanged after submitList forces a full rebind, which matters because callers
     * pass the same mutable list instance again after changing its contents.
     */
    fun submitTiles(tiles: List<TileViewModel>) {
        adapter.submitList(tiles)
        adapter.notifyDataSetChanged()

    }


    /**
     * Swaps in a fresh adapter, which shows no tiles until the next submitTiles call.
     */
    override fun setupToolbar() {
        super.setupToolbar()
        adapter = ShopTileAdapter(this, infoListener)
        binding.homeRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.homeRecyclerView.adapter = adapter
        binding.homeRecyclerView.isNestedScrollingEnabled = false
    }

    /**
     * Sends a page view named "Homescreen" each time the data changes.
     */
    override fun onDataChanged() {
        trackPage("Homescreen", "", null)
    }

    /**
     * Sends only a tracking event and opens no screen: a favourite-list item produces a wishlist
     * toggle event, anything else a recipe favourite event, both with the page name "Homescreen".
     */
    override fun openProductDetails(productCode: String, isFav: Boolean, isFavList: Boolean, mboxId: String) {
        if (isFavList) {
            EcommerceTracker.trackWishlistToggle(productCode, "Homescreen", isFav, mboxId)
        } else {
            RecipeTracker.trackRecipeFavorite(productCode, "Homescreen", isFav, mboxId)
        }
    }

    /**
     * Only records an asset click with the given fields; no dialog is shown here.
     */
    override fun showInfoDialog(
        title: String?,
        componentType: String,
        componentName: String?,
        targetScreen: String
    ) {
        PageTracker.trackAssetClick(title, componentType, componentName, targetScreen)
    }

    override fun scrollToTop() = binding.homeRecyclerView.smoothScrollToPosition(0)

    /**
     * Forwards a carousel item tap only when clickLocked is false, locks further taps and
     * remembers the index for the next loadCarouselAt call.
     */
    override fun onItemRemoved(index: Int, tileIndex: Int) {
        if (!clickLocked) {
            clickLocked = true
            presenter.onCarouselItemClick(index, tileIndex, "Homescreen")
            selectedPosition = index
        }

    }

    /**
     * Posts to the main thread because loadMboxTile ends in adapter updates, which must run there.
     */
    override fun onSearchResult(mBoxContent: String, index: Int, mboxId: String) {
        com.microsoft.appcenter.utils.HandlerUtils.runOnUiThread {
            loadMboxTile(mBoxContent, mboxId, index)
        }
    }

    /**
     * Clears the lock first, then asks for confirmation; confirming calls openWebView with back
     * false, so the link opens in the external browser.
     */
    override fun openExternalLink(externalPDPLink: String) {
        clickLocked = false
        DialogHelper.createWebpageAlertDialog(requireActivity()) {
            openWebView(externalPDPLink, false)
        }.show()
    }

    /**
     * findViewHolderForAdapterPosition yields null for a row that is not laid out, and the safe
     * cast yields null for a non-carousel row; in both cases the update is dropped. The other
     * view-holder methods below follow the same pattern.
     */
    override fun onCarouselSelected(carouselViewModel: CarouselViewModel, position: Int) {
        (binding.homeRecyclerView.findViewHolderForAdapterPosition(position)
                as? CarouselViewHolder)?.updateCarousel(carouselViewModel)
    }

    override fun trackCarouselImpression(carouselViewModel: CarouselViewModel, startIndex: Int) = Unit

    override fun onProductListItemClicked(index: Int, tileIndex: Int, model: ProductListItem) {
        (binding.homeRecyclerView.findViewHolderForAdapterPosition(index)
                as? CarouselViewHolder)?.bindListingItem(tileIndex, model)

    }

    /**
     * Only records an add-to-cart event: the product code, price and row number go into a
     * ProductItem with page name "Homescreen" and the mbox id.
     */
    override fun openLandingPage(productCode: String, price: Double, rowNumber: Int, mboxId: String) {
        EcommerceTracker.trackAddToCart(
            ProductItem(
                productCode, price, rowNumber, null, false,
                emptyList(), "Homescreen", mboxId
            )
        )
    }

    /**
     * Only records a remove-from-cart event; line number and quantity go into the ProductSummary
     * alongside the "Homescreen" page name.
     */
    override fun openProductPage(productCode: String, price: Double, lineNo: Int, quantity: Int, mboxId: String) {
        EcommerceTracker
            .trackRemoveFromCart(ProductSummary(productCode, price, null, emptyList(), "Homescreen", lineNo, quantity, mboxId))
    }

    override fun onGreetingTapped(index: Int) {
        presenter.loadTileConfig(index)
    }

    /**
     * Same lock as onItemRemoved; the presenter's answer is expected to come back through one of
     * the navigation or error methods, which release the lock.
     */
    override fun onTileClicked(index: Int) {
        if (!clickLocked) {
            clickLocked = true
            presenter.onTileSelected(index)
            selectedPosition = index
        }
    }

    override fun openInAppBrowser(imageUrl: String) {
        startActivity(
            ImageViewerActivity.createIntent(
                requireActivity(), imageUrl
            )
        )
    }

    /**
     * Opens the PDF viewer with the energy-label datasheet title from resources, whatever the PDF
     * is.
     */
    override fun openUrl(pdfLink: String) {
        startActivity(
            PdfViewerActivity.createIntent(
                requireActivity(), pdfLink, getString(R.string.productdetail_energylabeldatasheet_label)
            )
        )
    }

    override fun trackVisibleTiles(index: Int, count: Int) {
        (binding.homeRecyclerView.findViewHolderForAdapterPosition(index)
                as? CarouselViewHolder)?.setBadgeCount(count)
    }

    /**
     * Marks the item at tileIndex as favourite; this path never passes false.
     */
    override fun trackGridPosition(index: Int, tileIndex: Int) {
        (binding.homeRecyclerView.findViewHolderForAdapterPosition(index)
                as? CarouselViewHolder)?.setFavorite(tileIndex, true)
    }

    /**
     * These presenter forwards pass the index, tileIndex and remaining arguments through unchanged
     * and in the same order.
     */
    override fun onQuantityChanged(index: Int, tileIndex: Int, quantity: Int, value: Boolean) {
        presenter.notifyPageLoaded(index, tileIndex, quantity, value)
    }

    override fun onItemSelected(index: Int, tileIndex: Int, itemCode: Boolean, value: Int) {
        presenter.onQuantityChanged(index, tileIndex, itemCode, value)
    }

    override fun onItemDeselected(index: Int, tileIndex: Int, isItemCode: Boolean, quantity: Int) {
        presenter.onQuantityConfirmed(index, tileIndex, isItemCode, quantity)
    }

    override fun onProductCellClicked(productListItemViewModel: ProductCellItem, index: Int, tileIndex: Int) {
        (binding.homeRecyclerView.findViewHolderForAdapterPosition(index)
                as? CarouselViewHolder)?.setSelection(productListItemViewModel, tileIndex)
    }

    override fun onQuantityDecreased(index: Int, tileIndex: Int) {
        presenter.onProductInfoClickedAt(index, tileIndex)
    }

    override fun onItemSelected(index: Int, tileIndex: Int) {
        (binding.homeRecyclerView.findViewHolderForAdapterPosition(index)
                as? CarouselViewHolder)?.setProgress(tileIndex)
    }

    override fun onQuantityIncreased(index: Int, tileIndex: Int) {
        presenter.onEnergyLabelClicked(index, tileIndex)
    }

    /**
     * The trailing true is passed as a fixed value to setItemQuantity.
     */
    override fun onTabSwitched(index: Int, tileIndex: Int, quantity: Int, value: Int) {
        (binding.homeRecyclerView.findViewHolderForAdapterPosition(index)
                as? CarouselViewHolder)?.setItemQuantity(tileIndex, quantity, value, true)
    }

    override fun onItemFavoriteToggled(index: Int, tileIndex: Int) {
        presenter.onItemSaveRequested(index, tileIndex)
    }

    override fun trackVisibleCarouselItems(index: Int, tileIndex: Int, count: Int) {
        (binding.homeRecyclerView.findViewHolderForAdapterPosition(index)
                as? CarouselViewHolder)?.setItemCount(tileIndex, count)
    }

    /**
     * Replaces a tile on the main thread, since updateTile touches the adapter.
     */
    override fun onTileClicked(tileViewModel: TileViewModel, index: Int) {
        com.microsoft.appcenter.utils.HandlerUtils.runOnUiThread {
            updateTile(tileViewModel, index)
        }

    }

    /**
     * Opens the recipe details screen with the recipe id and mbox id. It shares the tag
     * "ProductDetailsPageFragment" with showQrCode.
     */
    override fun showTeaser(recipeId: String, mboxId: String) {
        clickLocked = false
        val fragment = RecipeDetailsPageFragment.newInstance(recipeId)
        fragment.setArgumentsWithMbox(recipeId, mboxId)
        showFragmentOnce(fragment, "ProductDetailsPageFragment", false)
    }

    // Deserializes the mbox content; carousel containers go to the presenter directly
    override fun onSearchResultWithFlag(
        mBoxContent: String,
        index: Int,
        isCarousel: Boolean,
        mboxId: String
    ) {
        // Gson returns null for some inputs and throws on malformed JSON; nothing here catches the
        // exception, and a null content skips the carousel check.
        val content: ContentTile? = Gson().fromJson(mBoxContent, ContentTile::class.java)
        content?.mboxId = mboxId
        // The type match ignores case. For example, resourceType "e14-Carousel-Container" with
        // isCarousel false goes to presenter.loadTiles and returns, so no tile is built here; the
        // same content with isCarousel true is built as a single tile below.
        if (content != null && content.resourceType?.equals("E14-carousel-container", true) == true && !isCarousel) {
            presenter.loadTiles(content, index)
            return
        }
        com.microsoft.appcenter.utils.HandlerUtils.runOnUiThread {
            loadMboxContent(mBoxContent, isCarousel, mboxId, index)
        }
    }

    /**
     * Always builds the tile with the carousel flag set to true, unlike loadMboxContent, which
     * passes the caller's flag.
     */
    private fun loadMboxTile(mBoxContent: String, mboxId: String, index: Int) {
        val viewModel = presenter.buildTile(
            MboxData(
                mBoxContent,
                NavigationTab.HOME,
                true, mboxId
            )
        )
        updateTile(viewModel, index)
    }

    private fun loadMboxContent(
        mBoxContent: String,
        isCarousel: Boolean,
        mboxId: String,
        index: Int
    ) {
        val viewModel = presenter.buildTile(
            MboxData(
                mBoxContent,
                NavigationTab.HOME,
                isCarousel, mboxId
            )
        )
        updateTile(viewModel, index)
    }

    /**
     * Only releases the tap lock; nothing is drawn here.
     */
    override fun showEmptyState() {
        clickLocked = false
    }

    /**
     * The replacement happens only when tiles is non-empty, and the index must lie inside it or
     * the assignment throws IndexOutOfBoundsException; with an empty list the new tile is dropped
     * but the later steps still run.
     */
    private fun updateTile(tileItem: TileViewModel, index: Int) {
        if (tiles.isNotEmpty()) {
            tiles[index] = tileItem
        }
        presenter.setTilesState(tiles, index)
        adapter.submitList(tiles)
        // A single-row refresh runs first, then the presenter's availability tiles are recomputed
        // from the updated list and the whole list is resubmitted.
        adapter.notifyItemChanged(index)
        // Copied into a new ArrayList before tiles is cleared, so the result survives the clear
        // even if the presenter returns tiles itself or a view on it.
        val spacedTiles = ArrayList(presenter.addAvailabilityTiles(tiles))
        tiles.clear()
        tiles.addAll(spacedTiles)
        submitTiles(tiles)
    }

    /**
     * Opens the category product list with catalogId passed in both id positions, together with
     * the default query entries.
     */
    override fun showItems(catalogId: String, categoryName: String, defaultQuery: Set<Map.Entry<String, String>>) {
        clickLocked = false
        showFragmentOnce(
            CategoryProductListFragment.create(
                catalogId,
                categoryName,
                catalogId,
                defaultQuery,
                false,
                true,
                ""
            ),
            "PLPTAG", false
        )

    }

    override fun showGeneralError() {
        this.clickLocked = false
    }

    /**
     * Opens a CategoryFragment of product type for the given id, name and view model, under the
     * tag "TAG".
     */
    override fun showDetails(id: String, name: String, categoryViewModel: CategoryViewModel) {
        clickLocked = false
        showFragmentOnce(
            CategoryFragment.newInstance(
                null,
                null,
                id,
                CategoryPresenter.CategoryType.PRODUCT,
                name,
                categoryViewModel
            ), "TAG", false
        )
    }

    /**
     * Also used by the PLP deeplink route, which passes fromHome false and an empty mbox id.
     */
    override fun showVoucherMessage(categoryId: String, categoryName: String, fromHome: Boolean, mboxId: String) {
        clickLocked = false
        showFragmentOnce(
            CategoryProductListFragment.newInstance(
                categoryId,
                categoryName,
                categoryId,
                fromHome,
                mboxId
            ),
            "CatalogProductListPageFragment", false
        )
    }

    /**
     * Opens the special-buys screen; the SPECIALBUY deeplink route uses it too.
     */
    override fun showLoading() {
        clickLocked = false
        showFragmentOnce(SpecialBuysFragment.newInstance(), "SpecialBuys", false)
    }

    /** The screen a tile's link names opens as the link of a screen does. */
    override fun openLink(link: String) = showHeader(link)

    /**
     * Only a fragment that ScreenFragmentBuilder builds as a BaseFragment is tracked under the
     * link name and shown; any other result just releases the lock.
     */
    override fun showHeader(linkToScreen: String) {
        clickLocked = false
        val fragment = ScreenFragmentBuilder.fromLink(linkToScreen).buildFragment2()
        val screenFragment = fragment as? BaseFragment<*>
        if (screenFragment != null) {
            trackPage(linkToScreen, "", null)
            showFragmentOnce(screenFragment, linkToScreen, false)
        }
    }

    /**
     * Both navigation variants first ask a MainActivity host to dismiss when back is true. They
     * fall back to a custom tab when no WebView is available, STANDARD opens a custom tab, and any
     * other type goes through the link dialog. The lock is released after every branch.
     */
    override fun openEmbeddedWebView(urlLink: String, back: Boolean, model: WebViewConfig, webViewType: WebViewType) {
        when (webViewType) {
            WebViewType.WITH_NAVIGATION, WebViewType.WITHOUT_NAVIGATION -> {
                if (requireActivity() is MainActivity && back) {
                    (requireActivity() as MainActivity).onDismissRequested()
                }
                if (BrowserLauncher.isWebViewAvailable(context)) {
                    showFragmentOnce(
                        EmbeddedWebViewFragment.newInstance(urlLink, model, false),
                        "EmbeddedWebViewFragment", false
                    )
                } else {
                    BrowserLauncher.openInCustomTab(requireActivity(), urlLink)
                }
            }
            WebViewType.STANDARD -> BrowserLauncher.openInCustomTab(requireActivity(), urlLink)
            else -> BrowserLauncher.openLinkWithDialog(requireActivity(), urlLink, false)
        }
        clickLocked = false
    }

    override fun openLogin() {
        clickLocked = false
        startActivity(RedeemVoucherActivity.createIntent(requireContext(), false))
        // overridePendingTransition must follow startActivity directly to apply the slide
        // animation to this transition.
        requireActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out)
    }

    /**
     * A content refresh request reloads only the basket through the presenter.
     */
    override fun refreshContent() = presenter.loadBasket()

    /**
     * Acts only on OPT_IN, when CountryCode.COUNTRY_AT.get() equals "de" ignoring case and the
     * user is logged in; any other status does nothing.
     */
    override fun onPrivacyStatusChanged(mobilePrivacyStatus: MobilePrivacyStatus) {
        if (mobilePrivacyStatus == MobilePrivacyStatus.OPT_IN) {
            if ("de".equals(CountryCode.COUNTRY_AT.get(), true)) {
                if (presenter.isUserLoggedIn()) {
                    presenter.handleLoginPrompt()
                }
            }
        }
    }

    override fun onPrivacyRequestDone() = Unit

    override fun onLayoutChanged() {
        FacebookAnalytics.logAppInstall(requireActivity())
    }

    /**
     * Reloads the carousel at the remembered position, then resets the position to -1, so a second
     * visit without a new tap passes -1.
     */
    override fun onFragmentVisible() {
        super.onFragmentVisible()
        setStatusBarStyle(R.color.midBlue, false)
        presenter.loadCarouselAt(selectedPosition)
        clickLocked = false
        selectedPosition = -1
    }

    /**
     * The presenter decides when to run the empty store search handed to setEnabledThen.
     */
    override fun showEmpty() {
        presenter.setEnabledThen { openSearch(SearchContentType.STORE, "", false, "", false, "", false) }
    }

    /**
     * Reloads only when CartManager reports a change, then clears the change flag, so each cart
     * change causes one reload.
     */
    override fun onFragmentResumed() {
        if (CartManager.getInstance().getCartChanged()) {
            setRefreshing(false)
            reloadIfPending()
            CartManager.getInstance().resetCartChanged()
        }
    }

    /**
     * Replays a stored deeplink: it stops the refresh indicator and runs reloadIfPending. A null
     * or "unknown" link shows the URL error, the review confirmation stores the token and shows
     * the dialog, and any other link is routed by its page type.
     */
    override fun onFragmentStart() {
        if (hasPendingDeeplink) {
            setRefreshing(false)
            reloadIfPending()
            val dl = pendingDeeplink
            if (dl != null && !dl.equals("unknown", ignoreCase = true)) {
                if (dl.equals("SUBMIT_REVIEW_EMAIL_CONFIRMATION", ignoreCase = true)) {
                    pendingDeeplinkParams?.get("bv_authtoken")?.let { token ->
                        presenter.setBvToken(token)
                    }
                    showConfirmDialog()
                } else if (!dl.equals("unknown", ignoreCase = true)) {
                    val pageType = DeepLinkRouter.parsePageType(dl)
                    // If parsePageType returns null for the link, the !! throws
                    // NullPointerException.
                    routeDeeplink(pageType!!, pendingDeeplinkParams)
                } else {
                    (parentFragment as? TabContainerFragment)?.showHomeTab()
                    val pageType = DeepLinkRouter.parsePageType(dl)
                    routeDeeplink(pageType!!, pendingDeeplinkParams)
                }
            } else {
                showUrlError()
            }
            // Clears only the flag, so a later start does not replay the link; pendingDeeplink
            // itself keeps its value.
            hasPendingDeeplink = false
        }
    }

    /**
     * Always stores the link and returns true. Once the presenter is injected, the link is handled
     * at once and the pending flag is cleared. Otherwise it waits for onViewReady. For example,
     * "SUBMIT_REVIEW_EMAIL_CONFIRMATION" with bv_authtoken "x" passes "x" to setBvToken and shows
     * the confirmation dialog.
     */
    override fun handleDeepLink(deeplink: String, params: Map<String, String>?): Boolean {
        // Stored for deferred processing while the presenter is not injected yet
        hasPendingDeeplink = true
        pendingDeeplink = deeplink
        pendingDeeplinkParams = params

        if (::presenter.isInitialized) {
            if (deeplink.equals("unknown", ignoreCase = true)) {
                showUrlError()
            } else if (deeplink.equals("SUBMIT_REVIEW_EMAIL_CONFIRMATION", ignoreCase = true)) {
                pendingDeeplinkParams?.get("bv_authtoken")?.let { token ->
                    presenter.setBvToken(token)
                }
                showConfirmDialog()
            } else {
                (parentFragment as? TabContainerFragment)?.showHomeTab()
                val pageType = DeepLinkRouter.parsePageType(deeplink)
                routeDeeplink(pageType!!, pendingDeeplinkParams)
            }
            hasPendingDeeplink = false
        }
        return true
    }

    /**
     * The warning is shown in the fragment's info message container under the id
     * "unknown_url_error".
     */
    private fun showUrlError() {
        binding.infoMessage.showMessage(
            "unknown_url_error",
            InfoMessageContainer.MessageStyle.WARNING,
            getString(R.string.url_not_valid),
            null, 4000
        )
    }

    /**
     * Releases the lock and shows the email confirmation dialog; confirming calls onConfirmed.
     */
    private fun showConfirmDialog() {
        clickLocked = false
        DialogHelper.createEmailConfirmationDialog(requireActivity()) {
            onConfirmed()
        }.show()
    }

    private fun onConfirmed() {
    }

    /**
     * RDP, RLP, PDP and PLP act only when params is non-null, PREISKICK also works without params
     * by using empty strings, and other page types are ignored. For example, PDP with product_code
     * "123" calls showQrCode("123", "") and opens the product details screen.
     */
    private fun routeDeeplink(pageType: PageType, params: Map<String, String>?) {
        when (pageType) {
            PageType.SPECIALBUY -> showLoading()
            PageType.RDP -> if (params != null) {
                showTeaser(params["code"] ?: "", "")
            }
            PageType.RLP -> if (params != null) {
                showErrorDialog(
                    params["catalogCode"] ?: "",
                    params["catalogName"] ?: "", ""
                )
            }
            PageType.PDP -> if (params != null) {
                showQrCode(params["product_code"] ?: "", "")
            }
            PageType.PLP -> if (params != null) {
                showVoucherMessage(
                    params["catalogCode"] ?: "",
                    params["catalogName"] ?: "",
                    false, ""
                )
            }
            PageType.PREISKICK -> openProductList(
                params?.get("catalogCode") ?: "",
                params?.get("catalogName") ?: "", null
            )
            else -> Unit
        }
    }

    /**
     * Opens the Preiskick product list with categoryId passed in both id positions and the
     * optional filter list.
     */
    override fun openProductList(
        categoryId: String,
        categoryName: String,
        list: ArrayList<FilterParam>?
    ) = showFragmentOnce(
        PreiskickProductsFragment.newInstance(categoryId, categoryName, categoryId, list),
        "PreiskickFragment", false
    )

    /**
     * Releases the lock and opens the store search with empty values.
     */
    override fun showOfflineState() {
        clickLocked = false
        openSearch(SearchContentType.STORE, "", false, "", false, "", false)
    }

    override fun onResume() {
        super.onResume()
        // The status bar colour is set only when HomeFragment is the top screen in its tab's
        // stack, so a screen pushed on top keeps its own colour.
        if (FragmentNavigationHelper.getTopScreen(parentFragmentManager) is HomeFragment) {
            setStatusBarStyle(R.color.midBlue, false)
        }
    }

    /**
     * Mirrors onFragmentVisible: reload the carousel at the remembered position, restore the
     * status bar, release the lock and reset the position to -1.
     */
    override fun onFragmentHidden() {
        presenter.loadCarouselAt(selectedPosition)
        setStatusBarStyle(R.color.midBlue, false)
        clickLocked = false
        selectedPosition = -1
    }

    /**
     * Releases the tap lock whenever the fragment becomes the selected page; hiding it leaves the
     * lock as it is.
     */
    override fun setUserVisibleHint(isSelected: Boolean) {
        super.setUserVisibleHint(isSelected)
        if (isSelected) {
            clickLocked = false
        }
    }

    override fun hideLoading() {
        setRefreshing(false)
    }

    /**
     * Reloads only after the presenter is injected and pendingReload is set, then clears the flag
     * so one stop leads to one reload. The lock is released in every case.
     */
    override fun reloadIfPending() {
        if (::presenter.isInitialized && pendingReload) {
            presenter.loadHome()
            pendingReload = false
        }
        clickLocked = false
    }

    /**
     * Marks the content as stale; the next reloadIfPending, called from onFragmentResumed after a
     * cart change or from a deeplink replay, reloads the home content.
     */
    override fun onStop() {
        super.onStop()
        pendingReload = true
        clickLocked = false
    }

    override fun onViewReady() {
        // The home content is requested before any stored deeplink is reported or routed.
        presenter.loadHome()
        // An "unknown" deeplink that arrived before the view was ready is reported once
        pendingDeeplink?.takeIf { it.equals("unknown", ignoreCase = true) }?.let {
            showUrlError()
            pendingDeeplink = null
            hasPendingDeeplink = false
        }
        // Any other deeplink that arrived before the presenter was injected is routed now.
        if (hasPendingDeeplink && pendingDeeplink != null) {
            // onFragmentStart also runs reloadIfPending before it routes the link.
            onFragmentStart()
        }
    }

    /**
     * back true opens a custom tab and false opens the external browser; both release the lock.
     */
    override fun openWebView(urlLink: String, back: Boolean) {
        if (back) BrowserLauncher.openInCustomTab(requireContext(), urlLink)
        else BrowserLauncher.openInExternalBrowser(requireContext(), urlLink)
        clickLocked = false
    }

    /**
     * Opens the recipe list for the category; the RLP deeplink route calls it with an empty mbox
     * id.
     */
    override fun showErrorDialog(categoryId: String, categoryName: String, mboxId: String) {
        clickLocked = false
        showFragmentOnce(
            RecipeListFragment.newInstance(categoryId, categoryName, mboxId),
            "CatalogRecipeListPageFragment", false
        )
    }

    /**
     * Opens product details with the product and mbox ids, under the same tag that showTeaser
     * uses.
     */
    override fun showQrCode(productId: String, mboxId: String) {
        clickLocked = false
        val fragment = ProductDetailsPageFragment.newInstance(productId)
        fragment.storeArguments(productId, mboxId)
        showFragmentOnce(fragment, "ProductDetailsPageFragment", false)
    }

    override fun loadData() {
        presenter.loadHome()
    }

    override fun getLayoutId() = R.layout.fragment_home

    /**
     * Stores the binding that every view access in this class reads.
     */
    override fun setBinding(binding: FragmentHomeBinding) {
        this.binding = binding
    }

    /**
     * Returns the injected presenter; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    override fun getPresenter() = presenter

    override fun bindListeners() = super.bindListeners()

    companion object

}
