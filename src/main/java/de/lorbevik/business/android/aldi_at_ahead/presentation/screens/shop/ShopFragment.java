/*
 * The shop tab screen: it loads a vertical list of tiles through the injected ShopPresenter and
 * turns tile taps into navigation. The initial load, retry and the error banner's button all call
 * presenter.loadData. The presenter answers through showTiles, which copies the chosen tiles into
 * the fragment's own list and submits that list to the adapter. Search callbacks replace single
 * tiles: they move to the UI thread, have the presenter build a new tile and write it into the
 * list at its position. A tap reaches the presenter only while isNavigating is false; navigation
 * methods and lifecycle changes clear it again.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.lorbevik.business.android.aldi_at_ahead.databinding.TilesBindingBase;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.MboxData;
import de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.AnalyticsTracker;
import de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.PageTracker;
import de.lorbevik.business.android.aldi_at_ahead.presentation.interactors.SearchResultCallback;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.listeners.ConfirmationListener;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher.main.RedeemVoucherActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.ScreenFragmentBuilder;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.base.BaseFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ProductDetailsPageFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.CategoryProductListFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page.RecipeDetailsPageFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page.RecipeListFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.adapter.ShopTileAdapter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.catalog.category.CategoryFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.catalog.category.CategoryPresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.specialbuys.SpecialBuysFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview.EmbeddedWebViewFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview.WebViewType;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.NavigationTab;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.TileViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.AlertBanner;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.CategoryViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.webviewconfig.WebViewConfig;
import de.lorbevik.business.android.aldi_at_ahead.utils.BrowserLauncher;
import de.lorbevik.business.android.aldi_de.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ShopFragment extends ShopHiltFragment<TilesBindingBase> implements ShopView, ShopTileAdapter.LandingScreenAdapterListener, ShopReloader, SearchResultCallback {

    @Inject ShopPresenter injectedPresenter;
    @Inject AnalyticsTracker analyticsTracker;

    /**
     * Held from setBinding; onViewsBound and onViewReady put the layout manager and adapter on
     * binding.a, so setBinding must run before either of them.
     */
    private TilesBindingBase binding;
    private ShopTileAdapter tilesAdapter;

    /**
     * The single list instance the adapter is given: showTiles refills it in place and updateTile
     * edits single slots, and both resubmit this same reference.
     */
    private final List<TileViewModel> tiles = new ArrayList<>();

    /**
     * Set by the first tile click. It is cleared by every open and show method, resetLoadingState,
     * reset, onStop and the page becoming visible again.
     */
    private boolean isNavigating = false;

    @Override protected int getLayoutId() {
        return R.layout.fragment_shop;
    }

    /**
     * Sets the server error banner: a title, a description and a try-again secondary button.
     */
    @Override protected void onViewsBound() {
        super.onViewsBound();
        tilesAdapter = new ShopTileAdapter(this, tileClickListener);
        binding.a.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.a.setAdapter(tilesAdapter);
        applyAlertBanner(AlertBanner.builder()
            .setHeaderText(getString(R.string.servererror_title_label))
            .setFooterText(getString(R.string.servererror_description_label))
            .setSecondaryButtonText(getString(R.string.servererror_tryagain_button))
            .build());
    }

    /**
     * The initial load, onRetryClicked and onButtonClicked all refetch the whole tile list rather
     * than a single tile.
     */
    @Override protected void loadData() {
        injectedPresenter.loadData();
    }

    @Override protected void onRetryClicked() {
        injectedPresenter.loadData();
    }

    @Override protected void onButtonClicked() {
        injectedPresenter.loadData();
    }

    @Override
    protected void setBinding(@NonNull final TilesBindingBase binding) {
        this.binding = binding;
    }

    /**
     * Only delegates to the base class's requestReload; nothing is fetched here directly.
     */
    @Override public void refresh() {
        requestReload();
    }

    public void scrollToTop() {
        binding.a.smoothScrollToPosition(0);
    }

    /**
     * Opens the voucher flow as a separate activity rather than a fragment, with a right-to-left
     * slide transition.
     */
    @Override public void openRedeemVoucher() {
        isNavigating = false;
        startActivity(RedeemVoucherActivity.createIntent(requireContext(), false));
        requireActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }

    // UPDATE TILE
    private void updateTile(final TileViewModel tile, final int position) {
        // Writes the rebuilt tile into its slot, lets the presenter see the updated list, then
        // resubmits the list. For example, with three tiles and position 1, the second tile is
        // replaced and only row 1 is redrawn. A position at or beyond the list size makes set
        // throw IndexOutOfBoundsException. When the list is empty, the write is skipped, but the
        // presenter and adapter still receive the position.
        if (!tiles.isEmpty()) {
            tiles.set(position, tile);
        }
        injectedPresenter.updateTile(tiles, position);
        // the same list instance is resubmitted, so the changed row is notified explicitly
        tilesAdapter.submitList(tiles);
        tilesAdapter.notifyItemChanged(position);
    }

    /**
     * Works like reloadTile, except the caller chooses the tracking flag instead of it always
     * being true; both tag the request with NavigationTab.SHOP.
     */
    private void reloadTileWithTracking(final String aemUrl, final boolean shouldTrack, final String pageTitle, final int position) {
        final MboxData mboxData = new MboxData(aemUrl, NavigationTab.SHOP, shouldTrack, pageTitle);
        final TileViewModel tile = injectedPresenter.buildTile(mboxData);
        updateTile(tile, position);
    }

    private void reloadTile(final String aemUrl, final String pageTitle, final int position) {
        final MboxData mboxData = new MboxData(aemUrl, NavigationTab.SHOP, true, pageTitle);
        final TileViewModel tile = injectedPresenter.buildTile(mboxData);
        updateTile(tile, position);
    }

    /**
     * Both confirmation callbacks are empty, so confirm or cancel actions raised by the adapter do
     * nothing on this screen.
     */
    private final ConfirmationListener tileClickListener = new ConfirmationListener() {

        @Override
        public void onPrimary() {}

        @Override
        public void onSecondary() {}
    };

    // IMPLEMENTED METHODS
    @Override
    public void onTileClicked(final int position) {
        // A second tap before the guard is cleared is dropped, so the presenter handles at most
        // one pending tap at a time.
        if (!isNavigating) {
            isNavigating = true;
            injectedPresenter.onTileClicked(position);
        }
    }

    /**
     * Sends the event through the static PageTracker; the injected analyticsTracker takes no part
     * here.
     */
    @Override
    public void trackEvent(@Nullable final String screenName, @NonNull final String eventName, @Nullable final String parameters, @NonNull final String productUid) {
        PageTracker.trackAssetClick(screenName, eventName, parameters, productUid);
    }

    /**
     * Despite its name, this clears the guard and opens the special buys screen under that
     * screen's name, with false as the last argument.
     */
    @Override
    public void showLoading() {
        isNavigating = false;
        SpecialBuysFragment specialBuysFragment = SpecialBuysFragment.Companion.newInstance();
        showFragmentOnce(specialBuysFragment, SpecialBuysFragment.Companion.getScreenName(), false);
    }

    /**
     * In MainActivity, a custom URL first asks the activity to dismiss. WITH_NAVIGATION or
     * WITHOUT_NAVIGATION then opens the embedded web view when one is available and a custom tab
     * otherwise. STANDARD always opens a custom tab, and any other type opens the link through a
     * dialog. A null webviewType throws NullPointerException at the first equals.
     */
    @Override
    public void openWebView(@NonNull final String url, boolean isCustomUrl, @NonNull final WebViewConfig webViewConfig, final WebViewType webviewType) {
        isNavigating = false;
        if (requireActivity() instanceof MainActivity && isCustomUrl) {
            ((MainActivity) requireActivity()).onDismissRequested();
        }
        if (webviewType.equals(WebViewType.WITH_NAVIGATION) || webviewType.equals(WebViewType.WITHOUT_NAVIGATION)) {
            if (BrowserLauncher.isWebViewAvailable(getContext())) {
                // uses the embedded web view
                EmbeddedWebViewFragment embeddedWebViewFragment = EmbeddedWebViewFragment.newInstance(url, webViewConfig, false);
                showFragmentOnce(embeddedWebViewFragment, "EmbeddedWebViewFragment", false);
            } else {
                // fall back to the external browser if no web view is available
                BrowserLauncher.openInCustomTab(requireActivity(), url);
            }
        } else {
            if (webviewType.equals(WebViewType.STANDARD)) {
                BrowserLauncher.openInCustomTab(requireActivity(), url);
            } else {
                BrowserLauncher.openLinkWithDialog(requireActivity(), url, false);
            }
        }
    }

    /**
     * The stored list is cleared before the presenter picks the first category tile, so the
     * argument must not be this.tiles itself. The presenter then receives the selected list and
     * this fragment through submitShopTiles.
     */
    @Override
    public void showTiles(@NonNull final List<TileViewModel> tiles) {
        this.tiles.clear();
        List<TileViewModel> updatedTiles = injectedPresenter.selectFirstCategoryTile(tiles);
        this.tiles.addAll(updatedTiles);
        tilesAdapter.submitList(this.tiles);
        injectedPresenter.submitShopTiles(updatedTiles, this);
    }

    @Override
    public void reset() {
        // A reload flagged earlier through the base class's pendingReload runs now through the
        // presenter and is then cleared, so each flag causes one refresh.
        if (pendingReload) {
            injectedPresenter.refresh();
            pendingReload = false;
        }
        isNavigating = false;
    }

    /**
     * Tracks a page view with a fixed page name, an empty second argument and null.
     */
    @Override public void onContentShown() {
        trackPage("Product_Category_Overview", "", null);
    }

    @Override public void onViewReady() {
        super.onViewReady();
        // This replaces any adapter created in onViewsBound. Tiles submitted to the earlier
        // adapter are not carried over.
        tilesAdapter = new ShopTileAdapter(this, tileClickListener);
        binding.a.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.a.setAdapter(tilesAdapter);
        binding.a.setNestedScrollingEnabled(false);
    }

    /**
     * productId goes both to newInstance and to storeArguments; storeArguments also receives the
     * mbox id.
     */
    @Override
    public void openProductDetailsFromSearch(@NonNull final String productId, final String mboxId) {
        isNavigating = false;
        ProductDetailsPageFragment productDetailsPageFragment = ProductDetailsPageFragment.newInstance(productId);
        productDetailsPageFragment.storeArguments(productId, mboxId);
        showFragmentOnce(productDetailsPageFragment, "ProductDetailsPageFragment", false);
    }


    /**
     * Opens a RecipeDetailsPageFragment, not a product details page, yet under the same
     * ProductDetailsPageFragment tag that openProductDetailsFromSearch uses.
     */
    @Override
    public void openProductDetails(@NonNull final String productId, final String mboxId) {
        isNavigating = false;
        RecipeDetailsPageFragment productDetailsFragment = RecipeDetailsPageFragment.newInstance(productId);
        productDetailsFragment.setArgumentsWithMbox(productId, mboxId);
        showFragmentOnce(productDetailsFragment, "ProductDetailsPageFragment", false);
    }

    /**
     * newInstance takes the category id before the catalog version id, so the two are reordered
     * here.
     */
    @Override
    public void openProductList(@NonNull String catalogId, @NonNull String catalogVersionId, @NonNull String categoryId, boolean searchInCategory, String pageTitle) {
        isNavigating = false;
        CategoryProductListFragment productListPageFragment = CategoryProductListFragment.newInstance(catalogId, categoryId, catalogVersionId, searchInCategory, pageTitle);
        showFragmentOnce(productListPageFragment, "CatalogProductListPageFragment", false);
    }

    @Override
    public void openRecipeList(@NonNull String catalogId, @NonNull String catalogVersionId, String categoryId) {
        isNavigating = false;
        RecipeListFragment recipeListPageFragment = RecipeListFragment.newInstance(catalogId, catalogVersionId, categoryId);
        showFragmentOnce(recipeListPageFragment, "CatalogRecipeListPageFragment", false);
    }

    /**
     * ScreenFragmentBuilder resolves the link uid, which also serves as the fragment tag. A null
     * result shows nothing, but the guard is already cleared, so taps keep working; a result that
     * is not a BaseFragment throws ClassCastException.
     */
    @Override
    public void openCategory(@NonNull final String uid) {
        isNavigating = false;
        ScreenFragmentBuilder screenFragmentBuilder = ScreenFragmentBuilder.fromLink(uid);
        BaseFragment fragment = (BaseFragment) screenFragmentBuilder.buildFragment2();
        if (fragment != null) {
            showFragmentOnce(fragment, uid, false);
        }
    }

    @Override
    public void openCategoryProducts(@NonNull final String subcategoryUid, @NonNull final String pageTitle, final CategoryViewModel categoryTile) {
        isNavigating = false;
        // The first two arguments are null. The subcategory uid, content type (recipes for a recipe
        // category), title and tile identify the page.
        CategoryFragment categoryFragment = CategoryFragment.newInstance(null, null, subcategoryUid,
                categoryTile.isRecipeCategory() ? CategoryPresenter.CategoryType.RECIPE : CategoryPresenter.CategoryType.PRODUCT, pageTitle, categoryTile);
        // Every category product page shares this fixed tag.
        showFragmentOnce(categoryFragment, "CATEGORY_PRODUCT_FRAGMENT_TAG", false);
    }

    /**
     * Exposes the injected presenter to the base class.
     */
    @Override
    protected BasePresenter getPresenter() {
        return injectedPresenter;
    }

    /**
     * Becoming visible clears the guard, so a tap that navigated away does not block taps when the
     * user comes back to this page.
     */
    @Override public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isNavigating = false;
        }
    }

    /**
     * Re-enables taps without opening anything.
     */
    @Override
    public void resetLoadingState() {
        isNavigating = false;
    }

    /**
     * Posted to the UI thread because the tile update touches the adapter; this path always asks
     * for tracking.
     */
    @Override public void onSearchResult(final String aemUrl, final int position, final String pageTitle) {
        com.microsoft.appcenter.utils.HandlerUtils.runOnUiThread(() -> reloadTile(aemUrl, pageTitle, position));
    }

    @Override
    public void onSearchResultWithFlag(final String aemUrl, final int position, boolean shouldTrack, final String pageTitle) {
        com.microsoft.appcenter.utils.HandlerUtils.runOnUiThread(() -> reloadTileWithTracking(aemUrl, shouldTrack, pageTitle, position));
    }

    @Override public void onGreetingTapped(int position) {
        // Not used on ShopFragment
    }

    /**
     * The same status bar style is applied on start, on becoming visible and on resume, so each
     * way of returning to the screen reapplies it.
     */
    @Override
    public void onFragmentStart() {
        super.onFragmentStart();
        setStatusBarStyle(R.color.midBlue, false);
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        setStatusBarStyle(R.color.midBlue, false);

    }
    @Override public void onResume() {
        super.onResume();
        setStatusBarStyle(R.color.midBlue, false);

    }

    /**
     * Leaving the screen clears the guard, so taps work after coming back.
     */
    @Override public void onStop() {
        super.onStop();
        isNavigating = false;
    }

    @Override public void onQuantityIncreased(final int shoppingListProductCount, final int shoppingListProductId) {
        // not implemented, empty space for implementation
    }

    @Override public void onQuantityDecreased(final int shoppingListProductCount, final int shoppingListProductId) {
        // not implemented, empty space for implementation
    }

    /**
     * A removed carousel item is reported to the presenter as a carousel item click, with the same
     * tile and item positions.
     */
    @Override public void onItemRemoved(final int tilePosition, final int itemPosition) {
        injectedPresenter.onCarouselItemClick(tilePosition, itemPosition);
    }

    @Override public void onItemFavoriteToggled(final int shoppingListProductId, final int groupedProductId) {
        // not implemented, empty space for implementation
    }

    /**
     * Only tilePosition, itemPosition and quantity reach the presenter; isIncrease is not passed
     * on.
     */
    @Override public void onItemSelected(final int tilePosition, final int itemPosition, final boolean isIncrease, final int quantity) {
        injectedPresenter.onQuantityChanged(tilePosition, itemPosition, quantity);
    }

    @Override public void onItemDeselected(final int shoppingListProductId, final int groupedProductId, final boolean isGroupedProduct, final int groupedProductCount) {
        // not implemented, empty space for implementation
    }
}
