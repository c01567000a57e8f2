/*
 * Shows the recipe landing screen as a vertical list of content tiles and routes taps on those
 * tiles to nested screens, web views, browsers or analytics calls. The injected presenter pushes
 * tiles into showTiles, which keeps a local copy, hands it to the adapter and asks the presenter
 * to fetch content for each tile. Results return through the search-result callbacks, which
 * rebuild one tile on the UI thread and replace it in place. Click handlers set a shared
 * isActionLocked flag before calling the presenter, and navigation callbacks and lifecycle events
 * clear it, so at most one tap action is started until then. setBinding must run before any method
 * that touches the list.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipes.recipes

import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.microsoft.appcenter.utils.HandlerUtils
import de.lorbevik.business.android.aldi_at_ahead.data.entity.ContentTile
import de.lorbevik.business.android.aldi_at_ahead.databinding.RecyclerListBinding
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.MboxData
import de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.AnalyticsTracker
import de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.EcommerceTracker
import de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.PageTracker
import de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.RecipeTracker
import de.lorbevik.business.android.aldi_at_ahead.presentation.interactors.SearchResultCallback
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.listeners.ConfirmationListener
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.favouriterecipes.FavouriteRecipesFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.ScreenFragmentBuilder
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.base.BaseFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ProductDetailsPageFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.CategoryProductListFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page.RecipeDetailsPageFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page.RecipeListFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page.RecipeListPage
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipes.recipes.adapter.view_holders.CarouselViewHolder
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.SearchActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.adapter.ShopTileAdapter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.catalog.category.CategoryFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.catalog.category.CategoryPresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.specialbuys.SpecialBuysFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview.EmbeddedWebViewFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview.WebViewType
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.NavigationTab
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.SearchContentType
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.TileViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.AlertBanner
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.carousel.CarouselViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.FilterParam
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellItem
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListItem
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.webviewconfig.WebViewConfig
import de.lorbevik.business.android.aldi_at_ahead.utils.BrowserLauncher
import de.lorbevik.business.android.aldi_at_ahead.utils.FragmentNavigationHelper
import de.lorbevik.business.android.aldi_de.R
import javax.inject.Inject

/**
 * Acts as the view for the recipes presenter, as the tile adapter's listener and as the
 * search-result callback for per-tile content. Many of the contract methods are deliberately empty
 * here.
 */
class RecipesFragment : RecipesBaseFragment<RecyclerListBinding>(), RecipesMvpView,
    ShopTileAdapter.LandingScreenAdapterListener, RecipesView, SearchResultCallback {

    /**
     * The JvmName on the getter keeps the property's generated getter from clashing on the JVM
     * with getPresenter() below, which returns the same object typed as BasePresenter.
     */
    @Inject
    @get:JvmName("recipesPresenter")
    lateinit var presenter: RecipesPresenter

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    /**
     * Assigned only in setBinding. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: RecyclerListBinding
    /**
     * Created in both onViewsBound and setupToolbar. Each assignment also reattaches it to the
     * RecyclerView, so whichever runs last is the adapter in use.
     */
    private lateinit var adapter: ShopTileAdapter

    // Set while a click is being handled so repeated taps do not start a second action.
    private var isActionLocked = false
    /**
     * Filled by showWarning and passed to requestToggleSave. It stays empty until showWarning has
     * run.
     */
    private var language: String = ""
    /**
     * The fragment's own copy of the rows the adapter shows. showTiles refills it as a whole, and
     * updateTile replaces single entries by adapter position.
     */
    private val tiles = ArrayList<TileViewModel>()

    override fun getPresenter(): BasePresenter<*, *> {
        return presenterOrThrow()
    }

    override fun getLayoutId(): Int = R.layout.fragment_recipes

    /**
     * Sets up the list and a server-error banner whose secondary button reads try again.
     * onRetryClicked reloads configuration and tiles.
     */
    override fun onViewsBound() {
        super.onViewsBound()
        setStatusBarStyle(R.color.midBlue, false)
        adapter = ShopTileAdapter(this, tileListener)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        val warning = AlertBanner.builder()
            .setHeaderText(getString(R.string.servererror_title_label))
            .setFooterText(getString(R.string.servererror_description_label))
            .setSecondaryButtonText(getString(R.string.servererror_tryagain_button))
            .build()
        applyAlertBanner(warning)
    }

    /**
     * Repeats the adapter and layout manager setup and also turns off nested scrolling, so the
     * outer container handles scrolling.
     */
    override fun setupToolbar() {
        super.setupToolbar()
        adapter = ShopTileAdapter(this, tileListener)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.isNestedScrollingEnabled = false
    }

    /**
     * The presenter marks a fresh mutable copy of the incoming list, so the caller's list is not
     * changed. The marked list is stored, shown, and then used to request content per tile.
     * Answers arrive at the callbacks below with the row position.
     */
    override fun showTiles(tiles: List<TileViewModel>) {
        this.tiles.clear()
        val markedTiles = presenterOrThrow().markFirstRecipeTile(tiles.toMutableList())
        this.tiles.addAll(markedTiles)
        adapter.submitList(this.tiles)
        presenterOrThrow().requestRecipesForTiles(markedTiles, this)
    }

    /**
     * Passing the carousel as payload lets the row do a partial rebind instead of a full one.
     */
    override fun onCarouselSelected(carousel: CarouselViewModel?, position: Int) {
        adapter.notifyItemChanged(position, carousel)
    }

    /**
     * Builds the page name from the list id. For example, listId "42" gives
     * "Recipe_SubCategory_1_42", tracked under "Recipe_Category_Overview".
     */
    override fun showMessage(listId: String) {
        val location = String.format("%s%s", "Recipe_SubCategory_1_", listId)
        trackPage(location, "Recipe_Category_Overview", "")
    }

    /**
     * Becoming visible again releases any tap lock left over from before.
     */
    override fun setUserVisibleHint(visible: Boolean) {
        super.setUserVisibleHint(visible)
        if (visible) {
            isActionLocked = false
        }
    }

    override fun showLoading() {
        showFragmentOnce(
            SpecialBuysFragment.newInstance(),
            "SpecialBuys", false
        )
    }

    override fun onGreetingTapped(idx: Int) = Unit

    override fun openProductPage(productCode: String, price: Double, adobeStockCount: Int, position: Int, source: String?) = Unit

    override fun scrollToTop() {
        binding.recyclerView.smoothScrollToPosition(0)
    }

    /**
     * eventType selects the tracker. true records a wishlist toggle and false records a recipe
     * favourite, both under "Recipe Landing Screen".
     */
    override fun openProductDetails(productCode: String, price: Boolean, eventType: Boolean, source: String?) {
        if (eventType) {
            EcommerceTracker.trackWishlistToggle(productCode, "Recipe Landing Screen", price, source)
        } else {
            RecipeTracker.trackRecipeFavorite(productCode, "Recipe Landing Screen", price, source)
        }
    }

    /**
     * The status bar is restyled only when the top child screen is a RecipeListPage.
     */
    override fun onResume() {
        super.onResume()
        val current = FragmentNavigationHelper.getTopScreen(childFragmentManager)
        if (current is RecipeListPage) {
            setStatusBarStyle(R.color.midBlue, false)
        }
    }

    override fun loadData() {
        presenterOrThrow().loadConfigurationAndTiles()
    }

    override fun trackVisibleCarouselItems(pos: Int, count: Int, length: Int) = Unit

    override fun showEmptyState() {
        isActionLocked = false
    }

    override fun onItemSelected(position: Int, index: Int) = Unit

    /**
     * pendingReload triggers one tile reload and is then cleared, so later resumes do not reload
     * again. The lock is released in both cases.
     */
    override fun onFragmentResumed() {
        if (pendingReload) {
            presenterOrThrow().reloadTiles()
            pendingReload = false
        }
        isActionLocked = false
    }

    /**
     * A deselection is forwarded as onQuantityConfirmed, while the selection overload below goes
     * to onQuantityChanged.
     */
    override fun onItemDeselected(
        position: Int,
        itemPosition: Int,
        isChecked: Boolean,
        previousSelected: Int
    ) {
        presenterOrThrow().onQuantityConfirmed(position, itemPosition, isChecked, previousSelected)
    }

    override fun onItemSelected(
        position: Int,
        itemPosition: Int,
        isChecked: Boolean,
        previousSelected: Int
    ) {
        presenterOrThrow().onQuantityChanged(position, itemPosition, isChecked, previousSelected)
    }

    /**
     * The first tap sets the lock and reaches the presenter. Further taps are dropped until a
     * navigation callback or lifecycle event clears the flag.
     */
    override fun onItemFavoriteToggled(position: Int, itemPosition: Int) {
        if (isActionLocked) return
        isActionLocked = true
        presenterOrThrow().requestToggleSave(position, itemPosition, language)
    }

    override fun onProductCellClicked(item: ProductCellItem?, position: Int, quantity: Int) = Unit

    /**
     * Guarded by the same lock as the other tap handlers, and reported with the "Recipe_Overview"
     * source.
     */
    override fun onItemRemoved(position: Int, itemPosition: Int) {
        if (isActionLocked) return
        isActionLocked = true
        presenterOrThrow().onCarouselItemClick(position, itemPosition, "Recipe_Overview")
    }

    override fun openLandingPage(productCode: String, price: Double, adobeStockCount: Int, source: String?) = Unit

    override fun onTileClicked(position: Int) {
        if (isActionLocked) return
        isActionLocked = true
        presenterOrThrow().onTileClicked(position)
    }

    /**
     * The lock is cleared before building. If the link does not yield a BaseFragment, nothing is
     * shown.
     */
    override fun openLink(linkToScreen: String) {
        isActionLocked = false
        val fragment = ScreenFragmentBuilder.fromLink(linkToScreen).buildFragment2()
        if (fragment is BaseFragment<*>) {
            showFragmentOnce(fragment, linkToScreen, false)
        }
    }

    /**
     * updateTile changes the adapter, so the work is posted to the UI thread.
     */
    override fun onTileClicked(tileViewModel: TileViewModel, position: Int) {
        HandlerUtils.runOnUiThread {
            updateTile(tileViewModel, position)
        }
    }

    /**
     * content must be non-null because of the !! operator. The tile is always rebuilt with the
     * teaser flag set to true.
     */
    override fun onSearchResult(content: String?, position: Int, remoteUrl: String?) {
        HandlerUtils.runOnUiThread {
            val updatedItem = presenterOrThrow().buildTile(MboxData(content!!, NavigationTab.RECIPES, true, remoteUrl))
            updateTile(updatedItem, position)
        }
    }

    override fun openLogin() {
        isActionLocked = false
    }

    /**
     * Despite the name, this only records an asset click and shows nothing.
     */
    override fun showInfoDialog(
        productId: String?,
        componentType: String,
        screenName: String?,
        targetScreen: String
    ) {
        PageTracker.trackAssetClick(productId, componentType, screenName, targetScreen)
    }

    /**
     * Opens the recipe list for the category with the raw search text. openProductList uses the
     * same tag but passes an empty search text.
     */
    override fun showErrorDialog(
        categoryId: String,
        categoryName: String,
        rawSearchText: String?
    ) {
        isActionLocked = false
        showNestedFragmentOnce(
            RecipeListFragment.newInstance(
                categoryId,
                categoryName,
                rawSearchText
            ),
            "CatalogRecipeListPageFragment"
        )
    }

    /**
     * paramList is not passed on, so the list opens without filters.
     */
    override fun openProductList(categoryId: String, categoryName: String, paramList: ArrayList<FilterParam>?) {
        isActionLocked = false
        showNestedFragmentOnce(
            RecipeListFragment.newInstance(
                categoryId,
                categoryName,
                ""
            ),
            "CatalogRecipeListPageFragment"
        )
    }

    /**
     * Opens the category screen in its RECIPE mode with only the category id and name set.
     */
    override fun showDialog(categoryId: String, categoryName: String) {
        isActionLocked = false
        showNestedFragmentOnce(
            CategoryFragment.newInstance(
                null,
                null,
                categoryId,
                CategoryPresenter.CategoryType.RECIPE,
                categoryName,
                null
            ),
            "CATEGORY_RECIPE_FRAGMENT_TAG"
        )
    }

    override fun showVoucherMessage(categoryId: String, categoryName: String, homeBrandId: Boolean, type: String?) {
        isActionLocked = false
        showNestedFragmentOnce(
            CategoryProductListFragment.newInstance(
                categoryId,
                categoryName,
                "",
                homeBrandId,
                type
            ),
            "CatalogProductListPageFragment"
        )
    }

    override fun onQuantityDecreased(pos: Int, reason: Int) = Unit

    override fun refreshContent() = Unit

    override fun onQuantityIncreased(pos: Int, reason: Int) = Unit

    override fun hideLoading() = Unit

    override fun showGeneralError() = Unit

    /**
     * Stores the language used by later favourite toggles and tracks the "Recipe_Overview" page.
     */
    override fun showWarning(language: String) {
        this.language = language
        trackPage(
            "Recipe_Overview",
            "",
            ""
        )
    }

    override fun onRetryClicked() {
        presenterOrThrow().loadConfigurationAndTiles()
    }

    /**
     * Returns the injected presenter. It throws UninitializedPropertyAccessException if injection
     * has not happened yet.
     */
    fun presenterOrThrow(): RecipesPresenter {
        return presenter
    }

    fun onCloseRequested() {
        goBack()
    }

    /**
     * Releases the lock so a stopped screen does not come back with taps blocked.
     */
    override fun onStop() {
        super.onStop()
        isActionLocked = false
    }

    override fun showImage(title: String) {
        isActionLocked = false
        showNestedFragmentOnce(
            FavouriteRecipesFragment.newInstance(title),
            "FavouriteRecipesFragment"
        )
    }

    /**
     * inApp true opens a custom tab and false opens the external browser.
     */
    override fun openWebView(urlLink: String, inApp: Boolean) {
        isActionLocked = false
        if (inApp) {
            BrowserLauncher.openInCustomTab(requireActivity(), urlLink)
        } else {
            BrowserLauncher.openInExternalBrowser(requireActivity(), urlLink)
        }
    }

    /**
     * Starts the search screen for STORE content with empty query values.
     */
    override fun showOfflineState() {
        isActionLocked = false
        startActivity(
            SearchActivity.createIntent(
                requireActivity(),
                SearchContentType.STORE,
                "",
                false,
                null,
                false,
                "",
                false,
                ""
            )
        )
    }

    /**
     * findViewHolderForAdapterPosition returns null for rows not laid out, so the safe call skips
     * them. A non-carousel holder at pos would make the cast throw.
     */
    override fun trackVisibleTiles(pos: Int, focusState: Int) {
        val holder = binding.recyclerView.findViewHolderForAdapterPosition(pos) as CarouselViewHolder?
        holder?.setBadgeCount(focusState)
    }

    /**
     * Updates one item inside a carousel row without rebinding the whole row.
     */
    override fun onProductListItemClicked(pos: Int, itemPosition: Int, model: ProductListItem) {
        isActionLocked = false
        val holder = binding.recyclerView.findViewHolderForAdapterPosition(pos) as CarouselViewHolder?
        holder?.bindListingItem(itemPosition, model)
    }

    override fun setBinding(binding: RecyclerListBinding) {
        this.binding = binding
    }

    /**
     * Uses the same lookup as above and marks the given item inside that carousel as favourite.
     */
    override fun trackGridPosition(limit: Int, minimumListeningDuration: Int) {
        isActionLocked = false
        val viewHolder = binding.recyclerView.findViewHolderForAdapterPosition(limit) as CarouselViewHolder?

        viewHolder?.setFavorite(minimumListeningDuration, true)
    }

    /**
     * The navigation types first dismiss the MainActivity overlay when the link is trusted. They
     * then open the embedded web view, falling back to a custom tab when no WebView is available.
     * STANDARD always uses a custom tab, and any other type goes through the link dialog.
     */
    override fun openEmbeddedWebView(
        urlLink: String,
        isTrusted: Boolean,
        model: WebViewConfig,
        webViewType: WebViewType
    ) {
        isActionLocked = false
        when (webViewType) {
            WebViewType.WITH_NAVIGATION, WebViewType.WITHOUT_NAVIGATION -> {
                if (requireActivity() is MainActivity && isTrusted) {
                    (requireActivity() as MainActivity).onDismissRequested()
                }

                if (BrowserLauncher.isWebViewAvailable(context)) {
                    val fragment = EmbeddedWebViewFragment.newInstance(
                        urlLink,
                        model,
                        false
                    )
                    showFragmentOnce(
                        fragment,
                        "EmbeddedWebViewFragment",
                        false
                    )
                } else {
                    BrowserLauncher.openInCustomTab(requireActivity(), urlLink)
                }
            }

            WebViewType.STANDARD -> BrowserLauncher.openInCustomTab(requireActivity(), urlLink)

            else -> BrowserLauncher.openLinkWithDialog(requireActivity(), urlLink, false)
        }
    }

    override fun openExternalLink(externalPDPLink: String) = Unit

    // Callbacks of the listing contract that this screen has no use for.
    override fun openUrl(url: String) = Unit

    override fun openInAppBrowser(url: String) = Unit

    override fun trackCarouselImpression(carouselViewModel: CarouselViewModel, startIndex: Int) = Unit

    override fun onTabSwitched(postUpdate: Int, update: Int, previousTab: Int, selectedTab: Int) = Unit

    /**
     * Like onFragmentStart, this reloads recipe tiles, restores the status bar colour and releases
     * the lock.
     */
    override fun onFragmentVisible() {
        super.onFragmentVisible()
        presenterOrThrow().loadRecipeTiles()
        setStatusBarStyle(R.color.midBlue, false)
        isActionLocked = false
    }

    override fun onFragmentStart() {
        super.onFragmentStart()
        presenterOrThrow().loadRecipeTiles()
        setStatusBarStyle(R.color.midBlue, false)
        isActionLocked = false
    }

    /**
     * The mbox name is attached to the details fragment's arguments. This tag is also used by
     * showQrCode.
     */
    override fun showTeaser(recipeId: String, name: String?) {
        isActionLocked = false
        val fragment = RecipeDetailsPageFragment.newInstance(
            recipeId
        )
        fragment.setArgumentsWithMbox(recipeId, name)

        showNestedFragmentOnce(
            fragment,
            "ProductDetailsPageFragment"
        )
    }

    /**
     * mboxName must be non-null, because the !! operator throws otherwise.
     */
    override fun showQrCode(productId: String, mboxName: String?) {
        isActionLocked = false
        val fragment = ProductDetailsPageFragment.newInstance(productId)
        fragment.storeArguments(productId, mboxName!!)
        showNestedFragmentOnce(fragment, "ProductDetailsPageFragment")
    }

    /**
     * A no-op confirmation listener handed to every adapter this screen creates.
     */
    private val tileListener: ConfirmationListener = object : ConfirmationListener {
        override fun onPrimary() = Unit

        override fun onSecondary() = Unit
    }

    /**
     * Replaces the row only when the list is non-empty, and position must then be within range.
     * The presenter sees the updated list before it is resubmitted. notifyItemChanged forces the
     * row to rebind even though the same list instance is submitted again.
     */
    private fun updateTile(item: TileViewModel, position: Int) {
        if (tiles.isNotEmpty()) {
            tiles[position] = item
        }

        presenterOrThrow().replaceTile(
            tiles,
            position
        )

        adapter.submitList(tiles)
        adapter.notifyItemChanged(position)
    }

    /**
     * Parses content as a ContentTile and tags it with the mbox name. A non-teaser resource
     * containing "E14-carousel-container" with content type containing "RECIPE", case ignored,
     * goes to the presenter's loadTiles and returns early. For example, contentType "recipe" with
     * triggerTeaser false takes that path. Every other result is rebuilt on the UI thread and
     * replaced in place, and that path requires content to be non-null.
     */
    override fun onSearchResultWithFlag(
        content: String?,
        position: Int,
        triggerTeaser: Boolean,
        relevantMboxName: String?
    ) {
        val tile: ContentTile? = Gson().fromJson(content, ContentTile::class.java)
        tile?.mboxId = relevantMboxName

        // Recipe carousels are loaded by the presenter instead of being replaced in place.
        if (tile != null && tile.resourceType?.contains("E14-carousel-container", ignoreCase = true) == true && tile.contentType?.contains("RECIPE", ignoreCase = true) == true && !triggerTeaser) {
            presenterOrThrow().loadTiles(
                tile,
                position
            )
            return
        }

        HandlerUtils.runOnUiThread {
            val updated = presenterOrThrow().buildTile(
                MboxData(
                    content!!,
                    NavigationTab.RECIPES,
                    triggerTeaser,
                    relevantMboxName
                )
            )
            updateTile(updated, position)
        }
    }
}
