/*
 * Runs the Preiskick product listing screen. setupScreen starts two independent loads. The
 * configuration load fills the rate-app settings, list ids and tracking origin. The listing result
 * is stored in productListData and starts a chain: header config, then the special-buy header
 * fields, then the basket, whose quantities are copied onto matching items, then the content
 * state. Quantity, save, click and energy-label handlers index into productListData's items, so
 * they depend on a loaded listing. Quantity changes go to the cart through submitCart, and saving
 * goes either through searchListing or through the user's lists and updateItem.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.preiskick;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.appconfiguration.ScreenKey;
import de.lorbevik.business.android.aldi_at_ahead.appconfiguration.model.ActionConfig;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.RateAppEntity;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.PreiskickInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.CartLine;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.AppConfigurationModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.MyListManager;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListResult;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.PromoRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.cart.CartItemRequest;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter.LoadingState;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket.BasketProductItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.ProductListAnalytics;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.FacetUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.ListingItemsContainer;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.basket.BasketViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.FilterParam;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BasketViewMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.ListingMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.preiskick.PreiskickNoteMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.specialbuys.SpecialBuy;
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.review.RateAppTrigger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

public class PreiskickPresenter extends BasePresenter<PreiskickView, PreiskickInteractor> {

    @NonNull
    private final ProductListAnalytics productListTracker;

    @NonNull
    private final ListingMapper listingMapper;

    /**
     * Only assigned in the constructor; maps the header config requested in setProductListData.
     */
    @NonNull
    private PreiskickNoteMapper preiskickItemMapper;

    /**
     * Header text fields filled by applySpecialBuys: title from getExpiry, subtitle from
     * getImageUrl, start from getId, end from getPrice and label from getTitle. They stay null
     * until the header config arrives.
     */
    String specialBuyTitle;

    String specialBuySubtitle;

    String specialBuyStart;

    String specialBuyEnd;

    String specialBuyLabel;

    @NonNull
    private final BasketViewMapper productMapper;

    /**
     * Equals storeId when the configuration's multi-language model is enabled, otherwise empty. It
     * stays null until applyConfiguration runs and is passed to each saved-state tracking call.
     */
    private String trackingOrigin;

    /**
     * Copied from the same multi-language flag and passed to the cart-line update overload in
     * onQuantityUpdated.
     */
    private boolean hasSavingsOffer;

    private int requestCount = 0;
    /**
     * Shared between updateQuantity and showMinOrderQuantity: the view lambda reads the field when
     * it runs. Pinned basket items are treated as having a minimum of 1.
     */
    private int minOrderQuantity;

    @NonNull
    private final RateAppTrigger rateAppManager;

    /**
     * Refreshed from interactor.getListId() both when configuration arrives and on each rate-app
     * check.
     */
    Long basketId;

    /**
     * Taken from interactor.getUpdateId() in applyConfiguration and passed to the rate-app check.
     */
    Long pageId;

    /**
     * Null until configuration arrives; checkRateApp passes it on as it stands.
     */
    private RateAppEntity configuration;

    /**
     * Null until the first listing result arrives, and the public handlers read its items
     * directly, so they must not run before a listing has loaded.
     */
    private ListingItemsContainer productListData;

    /**
     * Read in setupScreen before the configuration load starts, because applyConfiguration copies
     * it into trackingOrigin.
     */
    private String storeId = "";

    ArrayList<FilterParam> listingSections;

    String screenName;

    @Inject
    PreiskickPresenter(@NonNull final PreiskickView view, @NonNull final PreiskickInteractor configurationInteractor,
                       @NonNull @Named("PreiskickFragmentTracker") final ProductListAnalytics productListTracker,
                       @NonNull final ListingMapper listingMapper, @NonNull final PreiskickNoteMapper preiskickItemMapper,
                       @NonNull final BasketViewMapper productMapper,
                       @NonNull final RateAppTrigger rateAppManager) {
        super(view, configurationInteractor);
        this.productListTracker = productListTracker;
        this.listingMapper = listingMapper;
        this.preiskickItemMapper = preiskickItemMapper;
        this.productMapper = productMapper;
        this.rateAppManager = rateAppManager;
    }

    /**
     * The mapper prefix and suffix are set before loadListingPage, so listing results are mapped
     * with this category name and code. Configuration errors are dropped by ignoreError, while
     * listing errors go to onLoadError.
     */
    public void setupScreen(String screenName, String categoryName, String categoryCode, ArrayList<FilterParam> listingSections) {
        storeId = interactor.getStoreId();
        this.screenName = screenName;
        listingMapper.prefix = categoryName;
        listingMapper.suffix = categoryCode;
        this.listingSections = listingSections;
        withView(PreiskickPresenter::showLoading);
        interactor.loadConfiguration(this::applyConfiguration, PreiskickPresenter::ignoreError);
        loadListingPage();
    }

    /**
     * Reached after the basket load succeeds; passes the current items and header fields to the
     * view along with the content state.
     */
    private void showContentOnly(@NonNull final PreiskickView view) {
        view.showLoadingState(LoadingState.CONTENT);
        view.showSpecialBuyHeader(productListData.getItems(), specialBuyStart, specialBuyEnd, specialBuyLabel, specialBuySubtitle, specialBuyTitle);
    }

    private static void showLoading(@NonNull final PreiskickView view) {
        view.showLoadingState(LoadingState.LOADING);
    }

    /**
     * Same view update as showContentOnly, reached through showContentAfterError when the basket
     * load fails.
     */
    private void showContent(@NonNull final PreiskickView view) {
        view.showLoadingState(LoadingState.CONTENT);
        view.showSpecialBuyHeader(productListData.getItems(), specialBuyStart, specialBuyEnd, specialBuyLabel, specialBuySubtitle, specialBuyTitle);
    }

    /**
     * Swallows configuration errors, so the listing flow continues without rate-app settings or a
     * tracking origin.
     */
    private static void ignoreError(final Throwable throwable) throws Exception {

    }

    /**
     * A header config failure logs the message and shows the empty state; the basket load is not
     * started on this path.
     */
    private void onSectionError(final Throwable throwable) throws Exception {
        Timber.e(throwable.getMessage());
        withView(PreiskickPresenter::showEmptyOnError);
    }

    private static void showEmptyOnError(@NonNull final PreiskickView view) {
        view.showLoadingState(LoadingState.EMPTY);
    }

    /**
     * applySpecialBuys must run first because it can drop the first item, and the basket sync and
     * content display that follow read the trimmed list.
     */
    private void onSpecialBuysLoaded(@NonNull final SpecialBuy specialBuy) throws Exception {

        applySpecialBuys(specialBuy);
        loadSpecialBuys();
    }

    private void onProductListLoaded(final ListingItemsContainer result) throws Exception {
        // A null container shows the empty state and ends the chain; otherwise the data is stored
        // and the header config load starts.
        if (!(result == null)) {
            setProductListData(result);
        } else {
            withView(PreiskickPresenter::showEmptyOnLoad);
        }
    }

    private static void showEmptyOnLoad(@NonNull final PreiskickView view) {
        view.showLoadingState(LoadingState.EMPTY);
    }

    /**
     * Besides logging and showing the empty state, a failed listing load still records a page view
     * for "preiskick".
     */
    private void onLoadError(final Throwable throwable) throws Exception {
        Timber.e(throwable.getMessage());
        withView(PreiskickPresenter::showEmptyOnFailure);
        productListTracker.trackPageView("preiskick");
    }

    private static void showEmptyOnFailure(@NonNull final PreiskickView view) {
        view.showLoadingState(LoadingState.EMPTY);
    }

    /**
     * Hides the overlay that toggleSaved showed before fetching the user's lists.
     */
    private void onListingFetchError(final Throwable throwable) throws Exception {
        withView(BaseView::hideOverlay);
    }

    /**
     * listSize is the number of sorted entries, or 0 when sortEntries returns null. Saving first
     * loads page 1 of the list. On success the product is added and the page limit bounds the list
     * size; otherwise the save falls back to the basket-search path. Unsaving removes the product
     * by code with a limit of 0. The overlay is hidden as soon as the request starts.
     */
    private void onListingLoaded(boolean isFavourite, int position, final List result) throws Exception {
        int listSize = 0;
        final MyListManager myListManager = new MyListManager();
        myListManager.replaceEntries(result);
        if (!(myListManager.sortEntries() == null)) {
            listSize = myListManager.sortEntries().size();
        }
        if (isFavourite) {
            final int finalListSize1 = listSize;
            interactor.loadListPage(1, (MyListResult myList) -> {
                        if (myList.isSuccessful()) {
                            myListManager.addProductIfAbsent(productListData.getItems().get(position));
                            updateSavedProduct(position, isFavourite, finalListSize1, myList.getLimit(), myListManager);
                        } else {
                            runAddToBasket(position, isFavourite);
                        }
                    }, Timber::e
            );
        } else {
            myListManager.removeProductByCode(productListData.getItems().get(position).getCode());
            updateSavedProduct(position, isFavourite, listSize, 0, myListManager);
        }

        withView(BaseView::hideOverlay);
    }

    /**
     * Runs after updateItem succeeds: every call tracks the change, but the item id is stored only
     * when the product was saved.
     */
    private void persistSavedProduct(int index, boolean isFavourite) throws Exception {
        ProductCellItem item = productListData.getItems().get(index);

        String itemCode = item.getCode();
        productListTracker.trackSearchResult(itemCode, isFavourite, trackingOrigin);
        if (isFavourite) {
            interactor.saveItemIds(Collections.singletonList(itemCode));
        }
    }

    private void checkRateApp() {
        // The assignment also refreshes basketId. Only DISPLAY_RATE_APP_DIALOG has an effect: the
        // view is asked for an in-app review and interactor.clearListing() is called. Every other
        // result is ignored.
        Long listId = basketId = interactor.getListId();

        RateAppTrigger.RateFeature rateFeature = RateAppTrigger.RateFeature.PRODUCT_FAV;

        RateAppTrigger.RateAppResult rateAppResult = rateAppManager.attemptToDisplayRateApp(configuration, listId, pageId, rateFeature);

        switch (rateAppResult) {
            case DISPLAY_RATE_APP_DIALOG:
                withView(PreiskickView::requestInAppReview);
                interactor.clearListing();
                break;
            default:
                break;
        }
    }

    private void onAddToBasketComplete() throws Exception {
        withView(BaseView::hideOverlay);
    }

    /**
     * The overlay shown here is hidden by onAddToBasketComplete; success goes to
     * onSavedStateChanged and errors to handleAddToBasketError.
     */
    private void addProductToBasket(int index, boolean isFavourite) {
        withView(BaseView::showOverlay);
        interactor.searchListing(productListData.getItems().get(index).getCode(),
                productListData.getItems().get(index).getContentType(),
                isFavourite, productListData.getItems().get(index),
                () -> onSavedStateChanged(index, isFavourite),
                this::handleAddToBasketError, this::onAddToBasketComplete);
    }

    /**
     * The flag is set and then read back, so the row removal, rate-app check and id save run only
     * when the item ends up saved. Tracking happens in both directions.
     */
    private void onSavedStateChanged(int index, boolean isFavourite) throws Exception {
        productListData.getItems().get(index).setSaved(isFavourite);
        if (productListData.getItems().get(index).isSaved()) {
            withView(view -> showSaved(index, view));
            checkRateApp();
            interactor.saveItemIds(Collections.singletonList(productListData.getItems().get(index).getCode()));
        }
        String itemCode = productListData.getItems().get(index).getCode();
        productListTracker.trackSearchResult(itemCode, isFavourite, trackingOrigin);
    }

    private static void showSaved(int index, @NonNull final PreiskickView view) {
        view.removeSavedItem(index);
    }

    private void loadSpecialBuys() {
        // Maps the cart with BasketViewMapper; on failure onListingError reports the error and
        // hands over showContentAfterError.
        interactor.loadCart(productMapper::map, this::onBasketLoaded, this::onListingError);
    }

    private void loadListingPage() {
        // The PromoRequest's third argument is the negation of isEnabled().
        interactor.loadProduct(new PromoRequest(screenName, listingSections, !isEnabled()),
                listingMapper::map, this::onProductListLoaded, this::onLoadError);
    }

    /**
     * Each basket product is compared with every listing item, so the work grows with basket size
     * times list size. Example: basket [A qty 3] and items [A, B] leave A at quantity 3 and B
     * unchanged. Content is shown even when the basket is empty.
     */
    private void onBasketLoaded(BasketViewModel basket) {
        if (!CollectionUtils.isNullOrEmpty(basket.getProducts())) {
            List<BasketProductItem> basketProducts = basket.getProducts();
            List<ProductCellItem> listingItems = productListData.getItems();
            for (int i = 0; i < basketProducts.size(); i++) {
                for (int j = 0; j < listingItems.size(); j++) {
                    syncBasketQuantity(basketProducts, listingItems, i, j);
                }
            }
        }
        withView(this::showContentOnly);
    }

    public void syncBasketQuantity(List<BasketProductItem> basketProducts, List<ProductCellItem> listingItems, int i, int j) {
        // Items without a code are skipped. Codes must match exactly, and updateAddButtonState
        // then receives the copied quantity.
        if (TextFormatUtils.isNotEmpty(listingItems.get(j).getCode()) && listingItems.get(j).getCode().contentEquals(basketProducts.get(i).getCode())) {
            listingItems.get(j).setQuantity(basketProducts.get(i).getQuantity());
            updateAddButtonState(listingItems.get(j), listingItems.get(j).getQuantity());
        }
    }

    /**
     * hasSavingsOffer and trackingOrigin both come from the multi-language flag, and the
     * filter-selection tracking uses the resulting origin.
     */
    private void applyConfiguration(@NonNull final AppConfigurationModel configurationModel) {
        configuration = configurationModel.getRateAppEntity();
        pageId = interactor.getUpdateId();
        basketId = interactor.getListId();
        hasSavingsOffer = configurationModel.getMultiLanguageModel().isEnabled();
        trackingOrigin = configurationModel.getMultiLanguageModel().isEnabled() ? storeId : "";
        productListTracker.trackFilterSelection("preiskick",
                trackingOrigin, "PLP", "");
    }

    private void setProductListData(final ListingItemsContainer listingItemsContainer) {
        productListData = listingItemsContainer;
        productListTracker.trackCategory("preiskick", listingItemsContainer.getItems().size());
        // Header config key: the screen name plus "-screen". For example, "deals" gives
        // "deals-screen"; when no screen name was set, the key is "preiskick-screen".
        String screenName = "preiskick-screen";
        if (this.screenName != null) {
            screenName = this.screenName + "-screen";
        }
        interactor.loadAemConfig(screenName, this::onSpecialBuysLoaded, this::onSectionError, preiskickItemMapper::map);
    }

    private void applySpecialBuys(@NonNull final SpecialBuy specialBuy) {
        specialBuyTitle = specialBuy.getExpiry();
        specialBuySubtitle = specialBuy.getImageUrl();
        specialBuyStart = specialBuy.getId();
        specialBuyEnd = specialBuy.getPrice();
        specialBuyLabel = specialBuy.getTitle();
        // The first item is flagged as the section header row. If either the id or the title is
        // missing, that same first row is then removed. Example: five items and an empty id leave
        // four items, none of them flagged by this step.
        if (productListData.getItems().size() > 0) {
            productListData.getItems().get(0).setDisplaySectionHeader(true);
        }

        if ((TextFormatUtils.isNullOrEmpty(specialBuyStart) || TextFormatUtils.isNullOrEmpty(specialBuyLabel))
                && CollectionUtils.isNotEmpty(productListData.getItems())) {
            productListData.getItems().remove(0);
        }
    }

    private void onAddToCartComplete() throws Exception {
        withView(BaseView::hideOverlay);
    }

    private void handleAddToBasketError(final Throwable throwable) throws Exception {
        handleError(throwable);
    }

    /**
     * Hands showContentAfterError to showError as the callback that goes with this error.
     */
    private void onListingError(final Throwable throwable) throws Exception {
        showError(throwable, this::showContentAfterError);
    }

    private void showContentAfterError() {
        withView(this::showContent);
    }

    /**
     * The error goes to showError with showItemDefault, which opens the error dialog, as its
     * callback.
     */
    private void onUpdateError(boolean isScreenAction, ProductCellItem item, final Throwable throwable) throws Exception {
        showError(throwable, this::showItemDefault);
        if (isScreenAction) {
            item.setQuantity(item.getQuantity());
        }
    }

    private void showItemDefault() {
        withView(BaseView::showErrorDialog);
    }

    /**
     * Forwards isFavourite as updateQuantity's isIncrement and quantity as its requestCode, with
     * isIncrease fixed to true; decreaseQuantity does the same with false.
     */
    public void increaseQuantity(int index, boolean isFavourite, int quantity) {
        updateQuantity(index, isFavourite, quantity, true);
    }

    /**
     * Shows loading and reloads the page, which repeats the header and basket chain; configuration
     * is not reloaded.
     */
    public void refreshListing() {
        withView(PreiskickPresenter::showLoadingState);
        loadListingPage();
    }

    private static void showLoadingState(@NonNull final PreiskickView view) {
        view.showLoadingState(LoadingState.LOADING);
    }

    public void refreshView() {
        withView(PreiskickView::refreshItems);
    }

    /**
     * Does nothing for an empty list or a null item, and opens the sheet only when the link is
     * non-empty.
     */
    public void onEnergyRatingClick(int pos) {
        List<ProductCellItem> productCellItemList = productListData.getItems();
        if (productCellItemList.isEmpty())
            return;
        ProductCellItem productCellItem = productCellItemList.get(pos);
        if (productCellItem != null) {
            if (!productCellItem.getEnergyRatingSheetLink().isEmpty()) {
                withView(view -> showEnergyRatingSheet(productCellItem, view));
            }
        }
    }

    private static void showEnergyRatingSheet(@NonNull ProductCellItem productCellItem, @NonNull final PreiskickView view) {
        view.showEnergyRating(productCellItem.getEnergyRatingSheetLink());
    }

    /**
     * Same checks as onEnergyRatingClick, applied to the energy label image.
     */
    public void onEnergyLabelClick(int pos) {
        List<ProductCellItem> productCellItemList = productListData.getItems();
        if (productCellItemList.isEmpty())
            return;
        ProductCellItem productCellItem = productCellItemList.get(pos);
        if (productCellItem != null) {
            if (!productCellItem.getEnergyLabelImage().isEmpty()) {
                withView(view -> showEnergyLabel(productCellItem, view));
            }
        }
    }

    private static void showEnergyLabel(@NonNull ProductCellItem productCellItem, @NonNull final PreiskickView view) {
        view.showEnergyLabelImage(productCellItem.getEnergyLabelImage());
    }

    /**
     * When isEnabled() holds, saving goes straight to the basket-search path. Otherwise the
     * overlay is shown and the user's lists are fetched first, continuing in onListingLoaded.
     */
    public void toggleSaved(int index, boolean isFavourite) {
        if (isEnabled()) {
            runAddToBasket(index, isFavourite);
        } else {
            withView(BaseView::showOverlay);
            fetchBasket(index, isFavourite);
        }
    }

    private void runAddToBasket(int index, boolean isFavourite) {
        runWhenEnabled(() -> addProductToBasket(index, isFavourite));
    }

    public void fetchBasket(int index, boolean isFavourite) {
        // Results go to onListingLoaded and errors to onListingFetchError.
        interactor.loadMyLists(false, result -> onListingLoaded(isFavourite, index, result),
                throwable -> onListingFetchError(throwable));
    }

    public void decreaseQuantity(int index, int quantity, boolean isFavourite) {
        updateQuantity(index, isFavourite, quantity, false);
    }

    /**
     * Indexes outside the list are ignored. Pinned items count as having a minimum of 1, so the
     * minimum-order skip below applies only to unpinned items whose minimum is above 1.
     */
    public void changeQuantity(int index, boolean isIncrement, int requestCode) {
        requestCount++;
        if (index >= 0 && index < productListData.getItems().size()) {
            ProductCellItem item = productListData.getItems().get(index);
            minOrderQuantity = item.getMinOrderQuantity();
            if (item.isPinProductInBasket()) {
                minOrderQuantity = 1;
            }

            // We don't need to set quantity if the item itself is empty or we are trying
            // to decrement from the minimum order quantity
            int limit = FacetUtils.compareWithDirection(item.getQuantity(), minOrderQuantity, isIncrement);
            // Example: with minimum 3 and quantity 3, a decrement only updates the counter with
            // the FacetUtils limit and sends no request. Quantity 5 instead goes to
            // updateQuantity, which gets isIncrement as both of its flags.
            if (item.getQuantity() == 0 || (Boolean.FALSE.equals(isIncrement) && minOrderQuantity > 1 && item.getQuantity() == minOrderQuantity)) {
                withView(view -> showQuantityUpdate(index, limit, isIncrement, view));
            } else {
                updateQuantity(index, isIncrement, requestCode, isIncrement);
            }
        }
    }

    private static void showQuantityUpdate(int index, int limit, boolean isIncrement, @NonNull final PreiskickView view) {
        view.updateCounter(index, limit, isIncrement);
    }

    /**
     * Re-reads the minimum, so showMinOrderQuantity sees this item's value. When isSynced() is
     * false, no request is sent: the error dialog is shown and the overlay hidden at once. On
     * success onQuantityUpdated gets isIncrease as its isScreenAction, and onAddToCartComplete
     * hides the overlay.
     */
    private void updateQuantity(int index, boolean isIncrement, int requestCode, boolean isIncrease) {
        ProductCellItem item = productListData.getItems().get(index);
        minOrderQuantity = item.getMinOrderQuantity();
        if (item.isPinProductInBasket()) {
            minOrderQuantity = 1;
        }
        withView(view -> showMinOrderQuantity(index, view));
        withView(BaseView::showOverlay);
        if (isSynced()) {
            interactor.submitCart(new CartItemRequest(item.getCode(), requestCode, isIncrease), result -> onQuantityUpdated(isIncrease, item, index, requestCode, isIncrement, result),
                    throwable -> onUpdateError(isIncrease, item, throwable), this::onAddToCartComplete);
        } else {
            withView(BaseView::showErrorDialog);
            withView(BaseView::hideOverlay);
            item.setQuantity(item.getQuantity());
        }
    }

    private void showMinOrderQuantity(final int index, @NonNull final PreiskickView view) {
        view.showMinOrder(index, minOrderQuantity);
    }

    /**
     * result.getId() is used as the resulting quantity. When handleCartLineUpdate returns false,
     * the item takes that value if it reaches the minimum and is marked out of stock, and
     * handleBelowMinOrder may warn. Otherwise the updateQuantity overload applies the line. The
     * stock warning and the stock-flag restores run afterwards in both cases.
     */
    private void onQuantityUpdated(boolean isScreenAction, final ProductCellItem item, int index, int requestCode, boolean isIncrement, final CartLine result) throws Exception {
        if (!handleCartLineUpdate(result, isScreenAction)) {
            if (result.getId() >= item.getMinOrderQuantity()) {
                item.setQuantity(result.getId());
                item.setHasStock(false);
            }
            handleBelowMinOrder(index, requestCode, isScreenAction, item);
        } else {
            updateQuantity(index, item, result.getId(),
                    result.getQuantity(), productListTracker, hasSavingsOffer, storeId);
        }

        checkStockWarning(index, isScreenAction, item, result);

        // For pinned items, a decrement that leaves the quantity below available stock restores
        // the stock flag; updateHasStock covers unpinned items.
        if (!isIncrement && item.isPinProductInBasket() && item.getQuantity() < item.getAvailableStock()) {
            item.setHasStock(true);
        }
        updateHasStock(isIncrement, item);
    }

    /**
     * Example: a decrement on an unpinned item with stock 10, quantity 4 and minimum 2 sets
     * hasStock. Stock 0 or a minimum of 10 leaves it unchanged.
     */
    public void updateHasStock(boolean isIncrement, ProductCellItem item) {
        if (!isIncrement && !item.isPinProductInBasket() && item.getAvailableStock() > 0 && item.getQuantity() < item.getAvailableStock()
                && item.getMinOrderQuantity() < item.getAvailableStock()) {
            item.setHasStock(true);
        }
    }

    /**
     * Example: an increment whose resulting quantity is 5, with a maximum of 5 or a stock of 5,
     * shows the warning for that row.
     */
    public void checkStockWarning(int index, boolean isIncrement, ProductCellItem item, CartLine result) {
        if (isIncrement && (result.getId() >= item.getMaxOrderQuantity() || result.getId() >= item.getAvailableStock())) {
            withView(view -> showStockWarning(index, view));
        }
    }

    /**
     * Only increments are handled. A requested amount below the minimum, such as 1 with minimum 3,
     * shows the minimum hint and restores the stock flag; otherwise a limit message is shown for
     * the row.
     */
    public void handleBelowMinOrder(int index, int requestCode, boolean isIncrement, ProductCellItem item) {
        if (isIncrement) {
            if (requestCode < item.getMinOrderQuantity()) {
                withView(view -> showBelowMinQuantity(item, index, view));
                item.setHasStock(true);
            } else {
                withView(view -> showLimitWarning(index, view));
            }
        }
    }

    private static void showStockWarning(int index, @NonNull final PreiskickView view) {
        view.showMessageRes(index);
    }

    private static void showBelowMinQuantity(ProductCellItem item, final int tmpActualValue, @NonNull final PreiskickView view) {
        view.onScrolled2(item.getMinOrderQuantity(), tmpActualValue);
    }

    private static void showLimitWarning(int index, @NonNull final PreiskickView view) {
        view.showMessageRes(index);
    }

    /**
     * For a save whose list size is within the list limit, such as 3 entries and limit 50, the
     * view gets updateQuantityRange with the limit and the size. The rate-app check then runs;
     * unsaves skip both.
     */
    private void updateSavedProduct(int index, boolean isFavourite, int listSize, int myListSize, MyListManager myListManager) {
        productListData.getItems().get(index).setSaved(isFavourite);
        if (isFavourite) {
            if (listSize <= myListSize) {
                withView(view -> showStockUpdate(index, myListSize, listSize, view));
            }
            checkRateApp();
        }

        // persistSavedProduct runs only after updateItem succeeds. Save errors restore the
        // previous saved state and are reported.
        interactor.updateItem(myListManager, () -> { persistSavedProduct(index, isFavourite); }, throwable -> onSaveError(index, isFavourite, throwable));
    }

    /**
     * Reverts the saved flag set in updateSavedProduct and redraws the rows before reporting the
     * error.
     */
    private void onSaveError(int index, boolean isFavourite, final Throwable throwable) throws Exception {
        productListData.getItems().get(index).setSaved(!isFavourite);
        refreshView();
        handleError(throwable);
    }

    private static void showStockUpdate(int index, int min, int max, @NonNull final PreiskickView view) {
        view.updateQuantityRange(index, min, max);
    }

    private static void ignoreSaveError(final Throwable throwable) throws Exception {

    }

    /**
     * Out-of-range positions and header rows, including the first row flagged in applySpecialBuys,
     * are ignored. Other rows are tracked by code and position and resolved through the deep-link
     * resolver's search action. They are then passed to handleProductClick with "preiskick".
     */
    public void onProductClick(final int position) {

        if (position >= 0 && position < productListData.getItems().size()) {
            if(!(productListData.getItems().get(position).isHeaderCell() || productListData.getItems().get(position).displaySectionHeader())) {
                String productCode = productListData.getItems().get(position).getCode();
                productListTracker.trackAddToCart(productCode, position);
                ProductCellItem item = productListData.getItems().get(position);
                ActionConfig actionConfig = getDeepLinkResolver().findSearchAction();
                ScreenKey url = getDeepLinkResolver().resolveActionForProduct(actionConfig, item);
                handleProductClick(productCode, item, url, "preiskick");
            }
        }
    }
}
