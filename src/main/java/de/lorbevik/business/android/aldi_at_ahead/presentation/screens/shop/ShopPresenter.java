/*
 * Drives the shop screen: loadData fetches the tile list and the app configuration, and
 * onTileClicked routes a tapped tile by its type and link to a web view, a product or recipe page,
 * a product list, or a category fetch whose result is rendered later. Clicks write link, title,
 * url and linkType into fields first, because the asynchronous handlers (renderContent, showError,
 * navigateToLink) read those fields instead of taking them as arguments. Carousel clicks, quantity
 * changes and updateTile index into the same tiles list that the last successful load stored, so
 * they need loadData to have delivered tiles first. A tracking event follows each category,
 * feature or content tile click.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ListingInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.tiles.TileMenuItem;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.AppConfigurationModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.CategoryRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.TileRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.cart.CartItemRequest;
import de.lorbevik.business.android.aldi_at_ahead.presentation.interactors.SearchResultCallback;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.NavigationTab;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TargetHelper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.WebViewTypeResolver;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.CategoryTileViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.ContentTileViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.FeatureTileViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.TileViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.carousel.CarouselViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.CategoryViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.CategoryViewMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.shop.AemShopMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.webviewconfig.WebViewConfig;
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * {@link BasePresenter} for the shop screen.
 */
public class ShopPresenter extends BasePresenter<ShopView, ListingInteractor> {

    /**
     * Its reset() runs at the start of every loadData, before either fetch is started.
     */
    @NonNull
    private final ShopReloader refresher;
    @NonNull
    private final AemShopMapper shopTileMapper;
    /**
     * Maps fetched category responses into CategoryViewModel for every fetchMabeItems call made
     * here.
     */
    private final CategoryViewMapper responseMapper;
    /**
     * Holds the last tile list delivered by fetchShops; positions coming from the view index into
     * it, so it must match what the view shows. It starts empty, so a click before the first load
     * throws IndexOutOfBoundsException.
     */
    private List<TileViewModel> tiles = new ArrayList<>();
    /**
     * link, title, url and linkType hold the target of the last clicked tile; the asynchronous
     * handlers read them when a fetch returns, so they must be written before the fetch starts.
     */
    private String link = "";
    private String title = "";
    private String url = "";
    private String linkType = "";
    /**
     * Copied from the configuration's store finder flag; stays false if the configuration fetch
     * fails, since that error is dropped.
     */
    private boolean showSpecialBuys = false;
    /**
     * Overwritten in renderContent with the category's expanded flag and passed on as the
     * showSpecialBuys argument of navigateToLink.
     */
    boolean trackingEnabled = false;
    WebViewTypeResolver urlHelper;
    /**
     * A second ListingInteractor type, used only to submit cart lines from carousel quantity
     * changes; the base interactor handles all fetches.
     */
    private final de.lorbevik.business.android.aldi_at_ahead.presentation.interactors.ListingInteractor cartInteractor;

    /**
     * @param view       {@link ShopView}
     * @param interactor {@link ListingInteractor}
     */
    @Inject
    ShopPresenter(@NonNull final ShopView view, @NonNull final ListingInteractor interactor,
                  @NonNull ShopReloader refresher, @NonNull AemShopMapper shopTileMapper,
                  @NonNull CategoryViewMapper categoryVieMapper,
                  @NonNull WebViewTypeResolver urlHelper,
                  @NonNull de.lorbevik.business.android.aldi_at_ahead.presentation.interactors.ListingInteractor cartInteractor) {
        super(view, interactor);
        this.cartInteractor = cartInteractor;
        this.refresher = refresher;
        this.shopTileMapper = shopTileMapper;
        this.responseMapper = categoryVieMapper;
        this.urlHelper = urlHelper;
    }

    /**
     * Shows the loading state, then fetches the category; handleResponse sets its expanded flag
     * from the showSpecialBuys argument and renders it, and a failure reaches showError through
     * onLoadError.
     */
    private void loadProductListing(final String currentCatalogId, final String currentCatalogVersion, final String currentPageId, final boolean showSpecialBuys) {
        ifViewAttached(view -> {
            view.showLoadingState(LoadingState.LOADING);
        });
        interactor.fetchMabeItems(new CategoryRequest(currentCatalogId, currentCatalogVersion, currentPageId),
                (categoryViewModel) -> handleResponse(showSpecialBuys, categoryViewModel),
                error -> onLoadError(error),
                responseMapper::map);
    }

    /**
     * Loads all tiles of the shop screen.
     */
    public void loadData() {
        // Resets the reloader before any fetch; the tile fetch maps its result with
        // shopTileMapper, and the configuration fetch is started right after it with its own
        // callbacks.
        refresher.reset();
        ifViewAttached(view -> view.showLoadingState(LoadingState.LOADING));
        interactor.fetchShops((list) -> onTilesLoaded(list),
                error -> onEmptyFailure(error),
                shopTileMapper::map);
        interactor.fetchConfiguration(config -> onConfigLoaded(config),
                error -> ignoreError(error));
    }


    /**
     * Reloads the shop tiles.
     */
    public void refresh() {
        // Sets the loading state, which loadData then sets again.
        ifViewAttached(view -> view.showLoadingState(LoadingState.LOADING));
        loadData();
    }

    /**
     * A null model skips setExpanded, and renderContent then routes with the stored link fields
     * alone.
     */
    private void handleResponse(boolean showSpecialBuys, CategoryViewModel categoryViewModel) throws Exception {
        if (categoryViewModel != null) {
            categoryViewModel.setExpanded(showSpecialBuys);
        }
        renderContent(categoryViewModel);
    }

    /**
     * Used for page fetches from navigateToPage; the expanded flag comes from the configuration's
     * showSpecialBuys field rather than from an argument.
     */
    private void onPageData(CategoryViewModel categoryViewModel) throws Exception {
        categoryViewModel.setExpanded(showSpecialBuys);
        renderContent(categoryViewModel);
    }

    /**
     * Stores the list before handing it to the view, so later click positions resolve against the
     * same list, then switches to content and notifies the view.
     */
    private void showTiles(List<TileViewModel> tiles, ShopView view) {
        this.tiles = tiles;
        view.showTiles(tiles);
        view.showLoadingState(LoadingState.CONTENT);
        view.onContentShown();
    }

    /**
     * Example: a category with two subcategories opens the category products under the stored link
     * and title; one with none sets title to its name, url to its id and trackingEnabled to its
     * expanded flag, then navigates by the stored linkType with an empty mbox id.
     */
    private void renderContent(@NonNull CategoryViewModel categoryViewModel) {
        ifViewAttached(view -> view.showLoadingState(LoadingState.CONTENT));
        if (categoryViewModel != null && categoryViewModel.getSubcategories() != null && categoryViewModel.getSubcategories().size() > 0) {
            ifViewAttached(view -> view.openCategoryProducts(link, title, categoryViewModel));
        } else {
            if (categoryViewModel != null) {
                title = categoryViewModel.getName();
                url = categoryViewModel.getId();
                trackingEnabled = categoryViewModel.isExpanded();
            }
            navigateToLink(linkType, link, title, url, trackingEnabled, "");
        }
    }

    /**
     * Feature and category tiles open their link URL embedded, with the web view type the resolver
     * derives from the tile's options.
     */
    private void openFeatureTile(FeatureTileViewModel model, WebViewConfig webViewConfig, ShopView view) {
        view.openWebView(model.getLinkURL(), true, webViewConfig, urlHelper.resolveWebViewType(webViewConfig));
    }

    private void openCategoryTile(CategoryTileViewModel model, WebViewConfig webViewConfig, ShopView view) {
        view.openWebView(model.getLinkURL(), true, webViewConfig, urlHelper.resolveWebViewType(webViewConfig));
    }

    /**
     * Category fetches from onTileClicked end here; expanded is forced to false, so renderContent
     * passes false on as trackingEnabled.
     */
    private void handleRefreshResponse(CategoryViewModel categoryViewModel) throws Exception {
        categoryViewModel.setExpanded(false);
        renderContent(categoryViewModel);
    }

    private void navigateToLink(String linkType, String link, String title, String url, boolean showSpecialBuys, String mboxId) {
        // A null linkType throws NullPointerException here, as a String switch does. A screen link
        // opens the screen it names; unknown types open the product list.
        switch (linkType) {
            case "screen":
                ifViewAttached(view -> view.openCategory(link));
                break;
            case "product_detail_page":
                ifViewAttached(view -> openProductDetailPage(link, mboxId, view));
                break;
            case "recipe_detail_page":
                ifViewAttached(view -> openRecipeDetailPage(link, mboxId, view));
                break;
            case "recipe_listing_page":
                ifViewAttached(view -> openRecipeListingPage(link, title, mboxId, view));
                break;
            default:
                ifViewAttached(view -> openNamedPage(link, url, title, showSpecialBuys, mboxId, view));
                break;
        }
    }

    /**
     * Failures still open the category products view: a CategoryViewModel with no subcategories
     * whose third argument carries the error message, or "" when it is null, shown under the
     * stored link and title.
     */
    private void showError(String internalError) {
        ifViewAttached(view -> view.showLoadingState(LoadingState.CONTENT));
        CategoryViewModel viewModel = new CategoryViewModel("", "", ValueUtils.firstNonNull(internalError, ""), "", Collections.emptyList(),null);
        ifViewAttached(view -> view.openCategoryProducts(link, title, viewModel));
    }

    /**
     * Example: a page id of "specialbuys_screen" or "specialbuy_screen" only calls showLoading and
     * fetches nothing. Any other id is fetched when AEM is enabled, or else opened directly as a
     * product list with url set to the id. A null id throws NullPointerException on the first
     * comparison.
     */
    private void navigateToPage(String currentCatalog, String currentCatalogVersion, String currentPageId, boolean showSpecialBuys) {
        if (currentPageId.equals("specialbuys_screen") || currentPageId.equals("specialbuy_screen")) {
            ifViewAttached(ShopView::showLoading);
        } else {
            if (interactor.isAemEnabled()) {
                ifViewAttached(view -> view.showLoadingState(LoadingState.LOADING));
                interactor.fetchMabeItems(new CategoryRequest(currentCatalog, currentCatalogVersion, currentPageId),
                        (categoryViewModel) -> onPageData(categoryViewModel),
                        error -> onSpecialBuyError(error),
                        responseMapper::map);
            } else {
                url = currentPageId;
                ifViewAttached(view -> openPage(currentPageId, showSpecialBuys, view));
            }
        }
    }

    /**
     * Builds the web view options up front, with a null type or title replaced by "". The voucher
     * link opens before the sync check; every other link does nothing while isSynced() is false. A
     * null link throws NullPointerException.
     */
    private void handleContentTile(ContentTileViewModel model) {
        WebViewConfig webViewConfig = new WebViewConfig(ValueUtils.firstNonNull(model.getWebviewOptions().getWebviewType(), ""),
                ValueUtils.firstNonNull(model.getWebviewOptions().getWebviewTitle(), ""),
                model.getWebviewOptions().getWebviewExitIcon(),
                model.getWebviewOptions().isSharingButton(),
                model.getWebviewOptions().isWebviewSearchIcon());

        if (model.getLinkToScreen().equals(NavigationTab.DROPSHIPVOUCHER.getLink())) {
            ifViewAttached(view -> view.openRedeemVoucher());
        } else {
            if (!isSynced()) {
                return;
            }
            if (model.getLinkToScreen().equals(NavigationTab.LINKTOWEB.getLink())) {
                ifViewAttached(view -> openLinkToWeb(model, webViewConfig, view));

            } else if (model.getLinkToScreen().equals("product_detail_page")) {
                ifViewAttached(view -> openProductDetail(model, view));

            } else if (model.getLinkToScreen().equals("product_listing_page")) {
                // linkType is not set here, so renderContent routes on the value left by the last
                // category or feature click, "" before any, which falls to the product list.
                link = model.getHybrisId();
                title = model.getTitle();
                loadProductListing(null, null, link, false);

            } else if (model.getLinkToScreen().equals("recipe_detail_page")) {
                ifViewAttached(view -> openRecipeDetailTile(model, view));

            } else if (model.getLinkToScreen().equals("recipe_listing_page")) {
                ifViewAttached(view -> openRecipeListingTile(model, view));

            } else if (model.isSpecialBuysTile() || model.getLinkToScreen().equals("specialbuys_screen")
                    || model.getLinkToScreen().equals("specialbuy_screen")) {
                // Reached only after the product and recipe links failed to match, so a special
                // buys tile linking to one of those opens that page instead.
                link = model.getHybrisId();
                title = model.getTitle();
                navigateToPage(null, null, model.getHybrisId(), showSpecialBuys);
            } else if (model.getLinkToScreen().contentEquals("no_link")) {
                // For a content tile, no_link only clears the loading state.
                ifViewAttached(ShopView::resetLoadingState);
            } else {
                ifViewAttached(view -> openContentTile(model, view));
            }
        }
    }

    private void openLinkToWeb(ContentTileViewModel model, WebViewConfig webViewConfig, ShopView view) {
        view.openWebView((model).getLinkPath(), (model).isEmbeddedView(), webViewConfig, urlHelper.resolveWebViewType(webViewConfig));
    }

    /**
     * Marks the tile selected in place and writes it back at the index indexOf finds, returning
     * the same list object. Throws ClassCastException for a tile that is not a category tile.
     */
    private static List replaceTile(List list, TileViewModel selectedTile) {
        CategoryTileViewModel tile = (CategoryTileViewModel) selectedTile;
        tile.setSelected(true);
        list.set(list.indexOf(selectedTile), tile);
        return list;
    }

    /**
     * Handles a click on the tile at the given position.
     */
    public void onTileClicked(int index) {
        // A position outside the stored list throws IndexOutOfBoundsException. Tiles of other
        // types, such as carousels, match no branch and nothing happens.
        final TileViewModel tileViewModel = tiles.get(index);

        if (tileViewModel instanceof CategoryTileViewModel) {
            CategoryTileViewModel categoryTileViewModel = (CategoryTileViewModel) tileViewModel;
            String linkToScreen = categoryTileViewModel.getLinkToScreen();
            WebViewConfig webViewConfig = new WebViewConfig(ValueUtils.firstNonNull(categoryTileViewModel.getWebviewOptions().getWebviewType(), ""),
                    ValueUtils.firstNonNull(categoryTileViewModel.getWebviewOptions().getWebviewTitle(), ""),
                    categoryTileViewModel.getWebviewOptions().getWebviewExitIcon(),
                    categoryTileViewModel.getWebviewOptions().isSharingButton(),
                    categoryTileViewModel.getWebviewOptions().isWebviewSearchIcon());

            // A null link throws NullPointerException. no_link and link_to_web leave the stored
            // link fields alone; any other value stores them and either hands the id to
            // navigateToPage for special buys tiles or fetches the category.
            switch (linkToScreen) {
                case "no_link":
                    ifViewAttached(ShopView::resetLoadingState);
                    break;
                case "link_to_web":
                    ifViewAttached(view -> openCategoryTile(categoryTileViewModel, webViewConfig, view));
                    break;
                default:
                    link = categoryTileViewModel.getCategoryId();
                    title = categoryTileViewModel.getTitle();
                    url = link;
                    linkType = categoryTileViewModel.getLinkToScreen();
                    if (categoryTileViewModel.isSpecialBuysTile() || categoryTileViewModel.getLinkToScreen().equals("specialbuys_screen")
                            || categoryTileViewModel.getLinkToScreen().equals("specialbuy_screen")) {
                        navigateToPage(null, null, link, showSpecialBuys);
                    } else {
                        ifViewAttached(view -> view.showLoadingState(LoadingState.LOADING));
                        // The result goes through handleRefreshResponse, and a failure through
                        // onTileLoadError, which shows the error screen.
                        interactor.fetchMabeItems(new CategoryRequest(null, null, link),
                                (category) -> handleRefreshResponse(category),
                                error -> onTileLoadError(error),
                                responseMapper::map);
                    }
                    break;
            }
            // Runs after every branch, including no_link.
            ifViewAttached(view -> trackCategoryTile(categoryTileViewModel, view));

        } else if (tileViewModel instanceof FeatureTileViewModel) {

            FeatureTileViewModel featureTileViewModel = (FeatureTileViewModel) tileViewModel;
            String linkToScreen = featureTileViewModel.getLinkToScreen();
            WebViewConfig webViewConfig = new WebViewConfig(ValueUtils.firstNonNull(featureTileViewModel.getWebviewOptions().getWebviewType(), ""),
                    ValueUtils.firstNonNull(featureTileViewModel.getWebviewOptions().getWebviewTitle(), ""),
                    featureTileViewModel.getWebviewOptions().getWebviewExitIcon(),
                    featureTileViewModel.getWebviewOptions().isSharingButton(),
                    featureTileViewModel.getWebviewOptions().isWebviewSearchIcon());

            switch (linkToScreen) {
                case "no_link":
                    ifViewAttached(ShopView::resetLoadingState);
                    break;
                case "link_to_web":
                    ifViewAttached(view -> openFeatureTile(featureTileViewModel, webViewConfig, view));
                    break;
                default:
                    // Unlike category tiles, url is set only in the branches below, and a feature
                    // tile that is not special buys navigates at once without a fetch, passing
                    // false for showSpecialBuys and the tile's mbox id.
                    link = featureTileViewModel.getProductCategoryId();
                    title = featureTileViewModel.getCategoryName();
                    linkType = featureTileViewModel.getLinkToScreen();
                    if (featureTileViewModel.isSpecialBuysTile() || featureTileViewModel.getLinkToScreen().equals("specialbuys_screen")
                            || featureTileViewModel.getLinkToScreen().equals("specialbuy_screen")) {
                        url = link;
                        navigateToPage(null, null, link, showSpecialBuys);
                    } else {
                        url = link;
                        navigateToLink(linkType, link, title, url, false, featureTileViewModel.getMboxId());
                    }
                    break;
            }
            ifViewAttached(view -> trackFeatureTile(featureTileViewModel, view));
        } else if (tileViewModel instanceof ContentTileViewModel) {
            ContentTileViewModel contentTileViewModel = (ContentTileViewModel) tileViewModel;
            handleContentTile(contentTileViewModel);
            // Tracked even when handleContentTile returned early because isSynced() was false.
            ifViewAttached(view -> trackContentTile(contentTileViewModel, view));
        }
    }

    /**
     * A carousel's product opens its page, as on the home tab.
     */
    public void onCarouselItemClick(int tilePosition, int itemPosition) {
        // Throws ClassCastException if the tile at that position is not a carousel.
        ProductListItem item = ((CarouselViewModel) tiles.get(tilePosition)).getItems().get(itemPosition);
        ifViewAttached(view -> view.openProductDetailsFromSearch(item.getCode(), item.getMboxId()));
    }

    /**
     * The basket button of a carousel's product puts the quantity it shows into the cart.
     */
    public void onQuantityChanged(int tilePosition, int itemPosition, int quantity) {
        // The item must be a ProductCellItem. On success the item's quantity is set from the
        // returned line's id; a failure shows the error dialog, and the completion callback does
        // nothing.
        ProductCellItem item = (ProductCellItem) ((CarouselViewModel) tiles.get(tilePosition)).getItems().get(itemPosition);
        cartInteractor.submitCart(new CartItemRequest(item.getCode(), quantity, false),
                line -> item.setQuantity(line.getId()), error -> ifViewAttached(ShopView::showErrorDialog), () -> { });
    }

    /**
     * Each tile type sends its own event name; category and feature tiles pass their image,
     * content tiles their file reference.
     */
    private static void trackCategoryTile(CategoryTileViewModel model, ShopView view) {
        view.trackEvent(model.getTrackingID(), "category_tile", model.getImage(), model.getLinkToScreen());
    }

    private static void trackFeatureTile(FeatureTileViewModel model, ShopView view) {
        view.trackEvent(model.getTrackingID(), "feature_tile", model.getImage(), model.getLinkToScreen());
    }

    private static void trackContentTile(ContentTileViewModel model, ShopView view) {
        view.trackEvent(model.getTrackingID(), "content_tile", model.getFileReference(), model.getLinkToScreen());
    }


    /**
     * Copies the element at index from the given list into the stored tiles, only when tiles is
     * not empty; the index must be valid in both lists.
     */
    public void updateTile(List<TileViewModel> tileViewModelList, int index) {
        if (CollectionUtils.isNotEmpty(tiles)) {
            tiles.set(index, tileViewModelList.get(index));
        }
    }

    /**
     * Marks the first category tile of the list as selected.
     */
    public List<TileViewModel> selectFirstCategoryTile(@NonNull List<TileViewModel> tileViewModelList) {
        // Only the first category tile is changed; with none, the list comes back untouched.
        // Either way the caller gets back the same list it passed in.
        return Stream.of(tileViewModelList)
                .filter(CategoryTileViewModel.class::isInstance).findFirst()
                .map(tile -> replaceTile(tileViewModelList, tile)).orElse(tileViewModelList);
    }

    /**
     * Submits the given tiles of the shop tab, if any can be mapped.
     */
    public void submitShopTiles(List<TileViewModel> tileViewModelList, SearchResultCallback callback) {
        // Nothing is saved when no tile maps to a menu item; otherwise the items go into one
        // TileRequest for the shop tab.
        List<TileMenuItem> menuItems = TargetHelper.mapTiles(tileViewModelList, callback);
        if (CollectionUtils.isNotEmpty(menuItems)) {
            saveAdobeTargetRequest(new TileRequest(menuItems, NavigationTab.SHOP), true);
        }
    }

    private void onLoadError(Throwable error) throws Exception {
        showError(error.getMessage());
    }

    private void onTilesLoaded(List list) throws Exception {
        ifViewAttached(view -> showTiles(list, view));
    }

    private static void showEmptyState(ShopView v) {
        v.showLoadingState(LoadingState.EMPTY);
    }

    /**
     * Any tile load failure shows the empty state; the error itself is not used.
     */
    private void onEmptyFailure(Throwable error) throws Exception {
        ifViewAttached(ShopPresenter::showEmptyState);
    }

    /**
     * Configuration failures are dropped, leaving showSpecialBuys unchanged.
     */
    private static void ignoreError(Throwable error) throws Exception {
    }

    private void onTileLoadError(Throwable error) throws Exception {
        showError(error.getMessage());
    }

    private void onConfigLoaded(AppConfigurationModel config) {
        // Read when a special buys page opens or a page fetch returns, not when the tiles load.
        showSpecialBuys = config.isStoreFinderEnabled();
    }

    private void onSpecialBuyError(Throwable error) throws Exception {
        showError(error.getMessage());
    }

    /**
     * Uses the stored url and title together with the page id, and an empty mbox id.
     */
    private void openPage(String currentPageId, boolean showSpecialBuys, ShopView view) {
        view.openProductList(currentPageId, url, title, showSpecialBuys, "");
    }

    private static void openProductDetail(ContentTileViewModel model, ShopView view) {
        view.openProductDetailsFromSearch(model.getHybrisId(), model.getMboxId());
    }

    /**
     * Recipe detail tiles open through openProductDetails, product detail tiles through
     * openProductDetailsFromSearch.
     */
    private static void openRecipeDetailTile(ContentTileViewModel model, ShopView view) {
        view.openProductDetails(model.getHybrisId(), model.getMboxId());
    }

    private static void openRecipeListingTile(ContentTileViewModel model, ShopView view) {
        view.openRecipeList(model.getHybrisId(), model.getTitle(), model.getMboxId());
    }

    /**
     * Unmatched link values are passed to openCategory as the screen name.
     */
    private static void openContentTile(ContentTileViewModel model, ShopView view) {
        view.openCategory(model.getLinkToScreen());
    }

    private static void openRecipeDetailPage(String link, String mboxId, ShopView view) {
        view.openProductDetails(link, mboxId);
    }

    private static void openProductDetailPage(String link, String mboxId, ShopView view) {
        view.openProductDetailsFromSearch(link, mboxId);
    }

    private static void openRecipeListingPage(String link, String title, String mboxId, ShopView view) {
        view.openRecipeList(link, title, mboxId);
    }

    /**
     * The default route of navigateToLink; link serves as the page id and url is passed alongside
     * it.
     */
    private static void openNamedPage(String link, String url, String title, boolean showSpecialBuys, String mboxId, ShopView view) {
        view.openProductList(link, url, title, showSpecialBuys, mboxId);
    }
}
