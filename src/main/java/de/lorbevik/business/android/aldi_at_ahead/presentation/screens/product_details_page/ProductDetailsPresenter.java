/*
 * Drives a product-details screen: it loads the app configuration, then the product, pushes the
 * product's data to the view, and handles basket, list, reminder and rating actions for it.
 * loadProductById is the entry point: its configuration callback calls applyBasketPreload, which
 * starts loadProduct, and onProductLoaded then stores product and fans out into label,
 * configuration, carousel, wishlist and basket-variant loads. Many handlers read product without a
 * null check, so they assume onProductLoaded has already run. Cart changes share mutable state:
 * variantList, hasVariantStock, minQuantity, quantityCount and clickCount. Tap handlers set these
 * first, and the delayed or asynchronous cart callbacks read them later. Saving to lists follows
 * one of two paths chosen by isSynced(): an online request through searchListing, or an offline
 * snapshot kept in MyListManager.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.RateAppEntity;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ProductReminderInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.ProductStatus;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.CartEntryResult;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.tiles.TileMenuItem;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.AppConfigurationModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.ConfigurationDetails;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.MyListManager;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.StockInfo;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListResult;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListItemOfflineModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.TileRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.cart.CartItemRequest;
import de.lorbevik.business.android.aldi_at_ahead.presentation.interactors.SearchResultCallback;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BigBasketButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.asset_types.AssetType;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ContentType;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.NavigationTab;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.FacetUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.StockStatus;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.BasketButtonViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.ProductInBasketViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.basket.BasketViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.carousel.CarouselViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.ProductDetailsViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.MabeDetail;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.MabeItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BasketViewMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.ProductInBasketMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.catalog.CatalogItemViewModelMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.mylist.ProductListingMapper;
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.CountryChecker;
import de.lorbevik.business.android.aldi_at_ahead.utils.review.RateAppTrigger;
import de.lorbevik.business.android.aldi_de.R;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Updates to the view go through runOnView, withViewIf and withViewIfElse. Fetches from the
 * interactor report back through success and error lambdas that land in the private on… methods,
 * and those methods change the fields below.
 */
public class ProductDetailsPresenter extends BasePresenter<ProductDetailsView, ProductReminderInteractor> {

    @NonNull
    private final CatalogItemViewModelMapper catalogItemMapper;
    @NonNull
    private final ProductDetailsRenderer renderer;
    @NonNull
    private ProductInBasketMapper productMapper;
    @NonNull
    private BasketViewMapper basketViewMapper;
    /**
     * Set through setCartProduct and passed on to requestMboxTile when a product loads with a
     * non-empty analyticsParam.
     */
    private SearchResultCallback searchCallback;
    RateAppTrigger rateAppTrigger;
    @NonNull
    private final ProductListingMapper productListingMapper;
    CountryChecker countryChecker;
    /**
     * Stays null until onProductLoaded. loadProductSize uses that null to decide whether to load
     * the product or the rating permission.
     */
    private ProductDetailsViewModel product;
    /**
     * Offer picked by onMabeSelectionClicked from product.getOffers(). clearVariantSelection sets
     * it back to null. When it is set, buildSelectedCode and buildTitle prefer it over the plain
     * product.
     */
    @Nullable private MabeDetail mabeDetail;
    /**
     * Variant of mabeDetail picked by onFocusLost. It takes priority over mabeDetail in
     * buildSelectedCode, buildTitle and computeQuantity.
     */
    @Nullable private MabeDetail selectedDetail;
    /**
     * After clearVariantSelection the first onMabeSelectionClicked call only sets this flag and
     * returns. The first selection callback is therefore swallowed.
     */
    private boolean skipFirstSelection = false;
    /**
     * Serves onFocusLost the same way: the first call after a reset only sets it.
     * refreshVariantStock clears it when it shows an offer's variant list.
     */
    private boolean skipFirstVariant = false;
    /**
     * Last confirmed state of the drop-ship (wishlist) reminder switch. Only success callbacks
     * change it, and onFavouriteError puts the switch back to this value.
     */
    private boolean pendingWishlist = false;
    /**
     * Counterpart of pendingWishlist for the special-buy reminder switch.
     */
    private boolean pendingFavourite = false;
    /**
     * Basket lines belonging to this product; the position arguments of the variant handlers index
     * into it. setVariants either clears it or replaces it with the list it received, so any
     * reference held elsewhere can go stale.
     */
    private List<ProductInBasketViewModel> variantList = new ArrayList<>();
    /**
     * Filled asynchronously by loadBasketCount. Analytics gets it as the flag basketQuantity <= 1,
     * which is also true while the count is still 0.
     */
    private int basketQuantity = 0;
    // true when at least one basket variant is a stock variant
    private boolean hasVariantStock = false;
    /**
     * Rebuilt on every onGalleryClicked. It holds the product's variant codes only when
     * isMultiLanguage is true, and is empty otherwise.
     */
    List<String> facetValues;
    /**
     * Subset of basket lines that are stock variants (isUnavailable). updateVariantList collects
     * it after setVariants clears it.
     */
    private List<ProductInBasketViewModel> variantsCopy = new ArrayList<>();
    /**
     * -1 means nothing is pending. A decrease on a stock variant stores the product quantity here.
     * While it is above 0, removeVariant reloads the product, and setVariants then checks the
     * reloaded lines and resets it to -1.
     */
    private int previousQuantity = -1;
    /**
     * Product code stored together with previousQuantity. setVariants uses it to pick the matching
     * line out of the reloaded variants.
     */
    private String previousCode = null;
    /**
     * Name captured in onProductLoaded and passed to the store search in onRegionalSelected.
     */
    private String productName = "";
    /**
     * Decided in applyBasketPreload: true only when the configuration enables the shopping list
     * and has a basket navigation entry. When true, onProductLoaded also loads the basket lines.
     */
    boolean showBanner;
    /**
     * Counts quantity taps. scheduleQuantityUpdate captures the value at tap time and drops the
     * delayed update if another tap has arrived since.
     */
    private int clickCount = 0;
    /**
     * Read from the interactor in onProductConfigLoaded. It is part of the tile product id and of
     * the analytics call only when ratings are enabled.
     */
    private String storeId = "";
    /**
     * Availability label set in onProductLoaded and sent with the product-info analytics in
     * onConfigLoaded.
     */
    String availability = null;
    /**
     * Carousel tile name from the configuration. When it is empty, onProductLoaded skips the tile
     * request, and list analytics gets "" unless the list is "mbox".
     */
    private String analyticsParam = "";
    /**
     * List used by findCellItem and findLinkedItem for any list name other than "static".
     * setProductListItems replaces it.
     */
    private List<ProductCellItem> productListItems = new ArrayList<>();
    private String sessionTag = "";
    /**
     * Passed to attemptToDisplayRateApp as the third argument in both rate-app attempts.
     */
    Long listId;
    /**
     * Overwritten with interactor.getListId() on each rate-app attempt and passed as the second
     * argument.
     */
    Long updateId;
    /**
     * Set by loadProductById. It is used for analytics, the tile id, the store search and the
     * reload in loadProductSize.
     */
    private String productCode;
    /**
     * minQuantity is the order step minimum, recomputed before each cart action and forced to 1
     * while hasVariantStock is set. quantityCount is the target quantity computed at tap time and
     * read when the delayed update fires.
     */
    private int minQuantity, quantityCount;
    private RateAppEntity rateAppEntity;
    /**
     * Sign-in URL from the configuration. onAddDetailClicked substitutes the selected code for
     * each %s in it.
     */
    private String optionsUrl;
    /**
     * Review flag from the configuration. When true, storeId is included in the tile product id
     * and in analytics.
     */
    private boolean isRatingEnabled;
    private boolean isMultiLanguage;
    /**
     * storeId when reviews are enabled, otherwise "". It is passed to the empty-state analytics in
     * showEmptyState.
     */
    private String localeTag;

    /**
     * Offline snapshot of the user's lists. startOfferSaving creates it on first use, and
     * onWishlistItemsLoaded replaces it with a fresh one.
     */
    protected MyListManager myListManager;

    /**
     * Receives the view and the interactor for BasePresenter, plus the mappers and helpers kept in
     * the fields above. No loading starts here; that waits for loadProductById.
     */
    @Inject
    public ProductDetailsPresenter(
            @NonNull ProductDetailsView productDetailsView,
            @NonNull ProductReminderInteractor productReminderInteractor,
            @NonNull CatalogItemViewModelMapper catalogItemMapper,
            @NonNull ProductDetailsRenderer renderer,
            @NonNull ProductInBasketMapper productMapper,
            @NonNull BasketViewMapper basketViewMapper,
            @NonNull RateAppTrigger rateAppTrigger,
            @NonNull CountryChecker countryChecker,
            @NonNull ProductListingMapper productListingMapper) {
        super(productDetailsView, productReminderInteractor);
        this.catalogItemMapper = catalogItemMapper;
        this.renderer = renderer;
        this.productMapper = productMapper;
        this.basketViewMapper = basketViewMapper;
        this.rateAppTrigger = rateAppTrigger;
        this.productListingMapper = productListingMapper;
        this.countryChecker = countryChecker;
    }

    /**
     * Records the fetched special-buy reminder state as the confirmed value, then ticks the switch
     * to match it.
     */
    private void updateLikeVisible(Boolean pendingFavourite) {
        this.pendingFavourite = pendingFavourite;
        runOnView(view -> view.setSpecialBuyChecked(pendingFavourite));
    }

    /**
     * Only success callbacks change the pending flags, so they still hold the state from before
     * the toggle. The switch that was tapped goes back to that state, and then the error is shown.
     */
    private void onFavouriteError(boolean isWishlist, Throwable throwable) {
        withViewIfElse(isWishlist,
                view -> view.setDropShipChecked(pendingWishlist),
                view -> view.setSpecialBuyChecked(pendingFavourite));
        handleError(throwable);
        runOnView(BaseView::hideOverlay);
    }

    /**
     * Deselects every add-on item of the product. resetDetailsState calls this after an item has
     * been added to the basket.
     */
    private void clearMabeSelections() {
        Stream.of(product.getVariants())
                .forEach(mabeValue -> clearMabeSelection(mabeValue));
    }

    /**
     * The button is enabled only when the product is not sold out and, if a quantity cap is set,
     * the basket total is still below that cap. For example, with a cap of 5 and lines of 2 and 3
     * the total is 5, so the button is disabled but stays visible because the product is not sold
     * out.
     */
    private void updateAddToBasketState(@NonNull StockStatus stockStatus) {
        boolean enabledState = !StockStatus.SOLD_OUT.equals(stockStatus)
                && (!product.isQuantitySet() || getTotalBasketCount() < product.getCurrentQuantity());
        boolean available = !StockStatus.SOLD_OUT.equals(stockStatus);
        runOnView(view -> showAddToBasketState(enabledState, available, view));
    }

    private void updateWishlist(Boolean pendingWishlist) {
        this.pendingWishlist = pendingWishlist;
        runOnView(view -> view.setDropShipChecked(pendingWishlist));
    }

    /**
     * The analytics event is sent before the request, and the overlay is shown while the request
     * runs. Success flips the matching pending flag, an error restores the switch, and a cancel
     * hides the overlay.
     */
    private void updateFavourite(boolean isWishlist, boolean selectedFlag) {
        if (isWishlist) {
            renderer.setFavorite(product.getCode(), selectedFlag);
        } else {
            renderer.setOfflineReminder(product.getCode(), selectedFlag);
        }
        runOnView(BaseView::showOverlay);
        interactor.updateReminder(product.getCode(),
                isWishlist,
                selectedFlag,
                () -> onFavouriteSuccess(isWishlist),
                error -> onFavouriteError(isWishlist, error),
                () -> onFavouriteCancelled());
    }

    /**
     * Applies the same visibility to every add-on item, then hands the whole list to the view.
     */
    private void loadMabeSelections(boolean enabled) {
        Stream.of(product.getVariants()).forEach(mabeValue -> mabeValue.setVisible(enabled));
        runOnView(view -> view.showVariants(product.getVariants()));
    }

    /**
     * The feature-shown analytics event is sent on every call, whether the store finder is being
     * shown or hidden.
     */
    private void updateOutOfStockState(boolean available) {
        runOnView(view -> view.setFindRegionalVisible(available));
        renderer.trackFeatureShown("store_finder_available");
    }

    /**
     * The product is marked saved only when the list entry has the same code and is not selected;
     * it is never unmarked here.
     */
    private void markSavedIfMatching(MyListItemOfflineModel myListItem) {
        if (myListItem.getProduct().getCode().contentEquals(product.getCode()) && !myListItem.isSelected()) {
            product.setSaved(true);
            runOnView(view -> view.setFavoriteState(product.isSaved(), false));
        }
    }

    /**
     * Offline save path. The saved flag is flipped first, so updateMyListAfterAdd reads the new
     * target state and decides between adding and removing.
     */
    private void startOfferSaving(List<MyListItemOfflineModel> groups) {
        if (myListManager == null) {
            myListManager = new MyListManager();
        }
        myListManager.replaceEntries(groups);
        product.setSaved(!product.isSaved());
        updateMyListAfterAdd();
    }

    /**
     * itemCount is taken before any removal. When saving, the first list page is loaded so that
     * onMyListUpdated can check the saved and maximum counts. When unsaving, the product is
     * dropped locally and the groups are refreshed with those counts.
     */
    private void updateMyListAfterAdd() {
        ProductCellItem listingItem = productListingMapper.map(product);
        listingItem.setIsHeader(false);
        int itemCount = myListManager.sortEntries().size();
        if (product.isSaved()) {
            interactor.loadListPage(1, result -> onMyListUpdated(listingItem, result), Timber::d);
        } else {
            product.setSaved(false);
            myListManager.removeProductByCode(listingItem.getCode());
            refreshMyListGroups(0, itemCount);
        }
        runOnView(ProductDetailsView::refreshView);
    }

    // looks the product up in the list that was not clicked
    private ProductCellItem findLinkedItem(@NonNull String productCode, String wishlist) {
        // "static" searches productListItems and any other name searches the carousel, which is
        // the reverse of findCellItem. The first match is cast to ProductCellItem; null means the
        // product is not in the other list.
        List<ProductListItem> matches = Stream.<ProductListItem>of(!"static".equals(wishlist) ? product.getCarousel().getItems() : productListItems)
                .filter(item -> item.getCode().equals(productCode))
                .toList();
        if (matches != null && matches.size() > 0) {
            return (ProductCellItem) matches.get(0);
        }
        return null;
    }

    /**
     * A new manager replaces any earlier snapshot. The screen is switched to CONTENT only after
     * every list item has been checked against the product.
     */
    private void onWishlistItemsLoaded(List<MyListItemOfflineModel> myListItems) {
        (myListManager = new MyListManager()).replaceEntries(myListItems);
        Stream.of(myListItems).forEach(item -> markSavedIfMatching(item));
        runOnView(view -> view.showLoadingState(BasePresenter.LoadingState.CONTENT));
    }

    /**
     * Runs after the online save request succeeds, with the target state computed in toggleSaved.
     * The rate-app prompt and storing of the item id happen only when the product ended up saved;
     * the favourite state and analytics are updated either way.
     */
    private void onSaveResult(boolean isSaved) {
        product.setSaved(isSaved);
        if (product.isSaved()) {
            runOnView(ProductDetailsView::showSuccess);
            attemptRateAppAfterSave();
        }
        runOnView(view -> view.setFavoriteState(isSaved, true));
        renderer.showNoticeAnalytics(product.getCode(), isSaved, true, "");
        if (product.isSaved()) {
            interactor.saveItemIds(Collections.singletonList(product.getCode()));
        }
    }

    /**
     * The returned quantity decides what happens. 0 or less removes the line at position.
     * Otherwise hasStock stays true while the quantity is below the stocked amount: with a stocked
     * amount of 5, quantity 3 keeps hasStock true and quantity 5 clears it.
     */
    private void applyBasketResult(int position, boolean isIncrease, boolean isManualEntry, ProductInBasketViewModel variant, CartEntryResult cartItem) {
        if (cartItem.getQuantity() <= 0) {
            removeVariant(position);
        } else {
            if (cartItem.getQuantity() < variant.getStockedAmount()) {
                variant.setHasStock(true);
            } else {
                variant.setHasStock(false);
            }
            variant.setQuantity(cartItem.getQuantity());
            if (cartItem.getEntry().getItem().getStatus() != null) {
                variant.setTotalPrice(cartItem.getEntry().getItem().getStatus().message());
            }
            if (!isManualEntry) {
                // Buttons typed into refresh on their own, so a redraw of every line is forced
                // only for taps.
                Stream.of(variantList).forEach(BaseObservable::notifyChange);
            }
        }
        // Shown only on an increase that leaves the line above 0 but below the case size, when no
        // stock variants exist and no stock-variant decrease is pending.
        if (isIncrease && variant.getQuantity() > 0 && variant.getQuantity() < product.getMinOrderQuantity() && !hasVariantStock && previousQuantity <= 0) {
            runOnView(view -> view.showCaseConditionMessage(product.getMinOrderQuantity()));
        }
        if (!product.isQuantitySet() && variant.getQuantity() >= variant.getMaxOrderQuantity()) {
            runOnView(ProductDetailsView::showMaxStockWarning);
        }
        if (isManualEntry && (cartItem.getQuantity() >= variant.getMaxOrderQuantity() || cartItem.getQuantity() >= variant.getStockedAmount())) {
            runOnView(ProductDetailsView::showMaxStockWarning);
        }
        // After a decrease with stock variants present, stock is re-enabled once the product
        // quantity falls below a minimum quantity that differs from the case size.
        if (!isIncrease && hasVariantStock && product.getMinimumQuantity() > 0
                && product.getMinimumQuantity() != product.getMinOrderQuantity()
                && product.getQuantity() < product.getMinimumQuantity()) {
            product.setHasStock(true);
        }
        // isLowStock compares the minimum quantity with the case size; when it holds and there are
        // no stock variants, the product is treated as out of stock.
        if (isLowStock() && !hasVariantStock) {
            product.setHasStock(false);
        }
    }

    /**
     * Searches by product code and maps the results to basket lines. Success ends in setVariants
     * through onVariantsLoaded, and errors still switch the screen to CONTENT.
     */
    private void loadFacetsForCode(String productCode) {
        interactor.searchProducts(productCode, variants -> onVariantsLoaded(variants), error -> onVariantsError(error), productMapper::mapList);
    }

    private void showResetBasketView(ProductDetailsView view) {
        view.onOpenRefresh();
        view.showBundles(product.getRelatedProducts(), false);
    }

    /**
     * isSaved is the target state. The product itself changes only in onSaveResult, so a failed
     * request leaves its saved flag untouched.
     */
    private void toggleSaved() {
        boolean isSaved = !product.isSaved();
        ProductCellItem listingItem = productListingMapper.map(product);
        listingItem.setSaved(isSaved);
        interactor.searchListing(product.getCode(),
                product.getContentType(),
                isSaved,
                listingItem,
                () -> onSaveResult(isSaved),
                error -> handleError(error),
                () -> onSaveCancelled());
    }

    /**
     * The empty-rating view is shown only when ratings are displayed and the product has no stars
     * yet.
     */
    private void onRatingLoaded(Boolean isLoggedIn) {
        runOnView(view -> view.setSwitches(isLoggedIn, product.isShouldDisplayRating()));
        if (product.getTotalStarRating() == 0 && product.isShouldDisplayRating()) {
            runOnView(ProductDetailsView::showOffline);
        }
    }

    /**
     * Priority is chosen variant, then offer, then plain name, with "" when there is no product.
     * For example, a product "Chair" with the offer "Blue" gives "Chair Blue".
     */
    private String buildTitle(MabeDetail mabeDetail, MabeDetail selectedDetail, ProductDetailsViewModel product) {
        if (selectedDetail != null && product != null) {
            return String.format("%s %s", product.getName(), selectedDetail.getName());
        }
        if (mabeDetail != null && product != null) {
            return String.format("%s %s", product.getName(), mabeDetail.getName());
        }
        if (product != null) {
            return product.getName();
        }
        return "";
    }

    /**
     * Runs after the offline list write. It sends analytics and stores the item id only when the
     * product is saved.
     */
    private void syncSaved() {
        renderer.showNoticeAnalytics(product.getCode(), product.isSaved(), true, "");
        if (product.isSaved()) {
            interactor.saveItemIds(Collections.singletonList(product.getCode()));
        }
    }

    /**
     * The end label and the regional finder need the product to be available as well as batch-only
     * or in-store respectively.
     */
    private void showAddToBasketState(boolean enabled, boolean available, ProductDetailsView view) {
        view.setAddToBasketEnabled(enabled);
        view.setAddToBasketVisible(available);
        view.setEndLabelEnabled(product.isBatchOnly() && available);
        view.setFindRegionalVisible(product.isInStore() && available);
    }

    /**
     * Handles a cart result for a carousel or list cell. In the final case, a manual entry below
     * the case size re-enables stock and, for case sizes above 1, navigates back. Any other manual
     * entry warns. In the non-final case the cell's button and stock follow the new quantity.
     */
    private void applyListingResult(boolean isManualEntry,
                                    ProductCellItem listingItem,
                                    int quantity,
                                    boolean isIncrease,
                                    CartEntryResult cartItem) {
        if (isFinalCart(cartItem, isManualEntry)) {
            listingItem.setHasStock(false);
            listingItem.setQuantity(cartItem.getQuantity());
            if (isManualEntry) {
                if (quantity < listingItem.getMinOrderQuantity()) {
                    if (listingItem.getMinOrderQuantity() > 1) {
                        runOnView(ProductDetailsView::navigateBack);
                    }
                    listingItem.setHasStock(true);
                } else {
                    runOnView(ProductDetailsView::showMaxStockWarning);
                }
            }
        } else {
            updateButtonState(listingItem, cartItem.getQuantity(), isIncrease);
            if (listingItem.getAvailableStock() == cartItem.getQuantity()) {
                listingItem.setHasStock(false);
            }
            listingItem.setQuantity(cartItem.getQuantity());
            // The limits checked here come from the product, not from the list cell.
            if (isManualEntry && (listingItem.getQuantity() >= product.getMaxOrderQuantity() || listingItem.getQuantity() >= product.getMinimumQuantity())) {
                runOnView(ProductDetailsView::showMaxStockWarning);
            }
        }
        runOnView(BaseView::hideOverlay);
    }

    private void refreshBasketState() {
        // The negation of isSynced() is the first argument. Only onBasketChanged reads the result,
        // and only to mark a low-stock product as sold out.
        interactor.getCartWithFavourites(!isSynced(), basketViewMapper::map, basket -> onBasketChanged(basket), error -> onBasketLoadError(error));
    }

    /**
     * With reviews and batch-only both on, one registration check sets the combined notify switch.
     * Otherwise each enabled reminder type is fetched separately and updates its own switch.
     */
    private void loadProductConfig() {
        if (product.isReviewsEnabled() && product.isBatchOnly()) {
            interactor.checkReminderRegistered(product.getCode(), isSet -> onReminderStateLoaded(isSet), error -> onReminderStateError(error));
        } else {
            if (product.isReviewsEnabled()) {
                interactor.fetchReminderStatus(product.getCode(), false, isSet -> updateLikeVisible(isSet), Timber::d);
            }
            if (product.isBatchOnly()) {
                interactor.fetchReminderStatus(product.getCode(), true, isSet -> updateWishlist(isSet), Timber::d);
            }
        }
        refreshVariantsView();
        withViewIfElse(product.isEnabled(), view -> view.showBundles(product.getRelatedProducts(), false), ProductDetailsView::hideError);
        onDetailsSelected();
        runOnView(view -> view.setFavoriteState(product.isSaved(), false));
        withViewIf(product.isHidden(), view -> view.showCarousel(product.getCarousel()));
        runOnView(view -> view.setFindRegionalVisible(product.isInStore()));
        if (!product.getVariants().isEmpty()) {
            loadMabeSelections(!product.isHasVariants());
            runOnView(view -> view.showVariants(product.getVariants()));
        }
        // A product with variants and offers starts with no offer chosen, so add-to-basket stays
        // disabled until a selection is made.
        if (product.isHasVariants() && CollectionUtils.isNotEmpty(product.getOffers())) {
            clearVariantSelection();
            runOnView(view -> view.setAddToBasketEnabled(false));
        } else {
            updateAddToBasketState(product.getMainImage());
        }
        if (product.isHidden()) {
            updateMbox(product.getCarousel());
        }
    }

    /**
     * A final result resets the page only when isQuantityMatching has handled none of its limit
     * cases. Otherwise the returned line is mapped, merged into variantList and tracked. In both
     * cases the basket lines are reloaded afterwards.
     */
    private void onFinalCart(List<MabeItem> variants, CartEntryResult cartItem) {
        if (isFinalCart(cartItem, false)) {
            if (!isQuantityMatching(cartItem)) {
                resetDetailsState();
            }
        } else {
            ProductInBasketViewModel newVariant = productMapper.map(cartItem.getEntry().getItem());
            newVariant.setAdditionalServices(variants);
            resetDetailsState();
            addToList(newVariant, variantList);
            renderer.showPromotion(newVariant.getProductId(), newVariant.getPrice(), 1, buildSelectedCode(mabeDetail, selectedDetail, product), basketQuantity <= 1,
                    Stream.of(variants).map(MabeItem::getCode)
                            .toList(), "");
        }
        loadFacetsForCode(product.getCode());
        // Once the basket total reaches the quantity cap, the view switches to its empty state.
        if (product.isQuantitySet() && getTotalBasketCount() >= product.getCurrentQuantity()) {
            runOnView(ProductDetailsView::showEmptyState);
        }
    }

    /**
     * Errors go through showError and fall back to the EMPTY state in showEmptyState.
     */
    protected void loadProduct(@NonNull String productCode) {
        runOnView(view -> view.showLoadingState(BasePresenter.LoadingState.LOADING));
        interactor.fetchProductDetails(productCode, this::onProductLoaded, error -> onProductLoadError(productCode, error), catalogItemMapper::map);
    }

    /**
     * Shared by every cart change. The action receives the returned cart line wrapped in a
     * CartEntryResult. The overlay stays up until the action or onSubmitError hides it.
     */
    void submitCartRequest(@NonNull String code,
                           List<MabeItem> variants,
                           int quantity,
                           boolean isManualEntry,
                           @NonNull Consumer<CartEntryResult> action,
                           boolean isStockVariant,
                           String reference) {
        runOnView(BaseView::showOverlay);
        if (isSynced()) {
            interactor.submitCart(new CartItemRequest(code, quantity,
                            Stream.of(variants).map(MabeItem::getCode)
                                    .toList(), isStockVariant, reference, isManualEntry),
                    line -> action.accept(new CartEntryResult(line)),
                    error -> onSubmitError(isManualEntry, error),
                    () -> { });
        } else {
            // When isSynced() is false no request is sent: an error dialog is shown, the overlay
            // is hidden and the current quantity is set again on the product.
            runOnView(BaseView::showErrorDialog);
            runOnView(BaseView::hideOverlay);
            product.setQuantity(product.getQuantity());
        }
    }

    /**
     * Restores the page after an addition. The price info and main image are set back to
     * themselves, add-ons are deselected, and a product that needs an offer or variant choice gets
     * its button disabled again.
     */
    private void resetDetailsState() {
        runOnView(this::showResetBasketView);
        product.setPriceInfo(product.getPriceInfo());
        product.setMainImage(product.getMainImage());
        if (!product.getVariants().isEmpty()) {
            clearMabeSelections();
            if (product.isHasVariants()) {
                loadMabeSelections(false);
                runOnView(view -> view.setAddToBasketEnabled(false));
            }
        }
        if (!product.isHasVariants() && !product.hasOffers()) {
            updateAddToBasketState(product.getMainImage());
        } else {
            runOnView(view -> view.setAddToBasketEnabled(false));
            clearVariantSelection();
        }
        refreshVariantsView();
    }

    /**
     * In the final branch the cart quantity is taken only when it reaches the minimum. Manual
     * entry at or below minQuantity, the value set by applyProductQuantity, re-enables stock.
     * Basket variants are reloaded from the product code in both branches, as in onFinalCart.
     */
    private void handleProductCart(boolean isIncrease, int quantity, boolean isManualEntry, CartEntryResult cartItem) {
        if (isFinalCart(cartItem, isManualEntry)) {
            // The cart quantity is stored, and stock turned off, only once it reaches the case
            // size; a smaller result leaves the product as it was.
            if (cartItem.getQuantity() >= product.getMinOrderQuantity()) {
                product.setHasStock(false);
                product.setQuantity(cartItem.getQuantity());
            }
            if (isManualEntry) {
                int minimum = minQuantity;
                if (quantity <= minimum) {
                    if (minimum > 1) {
                        runOnView(ProductDetailsView::navigateBack);
                    }
                    product.setHasStock(true);
                } else {
                    runOnView(ProductDetailsView::showMaxStockWarning);
                }
            }
        } else {
            applyProductCartResult(isIncrease, isManualEntry, cartItem);
        }
        loadFacetsForCode(product.getCode());
        runOnView(BaseView::hideOverlay);
        // Only decreases reload the whole basket.
        if (!isIncrease) {
            refreshBasketState();
        }
    }

    /**
     * On failure the optimistic flip is undone, and the save is retried through the online path,
     * which needs a login.
     */
    private void onMyListUpdated(ProductCellItem listingItem, MyListResult result) {
        if (result.isSuccessful()) {
            myListManager.addProductIfAbsent(listingItem);
            refreshMyListGroups(result.getSavedCount(), result.getMaxCount());
        } else {
            product.setSaved(!product.isSaved());
            toggleSavedWhenLoggedIn();
        }
    }

    /**
     * Runs after every product load. The class label, regional and flag sections are built from
     * this configuration, and the analytics call gets storeId only when reviews are enabled.
     */
    private void onConfigLoaded(ProductDetailsViewModel product, AppConfigurationModel configuration) {
        checkTagConfig(configuration);
        showProductClassRegion(configuration, product);
        showProductClassFlags(configuration, product);
        boolean ratingEnabled = isRatingEnabled = configuration.isReviewEnabled();
        renderer.showProductInfo(productCode, availability, ratingEnabled ? storeId : "", sessionTag);
    }

    /**
     * The third argument is the variant's step, not a basket quantity. For example, an in-stock
     * entry with stock quantity 10, minimum 2 and step 3 sets hasStock and stores 10 as the
     * product's minimum quantity.
     */
    private void updateStockStatus(StockInfo stockInfo, int minimum, int quantity) {
        if (stockInfo.status() != StockInfo.StockStatus.OUT_OF_STOCK && stockInfo.quantity() != minimum
                && stockInfo.quantity() > 0 && quantity < stockInfo.quantity()) {
            product.setHasStock(true);
            product.setMinimumQuantity(stockInfo.quantity());
        }
    }

    /**
     * Same shape as handleProductCart but for one basket line. When a quantity cap is set,
     * reaching it selects the tab at position, and the cap range shown by the view is refreshed.
     */
    private void handleVariantCart(int position,
                                   boolean isIncrease,
                                   int quantity,
                                   boolean isManualEntry,
                                   ProductInBasketViewModel variant,
                                   CartEntryResult cartItem,
                                   boolean fromDialog) {
        if (isFinalCart(cartItem, isManualEntry)) {
            variant.setHasStock(false);
            variant.setQuantity(cartItem.getQuantity());
            if (isManualEntry) {
                // A typed quantity at or below the line's case size re-enables stock; larger
                // values warn unless a cap is set, in which case the tab is selected instead.
                if (quantity <= variant.getMinOrderQuantity()) {
                    if (variant.getMinOrderQuantity() > 1) {
                        runOnView(ProductDetailsView::navigateBack);
                    }
                    variant.setHasStock(true);
                } else if (!product.isQuantitySet()) {
                    runOnView(ProductDetailsView::showMaxStockWarning);
                } else {
                    runOnView(view -> view.setTabSelected(position, fromDialog));
                }
            }
        } else {
            applyBasketResult(position, isIncrease, isManualEntry, variant, cartItem);
            refreshVariantStock();
            if (product.isQuantitySet()) {
                runOnView(view -> view.updateQuantityRange(getTotalBasketCount(), product.getCurrentQuantity()));
                runOnView(view -> view.showTotalInBasket(getTotalBasketCount()));
                if (getTotalBasketCount() == product.getCurrentQuantity()) {
                    runOnView(view -> view.setTabSelected(position, fromDialog));
                }
            }
        }
        runOnView(BaseView::hideOverlay);
        if (!isIncrease) {
            refreshBasketState();
        }
    }

    /**
     * Does nothing without a chosen offer. An offer that has variants shows their list and waits
     * for onFocusLost. Otherwise the offer's pricing, stock and step apply directly.
     */
    private void refreshVariantStock() {
        if (mabeDetail != null) {
            if (product.hasOffers() && CollectionUtils.isNotEmpty(mabeDetail.getVariants())) {
                skipFirstVariant = false;
                updateOutOfStockState(false);
                runOnView(this::showMabeList);
            } else {
                updateOutOfStockState(true);
                runOnView(view -> {
                    view.showSubtitle(product.getPriceLabel());
                    view.hideVariantSpinner();
                });
                updateAddToBasketState(mabeDetail.getPricing());
                updateStoreAvailability(mabeDetail.getStock());
                if (!product.getVariants().isEmpty()) {
                    loadMabeSelections(true);
                }
                updateStockStatus(mabeDetail.getStock(), mabeDetail.getMinQuantity(), mabeDetail.getStep());
            }
        }
    }

    /**
     * The second flag is true when the product has variants or add-on items, and setVariants then
     * takes the product quantity from the matching line instead of summing.
     */
    private void onVariantsLoaded(List<ProductInBasketViewModel> variants) {
        setVariants(variants, product.isHasVariants() || !product.getVariants().isEmpty());
    }

    /**
     * A null configuration, such as the one from onProductConfigError, turns the banner off. The
     * product is loaded whatever the result.
     */
    private void applyBasketPreload(AppConfigurationModel configuration, String productCode) {
        if (configuration != null && configuration.getShoppingListEnabled() && isBasketEnabled(configuration)) {
            showBanner = true;
        } else {
            showBanner = false;
        }
        loadProduct(productCode);
    }

    /**
     * Variant products show step 1 when offers exist and step 0 otherwise; other products show
     * their price label instead.
     */
    private void refreshVariantsView() {
        if (product.isHasVariants()) {
            withViewIfElse(product.hasOffers(), view -> view.showStep(1), view -> view.showStep(0));
        } else {
            runOnView(view -> view.showSubtitle(product.getPriceLabel()));
        }
    }

    /**
     * Clearing the skip flags means the next selection and focus callbacks are swallowed again.
     * The sizes come from the offers, and the first offer's variants are listed only when offers
     * exist.
     */
    private void clearVariantSelection() {
        mabeDetail = null;
        selectedDetail = null;
        skipFirstSelection = false;
        skipFirstVariant = false;
        runOnView(view -> view.showSizes(mapMabeNames(product.getOffers())));
        withViewIf(product.hasOffers(), this::showMabeDetailList);
    }

    /**
     * Only the two product classes checked here, compared case-insensitively, produce a label, and
     * each only when its configuration switch is on.
     */
    private void showProductClass(@NonNull AppConfigurationModel configuration) {
        if (product != null && product.getProductClass() != null) {
            if (product.getProductClass().equalsIgnoreCase("Core") && configuration.getPersonalizationEnabled()) {
                runOnView(view -> view.showCountLabel(true, R.string.product_class_core_range));
            } else if (product.getProductClass().equalsIgnoreCase("Specialbuy") && configuration.isSpecialBuyEnabled()) {
                runOnView(view -> view.showCountLabel(true, R.string.product_class_special_buy));
            }
        }
    }

    private void showTagList(ProductDetailsView detailsView) {
        detailsView.showNutrition(product.getOptions(), product.getThumbnailUrl());
    }

    /**
     * The product is flagged only when the store finder is enabled and it shows an add button.
     * Variant products hide the store-finder row.
     */
    private void onStoreFinderConfigLoaded(AppConfigurationModel configuration) {
        if (configuration.isStoreFinderEnabled() && product.isShowAddButton()) {
            product.setFlagged(true);
        } else {
            product.setFlagged(false);
        }
        updateOutOfStockState(!product.isHasVariants());
    }

    private void showSubtitleIfPresent(@NonNull ProductDetailsViewModel product) {
        if (product != null && !product.getNutrients().isEmpty()) {
            runOnView(view -> view.showNotes(product.getNutrients()));
        }
    }

    /**
     * Checked in order: regional in-store, in-store only, online, then a visible label with
     * resource 0.
     */
    private void showRegionalLabel(@NonNull ProductDetailsViewModel product) {
        if (product.isRegionalInStoreOnly()) {
            runOnView(view -> view.showStatusLabel(true, false, R.string.productdetail_regional_label));
        } else if (product.isInStoreOnly()) {
            runOnView(view -> view.showStatusLabel(true, false, R.string.productdetail_instore_label));
        } else if (product.isOnlineLabelShown()) {
            runOnView(view -> view.showStatusLabel(true, true, R.string.productdetail_online_label));
        } else {
            runOnView(view -> view.showStatusLabel(true, false, 0));
        }
    }

    /**
     * Configuration errors are only logged, and the product is unflagged.
     */
    private void onConfigError(Throwable throwable) {
        Timber.d(throwable);
        product.setFlagged(false);
    }

    /**
     * Other button states leave the view as it is; a COLLAPSED state collapses only at quantity 0.
     * The "in the basket" label goes with the button: shown while expanded, hidden when collapsed.
     */
    private void refreshBasketButton() {
        if (product.getQuantity() == 0 && product.getBasketButtonState() == BigBasketButton.ButtonState.COLLAPSED) {
            runOnView(view -> view.setBasketButtonExpanded(false));
            runOnView(view -> view.setItemInBasketVisible(false));
        } else if (product.getBasketButtonState() == BigBasketButton.ButtonState.EXPANDED) {
            runOnView(view -> view.setBasketButtonExpanded(true));
            runOnView(view -> view.setItemInBasketVisible(true));
        }
    }

    /**
     * The chosen offer's tags take precedence over the product's own badges.
     */
    private void showBadges(@NonNull MabeDetail mabeDetail, boolean mabeEnableRating) {
        if (CollectionUtils.isNotEmpty(mabeDetail.getTags())) {
            runOnView(view -> view.showBadgesVertical(mabeDetail.getTags()));
        } else {
            runOnView(view -> view.showBadgesVertical(product.getBadges()));
        }
    }

    /**
     * For typed quantities the current product quantity is set again; then an error dialog is
     * shown and the overlay hidden.
     */
    private void onSubmitError(boolean isManualEntry, Throwable error) {
        runOnView(BaseView::showErrorDialog);
        if (isManualEntry) {
            product.setQuantity(product.getQuantity());
        }
        runOnView(BaseView::hideOverlay);
    }

    /**
     * Increases are tracked as a promotion event with count 1. Decreases are tracked with
     * difference, the old quantity minus the new one.
     */
    private void trackBasketChange(boolean isIncrease, int difference) {
        if (isIncrease) {
            renderer.showPromotion(product.getCode(), product.getPriceInfo().getWeight(), 1, buildSelectedCode(mabeDetail, selectedDetail, product), basketQuantity <= 1, Collections.emptyList(), "");
        } else {
            renderer.showPriceInfo(product.getCode(), product.getPriceInfo().getWeight(), buildSelectedCode(mabeDetail, selectedDetail, product), Collections.emptyList(), difference, product.getQuantity(), "");
        }
    }

    /**
     * Builds the tile request for this page. For example, categories "a,b" and tags "x" give the
     * category id "a,b,x". With ratings enabled, storeId "S1" and productCode "123" give the
     * product id "de_s1_123".
     */
    private void trackProductView() {
        String productCategories = String.join(",", product.getCategoryPaths());
        String productAttributes = Stream.of(product.getTags())
                .collect(Collectors.joining(","));
        List<TileMenuItem> tiles = new ArrayList<>();
        tiles.add(new TileMenuItem("productPage", null, -1, ""));
        TileRequest request = new TileRequest(tiles, NavigationTab.NONE);
        if (Boolean.TRUE.equals(isRatingEnabled)) {
            request.setProductId(String.format("%s_%s_%s", "de".toLowerCase(Locale.ROOT), storeId.toLowerCase(Locale.ROOT), productCode));
        } else {
            request.setProductId(String.format("%s_%s", "de".toLowerCase(Locale.ROOT), productCode));
        }
        StringBuilder categoryString = new StringBuilder(productCategories);
        if (!productAttributes.isEmpty()) {
            if (!categoryString.toString().isEmpty()) {
                categoryString.append(",");
            }
            categoryString.append(productAttributes);
        }
        request.setCategoryId(categoryString.toString());
        // The second argument is true only when the category id is not empty.
        saveAdobeTargetRequest(request, !categoryString.toString().isEmpty());
    }

    /**
     * Quantity 0 collapses the button, exactly the case size expands it, and any other quantity
     * gets START_TIMER. Each new model keeps the old button's from-state.
     */
    private void updateButtonState(ProductCellItem listingItem, int quantity, boolean isIncrease) {
        if (quantity == 0) {
            listingItem.setAddButtonState(new BasketButtonViewModel(listingItem.getAddButtonState()
                    .getFromState(), BasketButton.ButtonState.COLLAPSED));
        } else if (quantity == listingItem.getMinOrderQuantity()) {
            listingItem.setAddButtonState(new BasketButtonViewModel(listingItem.getAddButtonState()
                    .getFromState(), BasketButton.ButtonState.EXPANDED));
            // Reaching the case size on an increase navigates back when the size is above 1 and
            // there are no stock variants.
            if (isIncrease && !hasVariantStock && listingItem.getMinOrderQuantity() > 1) {
                runOnView(ProductDetailsView::navigateBack);
            }
        } else {
            listingItem.setAddButtonState(new BasketButtonViewModel(listingItem.getAddButtonState()
                    .getFromState(), BasketButton.ButtonState.START_TIMER));
        }
    }

    /**
     * applyBasketPreload starts the product fetch before the fields below are assigned, so these
     * values depend on the order in which the interactor delivers the callbacks.
     */
    private void onProductConfigLoaded(String productCode, AppConfigurationModel configuration) {
        analyticsParam = configuration.getPdpCarouselMboxName();
        applyBasketPreload(configuration, productCode);
        rateAppEntity = configuration.getRateAppEntity();
        optionsUrl = configuration.getSignInUrl();
        listId = interactor.getUpdateId();
        updateId = interactor.getListId();
        storeId = interactor.getStoreId();
        isMultiLanguage = configuration.getMultiLanguageModel().isEnabled();
        localeTag = (isRatingEnabled = configuration.isReviewEnabled()) ? storeId : "";
    }

    /**
     * "mbox" lists redraw the cell. New items show the summary with their counts and have their id
     * stored.
     */
    private void onBasketItemAdded(String wishlist, ProductCellItem listingItem, int position, boolean isNewItem, int currentCount, int maxCount) {
        if ("mbox".equals(wishlist)) {
            runOnView(view -> view.showListingItem(listingItem, position));
        }
        renderer.showNoticeAnalytics(listingItem.getCode(), listingItem.isSaved(), ContentType.PRODUCT.toString().equalsIgnoreCase(listingItem.getContentType()), analyticsParam);
        if (isNewItem) {
            runOnView(view -> view.showSummary(position, String.valueOf(currentCount), String.valueOf(maxCount), wishlist));
            interactor.saveItemIds(Collections.singletonList(listingItem.getCode()));
        }
    }

    /**
     * Runs only when the fetched list does not contain the product. In that case the product is
     * dropped from a non-empty local snapshot and shown as unsaved.
     */
    private void onWishlistLoaded(List<MyListItemOfflineModel> myListItems) {
        if (myListItems != null && product != null
                && !Stream.of(myListItems).filter(item -> item.getProduct().getCode().contentEquals(product.getCode())).findFirst().isPresent()) {
            MyListManager manager = myListManager;
            if (manager != null && manager.sortEntries().size() > 0) {
                myListManager.removeProductByCode(product.getCode());
            }
            product.setSaved(false);
            runOnView(view -> view.setFavoriteState(product.isSaved(), false));
        }
    }

    private void onProductConfigError(String productCode, Throwable throwable) {
        showBanner = false;
        loadProduct(productCode);
    }

    /**
     * Works on a fresh manager built from the fetched lists rather than the myListManager field.
     * The item is added or removed, and the result is written offline before onBasketItemAdded
     * runs.
     */
    private void onMyListCreated(boolean isNewItem,
                                 ProductCellItem listingItem,
                                 String wishlist,
                                 int position,
                                 int currentCount,
                                 int maxCount,
                                 List<MyListItemOfflineModel> myListItems) {
        MyListManager manager = new MyListManager();
        manager.replaceEntries(myListItems);
        if (isNewItem) {
            manager.addProductIfAbsent(listingItem);
        } else {
            manager.removeProductByCode(listingItem.getCode());
        }
        interactor.addToWishlistOffline(manager, () -> onBasketItemAdded(wishlist, listingItem, position, isNewItem, currentCount, maxCount), Timber::d);
    }

    /**
     * The paired cell is set to the negation of the old value before the listing item flips, so
     * both end with the same saved state.
     */
    private void toggleWishlistItem(ProductCellItem listingItem,
                                    @Nullable ProductCellItem pairedItem,
                                    boolean isNewItem,
                                    int position,
                                    int maxCount,
                                    int currentCount,
                                    String wishlist) {
        if (pairedItem != null) {
            pairedItem.setSaved(!listingItem.isSaved());
        }
        listingItem.setSaved(!listingItem.isSaved());
        interactor.loadMyLists(false, myListItems -> onMyListCreated(isNewItem, listingItem, wishlist, position, currentCount, maxCount, myListItems), Timber::d);
    }

    /**
     * Lists the chosen offer's variant names and disables add-to-basket until a variant is picked.
     */
    private void showMabeList(ProductDetailsView view) {
        view.setAddToBasketEnabled(false);
        view.showExtras(Stream.of(mabeDetail.getVariants()).map(MabeDetail::getName).toList());
        view.setEnabled(true);
    }

    /**
     * Without a login the switch is unticked at once; with a login both reminders are saved.
     */
    void refreshMabeData(boolean isMabe) {
        setOnLoginCancelled(() -> runOnView(view -> view.setNotifyChecked(false)));
        runWhenEnabled(() -> onMabeDataRefreshed(isMabe));
    }

    /**
     * diff is taken before the quantity is overwritten. For example, an old quantity of 4 and a
     * returned 2 give a diff of 2, which goes to the decrease analytics.
     */
    private void onBasketItemUpdated(ProductCellItem listingItem,
                                     boolean isIncrease,
                                     String myList,
                                     int position,
                                     CartEntryResult cartItem) {
        if (isFinalCart(cartItem, false)) {
            listingItem.setHasStock(false);
        } else {
            updateButtonState(listingItem, cartItem.getQuantity(), isIncrease);
            if (listingItem.getAvailableStock() == cartItem.getQuantity()) {
                listingItem.setHasStock(false);
            }
            if ("mbox".equals(myList)) {
                runOnView(view -> view.showListingItem(listingItem, position));
            }
            int diff = listingItem.getQuantity() - cartItem.getQuantity();
            if (isIncrease) {
                renderer.showPromotion(listingItem.getCode(),
                        listingItem.getPrice(),
                        1,
                        "",
                        basketQuantity <= 1,
                        Collections.emptyList(),
                        myList.equals("mbox") ? analyticsParam : "");
            } else {
                renderer.showPriceInfo(listingItem.getCode(),
                        listingItem.getPrice(),
                        "",
                        Collections.emptyList(),
                        diff,
                        listingItem.getQuantity(),
                        myList.equals("mbox") ? analyticsParam : "");
            }
            listingItem.setQuantity(cartItem.getQuantity());
        }
        runOnView(BaseView::hideOverlay);
    }

    /**
     * One message text, compared case-insensitively, leads to the preference dialog; any other
     * error leads to the generic dialog.
     */
    private void onBasketError(Throwable throwable) {
        if (throwable.getMessage() != null && throwable.getMessage()
                .equalsIgnoreCase("No Firebase Token available")) {
            runOnView(ProductDetailsView::showPreferenceDialogError);
        } else {
            runOnView(BaseView::showErrorDialog);
        }
    }

    /**
     * Flips both pending flags together.
     */
    private void onAllRemindersUpdated() {
        pendingWishlist ^= true;
        pendingFavourite ^= true;
    }

    /**
     * hasVariantStock is recomputed from the remaining lines. When the list becomes empty the
     * loading and quantity views are hidden. A pending stock-variant decrease triggers a full
     * product reload.
     */
    private void removeVariant(int deletePosition) {
        variantList.remove(deletePosition);
        hasVariantStock = Stream.of(variantList).anyMatch(ProductInBasketViewModel::isUnavailable);
        runOnView(view -> view.setScrollPosition(deletePosition));
        withViewIf(CollectionUtils.isNullOrEmpty(variantList), view -> {
            view.setLoadingState(false);
            view.setQuantityVisible(false);
        });
        if (previousQuantity > 0) {
            loadProductById(product.getCode(), sessionTag);
        }
    }

    /**
     * A toggle that already matches the confirmed state is ignored. Without a login the switch is
     * reset to off and runWhenEnabled handles the request.
     */
    private void updateFlags(boolean isWishlist, boolean flag) {
        if (isWishlist && flag == pendingWishlist || !isWishlist && flag == pendingFavourite) {
            return;
        }
        setOnLoginCancelled(() -> resetReminder(isWishlist));
        runWhenEnabled(() -> updateFavourite(isWishlist, flag));
    }

    /**
     * Reads the first offer, so product.getOffers() must not be empty here; the one caller invokes
     * it only when offers exist.
     */
    void showMabeDetailList(ProductDetailsView view) {
        view.showExtras(mapMabeNames(product.getOffers().get(0).getVariants()));
        view.setEnabled(false);
    }

    /**
     * The combined notify switch goes back to on only when both reminders were on.
     */
    void onWishlistError(Throwable throwable) {
        runOnView(view -> view.setNotifyChecked(pendingWishlist && pendingFavourite));
        handleError(throwable);
        runOnView(BaseView::hideOverlay);
    }

    private void bindMinMax(ProductDetailsView detailsView) {
        detailsView.setMinMax(product.getMinOrderQuantity(), product.getMaxOrderQuantity());
    }

    /**
     * An entry counts as the basket when its code equals the basket tab's key.
     */
    private static boolean isBasketConfig(ConfigurationDetails config) {
        if (config.getCode().contentEquals(NavigationTab.BASKET.getKey())) {
            return true;
        }
        return false;
    }

    /**
     * The line's case size becomes the minimum unless stock variants exist, in which case it is 1.
     * A decrease on a stock variant first stores the current quantity and code so that setVariants
     * can check the line after the reload.
     */
    private void applyVariantSelection(int position, boolean isIncrease, int quantity, boolean isManualEntry, boolean fromDialog) {
        ProductInBasketViewModel variant = variantList.get(position);
        minQuantity = variant.getMinOrderQuantity();
        if (hasVariantStock) {
            minQuantity = 1;
        }
        if (variant.isUnavailable() && !isIncrease) {
            previousQuantity = product.getQuantity();
            previousCode = product.getCode();
            // Everything except digits, dots and commas is stripped from the price text before it
            // goes to the renderer.
            renderer.showVariantState(String.valueOf(product.getPriceInfo())
                    .replaceAll("[^0123456789.,]", ""));
        }
        runOnView(view -> view.showProgress(position, minQuantity));
        submitCartRequest(variant.getProductId(),
                variant.getAdditionalServices(),
                quantity,
                isManualEntry,
                cartItem -> handleVariantCart(position, isIncrease, quantity, isManualEntry, variant, cartItem, fromDialog),
                variant.isUnavailable(),
                variant.getUnit());
    }

    /**
     * When the page result allows it, the item is added and the rate-app prompt may appear. A
     * failure falls back to the online toggle path.
     */
    private void onWishlistSaved(ProductCellItem listingItem, @Nullable ProductCellItem pairedItem, int position, String wishlist, MyListResult wishlistResult) {
        if (wishlistResult.isSuccessful()) {
            attemptRateAppAfterSave();
            toggleWishlistItem(listingItem, pairedItem, true, position, wishlistResult.getMaxCount(), wishlistResult.getSavedCount(), wishlist);
        } else {
            toggleSavedListingItemWhenLoggedIn(listingItem, pairedItem, position, wishlist);
        }
    }

    /**
     * The basket model is not read; only the low-stock check can change the product here.
     */
    private void onBasketChanged(@NonNull BasketViewModel basket) {
        if (isLowStock() && !hasVariantStock) {
            product.setMainImage(StockStatus.SOLD_OUT);
        }
    }

    /**
     * Both reminder types get the same value, and both pending flags are set only on success.
     */
    private void onMabeDataRefreshed(boolean isMabe) {
        renderer.setFavorite(product.getCode(), isMabe);
        renderer.setOfflineReminder(product.getCode(), isMabe);
        runOnView(BaseView::showOverlay);
        interactor.saveReminder(product.getCode(), isMabe, () -> {
            pendingWishlist = isMabe;
            pendingFavourite = isMabe;
        }, error -> onWishlistError(error), () -> runOnView(BaseView::hideOverlay));
    }

    /**
     * The selected offer or variant code is sent with no add-ons. The case size is the minimum
     * unless stock variants exist.
     */
    private void applyProductQuantity(boolean isIncrease, int quantity, boolean isManualEntry) {
        minQuantity = product.getMinOrderQuantity();
        if (hasVariantStock) {
            minQuantity = 1;
        }
        runOnView(view -> view.setMinimumOrder(minQuantity));
        submitProductCartRequest(buildSelectedCode(mabeDetail, selectedDetail, product), quantity, isManualEntry, cartItem -> handleProductCart(isIncrease, quantity, isManualEntry, cartItem), false, "");
    }

    /**
     * When the product is saved and the list is at or over its maximum, the counts are shown. The
     * offline snapshot is then written and syncSaved runs after it.
     */
    private void refreshMyListGroups(int currentCount, int maxCount) {
        if (product.isSaved()) {
            if (maxCount <= currentCount) {
                runOnView(view -> view.showLink(String.valueOf(currentCount), String.valueOf(maxCount)));
            }
            attemptRateAppAfterSave();
        }
        runOnView(view -> view.setFavoriteState(product.isSaved(), true));
        interactor.addToWishlistOffline(myListManager, () -> syncSaved(), error -> { });
        runOnView(ProductDetailsView::refreshView);
    }

    /**
     * difference is the old product quantity minus the returned one. For example, 6 reduced to 4
     * gives 2, passed to the decrease analytics.
     */
    private void applyProductCartResult(boolean isIncrease, boolean isManualEntry, CartEntryResult cartItem) {
        if (isManualEntry && (cartItem.getQuantity() >= product.getMaxOrderQuantity() || cartItem.getQuantity() >= product.getMinimumQuantity())) {
            runOnView(ProductDetailsView::showMaxStockWarning);
        }
        if (cartItem.getQuantity() <= product.getMinOrderQuantity() && product.getMinOrderQuantity() > 1 && isIncrease && !hasVariantStock) {
            runOnView(ProductDetailsView::navigateBack);
        }
        if (product.getMinimumQuantity() == cartItem.getQuantity()) {
            product.setHasStock(false);
        }
        int difference = product.getQuantity() - cartItem.getQuantity();
        product.setQuantity(cartItem.getQuantity());
        refreshBasketButton();
        trackBasketChange(isIncrease, difference);
        if (isIncrease && product.getQuantity() > 0 && product.getQuantity() < product.getMinOrderQuantity() && !hasVariantStock) {
            runOnView(view -> view.showCaseConditionMessage(product.getMinOrderQuantity()));
        }
        if (product.getQuantity() >= product.getMaxOrderQuantity()) {
            runOnView(ProductDetailsView::showMaxStockWarning);
        }
        // Stock is re-enabled either after a decrease with stock variants that reaches at most a
        // distinct minimum quantity, or without stock variants while the quantity is below a
        // minimum that exceeds the case size.
        if (!isIncrease && product.getMinimumQuantity() > 0 && hasVariantStock && product.getMinimumQuantity() != product.getMinOrderQuantity() && product.getQuantity() <= product.getMinimumQuantity()
                || !hasVariantStock && product.getQuantity() < product.getMinimumQuantity() && product.getMinOrderQuantity() < product.getMinimumQuantity()) {
            product.setHasStock(true);
        }
    }

    /**
     * Copies the newer line's values onto an existing equal line so the list keeps the same
     * object. Stock turns off when the copied quantity equals the stocked amount.
     */
    private static void copyVariantState(ProductInBasketViewModel source, ProductInBasketViewModel target) {
        target.setQuantity(source.getQuantity());
        if (target.getStockedAmount() == target.getQuantity()) {
            target.setHasStock(false);
        }
        target.setTotalPrice(source.getTotalPrice());
        target.setPrice(source.getPrice());
        target.setOrderThreshold(source.getOrderThreshold());
    }

    /**
     * The view is interactive only for products with an add button that are not delayed. The long
     * condition blocks one further case, where every listed flag is set and the given stock is out
     * of stock.
     */
    private void updateStoreAvailability(StockInfo stockInfo) {
        boolean outOfStockEverywhere = product.isHighlighted() && product.isLimitedStock() && product.isOnline() && product.isInStore()
                && product.isShowSpectrum() && stockInfo.status() == StockInfo.StockStatus.OUT_OF_STOCK;
        runOnView(view -> view.setInteractive(product.isShowAddButton() && !product.isProductDelayed() && !outOfStockEverywhere));
    }

    /**
     * Online toggle success for a list cell. Both cells take the new state, and the stock message
     * and id storage apply only to a saved item.
     */
    private void onWishlistResult(ProductCellItem listingItem, @Nullable ProductCellItem pairedItem, int position, String wishlist) {
        listingItem.setSaved(!listingItem.isSaved());
        if (pairedItem != null) {
            pairedItem.setSaved(listingItem.isSaved());
        }
        if (listingItem.isSaved()) {
            runOnView(view -> view.showStockMessage(position, wishlist));
        }
        if ("mbox".equals(wishlist)) {
            runOnView(view -> view.showListingItem(listingItem, position));
        }
        renderer.showNoticeAnalytics(listingItem.getCode(), listingItem.isSaved(), ContentType.PRODUCT.toString().equalsIgnoreCase(listingItem.getContentType()), analyticsParam);
        if (listingItem.isSaved()) {
            interactor.saveItemIds(Collections.singletonList(listingItem.getCode()));
        }
    }

    /**
     * availability keeps its previous value, null at first, when the product is neither online nor
     * in store. The screen switches to CONTENT right away when isSynced() is true; otherwise it
     * waits for the local list items to load.
     */
    private void onProductLoaded(@NonNull ProductDetailsViewModel product) {
        this.product = product;
        if (product.isOnline() && !product.isInStore()) {
            availability = "OnlineOnly";
        } else if (!product.isOnline() && product.isInStore()) {
            availability = "InStoreOnly";
        } else if (product.isOnline() && product.isInStore()) {
            availability = "Online and InStore";
        }
        // Basket lines are loaded only when the banner conditions from applyBasketPreload held.
        if (showBanner) {
            loadFacetsForCode(this.product.getCode());
        }
        this.product.setMultiLanguage(isMultiLanguage);
        runOnView(view -> view.showCatalogItem(this.product));
        showRegionalLabel(product);
        withViewIf(product.isDiscontinued(), ProductDetailsView::showDiscontinued);
        productName = this.product.getName();
        loadStoreFinderConfig();
        showSubtitleIfPresent(product);
        withViewIf(CollectionUtils.isNotEmpty(this.product.getBadges()),
                view -> view.showBadgesVertical(this.product.getBadges()));
        loadProductConfig();
        interactor.fetchConfiguration("", config -> onConfigLoaded(product, config), Timber::d);
        // The tile request needs the carousel name from the configuration; without it, no carousel
        // tile is requested.
        if (!analyticsParam.isEmpty()) {
            runOnView(ProductDetailsView::hideLoading);
            requestMboxTile(analyticsParam, searchCallback, isRatingEnabled, storeId, productCode);
        }
        trackProductView();
        showProductSections();
        loadProductSize();
        if (!isSynced()) {
            loadWishlistItems();
        } else {
            runOnView(view -> view.showLoadingState(BasePresenter.LoadingState.CONTENT));
        }
    }

    /**
     * The in-app review is requested, and the listing cleared, only when the trigger answers
     * DISPLAY_RATE_APP_DIALOG; any other result does nothing.
     */
    private void attemptRateAppAfterSave() {
        Long lastPromptTime = updateId = interactor.getListId();
        RateAppTrigger.RateAppResult result = rateAppTrigger.attemptToDisplayRateApp(rateAppEntity, lastPromptTime, listId,
                RateAppTrigger.RateFeature.PRODUCT_FAV);
        switch (result) {
            case DISPLAY_RATE_APP_DIALOG:
                runOnView(ProductDetailsView::requestInAppReview);
                interactor.clearListing();
                break;
            default:
                break;
        }
    }

    /**
     * Analytics gets null as the availability because no product was loaded.
     */
    private void showEmptyState(String productCode) {
        runOnView(view -> view.showLoadingState(BasePresenter.LoadingState.EMPTY));
        renderer.showProductInfo(productCode, null, localeTag, sessionTag);
    }

    /**
     * New lines go to the front. Adding to an empty list first turns on the loading and quantity
     * views.
     */
    private void addNewVariant(List<ProductInBasketViewModel> variantList, ProductInBasketViewModel newVariant) {
        if (CollectionUtils.isNullOrEmpty(variantList)) {
            runOnView(view -> view.setLoadingState(true));
            runOnView(view -> view.setQuantityVisible(product.isQuantitySet()));
        }
        variantList.add(0, newVariant);
    }

    /**
     * Each section is sent only when its list has entries. Service lists and the min/max range are
     * always bound.
     */
    private void showProductSections() {
        withViewIf(CollectionUtils.isNotEmpty(product.getIngredients()), view -> view.showChips(product.getIngredients()));
        withViewIf(CollectionUtils.isNotEmpty(product.getAllergens()), view -> view.showFeatures(product.getAllergens()));
        withViewIf(CollectionUtils.isNotEmpty(product.getWarnings()), view -> view.showChips(product.getWarnings()));
        withViewIf(CollectionUtils.isNotEmpty(product.getTags()), view -> view.showNotes(product.getTags()));
        runOnView(view -> view.showServiceLists(product.getImages(), product.getLabels(), product.getExtras()));
        runOnView(this::bindMinMax);
    }

    private void toggleSavedListingItem(ProductCellItem listingItem, @Nullable ProductCellItem pairedItem, int position, String wishlist) {
        runOnView(BaseView::showOverlay);
        // Requests the opposite of the cell's current saved state; onWishlistResult flips the cell
        // only after success.
        interactor.searchListing(listingItem.getCode(),
                listingItem.getContentType(),
                !listingItem.isSaved(),
                listingItem,
                () -> onWishlistResult(listingItem, pairedItem, position, wishlist),
                error -> handleError(error),
                () -> runOnView(BaseView::hideOverlay));
    }

    /**
     * This path is used when isSynced() is false. An unsaved item needs free capacity first, while
     * removal needs none, hence the zero counts.
     */
    private void toggleSavedItem(ProductCellItem listingItem, @Nullable ProductCellItem pairedItem, int position, String wishlist) {
        runOnView(BaseView::showOverlay);
        if (!listingItem.isSaved()) {
            interactor.loadListPage(1, result -> onWishlistSaved(listingItem, pairedItem, position, wishlist, result), Timber::d);
        } else {
            toggleWishlistItem(listingItem, pairedItem, false, position, 0, 0, wishlist);
        }
        // The overlay is hidden right after the list request starts, without waiting for its
        // result.
        runOnView(BaseView::hideOverlay);
    }

    /**
     * Only the switch for the given reminder type is unticked.
     */
    private void resetReminder(boolean isWishlist) {
        runOnView(view -> {
            if (isWishlist) {
                view.setDropShipChecked(false);
            } else {
                view.setSpecialBuyChecked(false);
            }
        });
    }

    private void setVariants(List<ProductInBasketViewModel> variants, boolean scrolledToBottom) {
        this.variantList.clear();
        variantsCopy.clear();
        boolean hasStockVariant = Stream.of(variants).anyMatch(ProductInBasketViewModel::isUnavailable);
        // With the flag set and no stock variants, the product quantity comes from the line whose
        // id equals the product code. For example, lines A:2 and P:3 for product P give 3. The
        // incoming list then becomes variantList.
        if (scrolledToBottom && !hasStockVariant) {
            for (int i = 0; i < variants.size(); i++) {
                if (variants.get(i).getProductId().contentEquals(product.getCode())) {
                    product.setQuantity(variants.get(i).getQuantity());
                }
            }
            refreshBasketButton();
            this.variantList = variants;
        } else {
            // Otherwise the quantities of all lines are summed, so the same lines A:2 and P:3 give
            // 5. Stock turns off when that sum reaches the minimum quantity.
            int fullQuantity = Stream.of(variants).reduce(0, (sum, variant) -> sum + variant.getQuantity());
            product.setQuantity(fullQuantity);
            if (fullQuantity >= product.getMinimumQuantity()) {
                product.setHasStock(false);
            }
            refreshBasketButton();
        }
        updateVariantList(variants, hasStockVariant);
        if (previousQuantity > 0) {
            // Checks the reloaded line for the stored code against the quantity stored before the
            // decrease, then clears the pending marker.
            onOptionsSelected(Stream.of(variants).filter(variant -> variant.getProductId().contentEquals(previousCode)).toList());
            previousQuantity = -1;
            previousCode = null;
        }
        runOnView(view -> view.showLoadingState(BasePresenter.LoadingState.CONTENT));
        runOnView(BaseView::hideOverlay);
    }

    /**
     * Stock variants make the minimum 1 and keep only their lines. For example, a product quantity
     * of 7 with stock-variant lines summing to 3 and a minimum quantity of 5 gives |7-3| = 4,
     * which is below 5, so hasStock stays true.
     */
    private void updateVariantList(List<ProductInBasketViewModel> variants, boolean hasStockVariant) {
        if (hasStockVariant) {
            hasVariantStock = true;
            variantsCopy.addAll(Stream.of(variants).filter(ProductInBasketViewModel::isUnavailable).toList());
            variantList.addAll(variantsCopy);
            int productQuantitySum = Stream.of(variantsCopy).mapToInt(ProductInBasketViewModel::getQuantity).sum();
            if (product.getMinimumQuantity() > 0) {
                if (Math.abs(product.getQuantity() - productQuantitySum) >= product.getMinimumQuantity()) {
                    product.setHasStock(false);
                } else {
                    product.setHasStock(true);
                }
            } else {
                product.setHasStock(false);
            }
            runOnView(view -> view.updateMinimumOrder(1));
            // available quantity minus the quantity already held by stock variants
            int variantQuantitySum = Stream.of(variants).reduce(0, (sum, variant) -> sum + variant.getQuantity());
            product.setQuantity(Math.abs(variantQuantitySum - productQuantitySum));
            if (isLowStock()) {
                product.setMainImage(StockStatus.LOW_STOCK);
            }
        } else {
            runOnView(view -> view.updateMinimumOrder(product.getMinOrderQuantity()));
            hasVariantStock = false;
            if (isLowStock()) {
                product.setMainImage(StockStatus.SOLD_OUT);
            }
        }
        // Every line is stamped with the basket total and the cap before the view receives the
        // list.
        Stream.of(variantList).forEach(variant -> prepareVariant(variant));
        runOnView(view -> view.showBasketItems(variantList));
        runOnView(view -> view.setLoadingState(variantList.size() > 0));
        if (product.getQuantity() > 0) {
            // A positive product quantity expands the big button only when there are no basket
            // lines.
            runOnView(view -> view.setBasketButtonExpanded(variantList.size() == 0));
        }
        runOnView(view -> view.setQuantityVisible(variantList.size() > 0 && product.isQuantitySet()));
        if (product.isQuantitySet()) {
            runOnView(view -> view.updateQuantityRange(getTotalBasketCount(), product.getCurrentQuantity()));
        }
    }

    /**
     * The notify switch is ticked only for products that are both online and in store.
     */
    private void onReminderStateLoaded(Boolean isSet) {
        pendingWishlist = isSet;
        runOnView(view -> view.setNotifyChecked(isSet && product.isInStore() && product.isOnline()));
    }

    /**
     * Every line gets the current basket total as its stocked amount and the product's quantity
     * cap as its threshold.
     */
    private void prepareVariant(ProductInBasketViewModel newVariant) {
        newVariant.setStockedAmount(getTotalBasketCount());
        newVariant.setOrderThreshold(product.getCurrentQuantity());
    }

    /**
     * Called only on success, so the confirmed flag flips to follow the switch the user changed.
     */
    private void onFavouriteSuccess(boolean isWishlist) {
        if (isWishlist) {
            pendingWishlist ^= true;
        } else {
            pendingFavourite ^= true;
        }
    }

    /**
     * True when the change added nothing: the cart line of the result is handled as in every
     * screen, see handleCartLineUpdate.
     */
    private boolean isFinalCart(CartEntryResult cartItem, boolean isManualEntry) {
        return handleCartLineUpdate(cartItem.getLine(), isManualEntry);
    }

    private boolean isQuantityMatching(CartEntryResult cartItem) {
        // Returns true when a limit case has already been handled. For example, with minQuantity 3
        // and a returned quantity of 2, the page navigates back and re-enables stock. Reaching the
        // quantity cap or the maximum order quantity shows a warning instead.
        int quantity = cartItem.getQuantity();
        int minimum = minQuantity;
        if (quantity <= minimum) {
            if (minimum > 1) {
                runOnView(ProductDetailsView::navigateBack);
            }
            product.setHasStock(true);
            return true;
        }
        if (product.isQuantitySet() && cartItem.getQuantity() >= product.getCurrentQuantity()) {
            runOnView(ProductDetailsView::showMaxStockWarning);
            return true;
        }
        if (cartItem.getQuantity() >= product.getMaxOrderQuantity()) {
            runOnView(ProductDetailsView::showMaxStockWarning);
            return true;
        }
        return false;
    }

    /**
     * When no product is loaded yet this loads it from productCode; otherwise it fetches the
     * consent to ratings for the rating section.
     */
    public void loadProductSize() {
        if (product == null) {
            loadProduct(productCode);
        } else {
            interactor.getNotificationPermission(ratingsAllowed -> onRatingLoaded(ratingsAllowed), Timber::d);
        }
    }

    /**
     * The cell's quantity moves by one step from its case size in the given direction, and the
     * result goes to onBasketItemUpdated.
     */
    public void onVariantSelected(int position, boolean isIncrease, String shoppingList) {
        ProductCellItem listingItem = findCellItem(position, shoppingList);
        if (listingItem != null) {
            int newQuantity = FacetUtils.compareWithDirection(listingItem.getQuantity(),
                    listingItem.getMinOrderQuantity(), isIncrease);
            submitProductCartRequest(listingItem.getCode(), newQuantity, false, cartItem -> onBasketItemUpdated(listingItem, isIncrease, shoppingList, position, cartItem), false, "");
        }
    }

    /**
     * Only used when not synced. Errors are dropped without any view change.
     */
    public void loadWishlist() {
        if (!isSynced()) {
            interactor.getFavouriteList(myListItems -> onWishlistLoaded(myListItems), error -> { });
        }
    }

    public void onItemSelected(int selection, String listName) {
        ProductCellItem listItem = findCellItem(selection, listName);
        if (listItem != null) {
            runOnView(view -> view.openProductDetails(listItem.getCode(), analyticsParam));
        }
    }

    /**
     * pairedItem is the same product in the other list, so both cells show the same saved state.
     */
    public void onCellSelected(int selection, String wishlist) {
        ProductCellItem listingItem = findCellItem(selection, wishlist);
        if (listingItem != null) {
            ProductCellItem pairedItem = findLinkedItem(listingItem.getCode(), wishlist);
            if (isSynced()) {
                toggleSavedListingItemWhenLoggedIn(listingItem, pairedItem, selection, wishlist);
            } else {
                toggleSavedItem(listingItem, pairedItem, selection, wishlist);
            }
        }
    }

    /**
     * Does nothing before a product has loaded; the path depends on isSynced().
     */
    public void onSaveClicked() {
        if (product != null) {
            if (isSynced()) {
                toggleSavedWhenLoggedIn();
            } else {
                loadMyListGroupsForSave();
            }
        }
    }

    /**
     * position indexes the variants of the chosen offer. That variant's range, price, images,
     * stock and badges replace the offer's values on the page.
     */
    public void onFocusLost(int position) {
        if (!skipFirstVariant) {
            skipFirstVariant = true;
            return;
        }
        MabeDetail currentDetail = this.mabeDetail;
        if (currentDetail == null) {
            return;
        }
        if ((selectedDetail = currentDetail.getVariants().get(position)) != null) {
            runOnView(view -> view.setMinMax(selectedDetail.getMinQuantity(), selectedDetail.getMaxQuantity()));
            product.setPriceInfo(selectedDetail.getProduct());
            runOnView(view -> view.showProductSummary(selectedDetail.getProduct()));
        }
        updateOutOfStockState(true);
        product.setMainImage(selectedDetail.getPricing());
        updateStoreAvailability(selectedDetail.getStock());
        runOnView(view -> view.showBundles(selectedDetail.getImages(), false));
        if (!product.getVariants().isEmpty()) {
            loadMabeSelections(true);
        }
        runOnView(view -> view.showSubtitle(product.getPriceLabel()));
        // Batch-only products are enabled first; updateAddToBasketState then applies the sold-out
        // and cap checks.
        withViewIf(product.isBatchOnly(), view -> view.setAddToBasketEnabled(true));
        updateAddToBasketState(selectedDetail.getPricing());
        updateStockStatus(selectedDetail.getStock(), selectedDetail.getMinQuantity(), selectedDetail.getStep());
        showBadges(selectedDetail, product.isShouldDisplayRating());
    }

    public void onSettingsClicked() {
        renderer.trackSettingsClicked();
        runOnView(view -> view.showIngredients(product.getSecondaryLabel()));
    }

    public void onHomeClicked() {
        runOnView(BaseView::showOverlay);
        // The overlay is shown in both branches.
        if (product != null) {
            runOnView(view -> view.showNotice(product.getName(), product.getSubtitle(), product.isHighlighted(), product.getFormattedOnSaleDateFrom()));
        } else {
            runOnView(BaseView::showErrorDialog);
        }
    }

    public void onStoreSelected(String title) {
        // The store search gets the same code and title priority: chosen variant, then offer, then
        // product.
        String selectedCode = buildSelectedCode(mabeDetail, selectedDetail, product);
        String selectedTitle = buildTitle(mabeDetail, selectedDetail, product);
        runOnView(view -> view.openStoreSearch(true, selectedCode, selectedTitle, false, title));
        renderer.trackButtonClicked("store_selector_button");
    }

    public void onDetailsSelected() {
        // Reads the first promo label, so an enabled product must have at least one.
        if (product.isEnabled()) {
            runOnView(view -> view.showTags(product.getPromoLabels()));
            renderer.trackLeafletOpened(product.getPromoLabels().get(0));
        }
    }

    /**
     * "static" selects the carousel items, anything else productListItems. Returns null when the
     * chosen list is empty. index must be within the list, and its items must be
     * ProductCellItem.
     */
    public ProductCellItem findCellItem(int index, String wishlist) {
        if ("static".equals(wishlist)) {
            if (product == null || !CollectionUtils.isNotEmpty(product.getCarousel().getItems())) {
                return null;
            }
        } else if (!CollectionUtils.isNotEmpty(productListItems)) {
            return null;
        }
        List<? extends ProductListItem> items;
        if ("static".equals(wishlist)) {
            items = product.getCarousel().getItems();
        } else {
            items = productListItems;
        }
        if (items.size() > 0) {
            // The cast needs every item to be a ProductCellItem, and index must be within the
            // list.
            return (ProductCellItem) items.get(index);
        }
        return null;
    }

    /**
     * Priority is chosen variant slug, then offer slug, then product code, with "" when all are
     * null.
     */
    public String buildSelectedCode(MabeDetail mabeDetail, MabeDetail selectedDetail, ProductDetailsViewModel product) {
        if (selectedDetail != null) {
            return selectedDetail.getSlug();
        }
        if (mabeDetail != null) {
            return mabeDetail.getSlug();
        }
        if (product != null) {
            return product.getCode();
        }
        return "";
    }

    public void onAddDetailClicked() {
        String url = optionsUrl;
        // Every %s in the URL is replaced with the selected code. A null URL, or one without %s,
        // is passed on unchanged.
        String optionUrl = url != null && url.contains("%s") ? url.replace("%s", buildSelectedCode(mabeDetail, selectedDetail, product)) : url;
        boolean hasOptions = product.getBanner() != null;
        withViewIf(hasOptions, view -> view.showBannerInfo(product.getBanner(), optionUrl));
    }

    /**
     * A warning appears when the reloaded code has no line, or when its single line holds more
     * than the quantity stored before the decrease.
     */
    public void onOptionsSelected(List<ProductInBasketViewModel> variantBasket) {
        if (variantBasket.size() == 0) {
            runOnView(ProductDetailsView::showMaxStockWarning);
        } else if (variantBasket.size() == 1 && variantBasket.get(0).getQuantity() > previousQuantity) {
            runOnView(ProductDetailsView::showMaxStockWarning);
        }
    }

    /**
     * The step and minimum come from the chosen variant, then the offer, then the product;
     * singleStep forces the minimum to 1. A basket line matching the code, compared
     * case-insensitively, supplies the starting quantity before one step up.
     */
    public int computeQuantity(MabeDetail mabeDetail, MabeDetail selectedDetail, boolean singleStep) {
        int quantity;
        String mabeCode;
        if (mabeDetail != null) {
            minQuantity = mabeDetail.getMinQuantity();
            quantity = mabeDetail.getStep();
            mabeCode = mabeDetail.getSlug();
            if (selectedDetail != null) {
                minQuantity = selectedDetail.getMinQuantity();
                quantity = selectedDetail.getStep();
                mabeCode = selectedDetail.getSlug();
            }
        } else {
            minQuantity = product.getMinOrderQuantity();
            quantity = product.getQuantity();
            mabeCode = product.getCode();
        }
        if (singleStep) {
            minQuantity = 1;
        }
        runOnView(view -> view.setMinimumOrder(minQuantity));
        if (CollectionUtils.isNotEmpty(variantList)) {
            String substitute = mabeCode;
            List<ProductInBasketViewModel> basketVariants = Stream.of(variantList).filter(variant -> variant.getProductId().equalsIgnoreCase(substitute)).toList();
            if (basketVariants.size() > 0) {
                quantity = basketVariants.get(0).getQuantity();
            }
        }
        return FacetUtils.compareWithDirection(quantity, minQuantity, true);
    }

    /**
     * position must be a valid index into the product's add-on items.
     */
    public void setSelectedFlag(boolean selected, int position) {
        product.getVariants().get(position).setSelected(selected);
    }

    public void onMabeItemClicked(int position) {
        MabeItem item = product.getVariants().get(position);
        runOnView(view -> showMabeSelection(item, view));
    }

    /**
     * Every tap goes through scheduleQuantityUpdate except two cases: a quantity of 0, and a
     * decrease that sits exactly on a case size above 1. For example, with a minimum of 3 and
     * quantity 3, a decrease only updates the counter and sends nothing to the cart.
     */
    public void onQuantityChanged(boolean isIncrease, int quantity) {
        clickCount++;
        minQuantity = product.getMinOrderQuantity();
        if (hasVariantStock) {
            minQuantity = 1;
        }
        runOnView(view -> view.setMinimumOrder(minQuantity));
        quantityCount = FacetUtils.compareWithDirection(product.getQuantity(), minQuantity, isIncrease);
        if (product.getQuantity() != 0 && (!Boolean.FALSE.equals(isIncrease) || minQuantity <= 1 || product.getQuantity() != minQuantity)) {
            scheduleQuantityUpdate(clickCount, -1, product.getQuantity(), isIncrease, quantity);
        } else {
            runOnView(view -> view.updateCounter(-1, quantityCount, isIncrease));
        }
    }

    void showSpecialBuyState() {
        // Highlighted products show their sale dates and price label; others show their delivery
        // class.
        if (product.isHighlighted()) {
            runOnView(view -> view.showDeliveryAndReturns(product.getFormattedOnSaleDateFrom(), product.getFormattedOnSaleDateTo(), product.getPriceLabel()));
        } else {
            runOnView(view -> view.showDeliveryReturns(product.getDeliveryClass()));
        }
    }

    /**
     * True when any navigation entry in the configuration is the basket tab; a null configuration
     * or an empty list gives false.
     */
    public boolean isBasketEnabled(AppConfigurationModel config) {
        if (config != null) {
            List<ConfigurationDetails> configs = config.getNavigationModelsList();
            if (CollectionUtils.isNotEmpty(configs)) {
                List<ConfigurationDetails> items = Stream.of(configs).filter(detail -> isBasketConfig(detail)).toList();
                if (items != null && items.size() > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    public void onEnergyRatingSheetClicked() {
        // Nothing opens when the product or its sheet link is missing.
        if (product != null && !product.getEnergyRatingSheetLink().isEmpty()) {
            runOnView(view -> view.showDescription(product.getEnergyRatingSheetLink()));
        }
    }

    public void onListItemEnergySheetClicked(int position, String shoppingList) {
        ProductCellItem listItem = findCellItem(position, shoppingList);
        if (listItem != null && !listItem.getEnergyRatingSheetLink().isEmpty()) {
            runOnView(view -> view.showDescription(listItem.getEnergyRatingSheetLink()));
        }
    }

    public void onEnergyLabelClicked() {
        if (product != null && !product.getEnergyLabelImage().isEmpty()) {
            runOnView(view -> view.showCode(product.getEnergyLabelImage()));
        }
    }

    public void onListItemEnergyLabelClicked(int position, String shoppingList) {
        ProductCellItem listItem = findCellItem(position, shoppingList);
        if (listItem != null && !listItem.getEnergyLabelImage().isEmpty()) {
            runOnView(view -> view.showCode(listItem.getEnergyLabelImage()));
        }
    }

    /**
     * The eligibility flag needs a product that is both regional and new.
     */
    public void onRegionalSelected() {
        if (product != null) {
            boolean isEligible = product.isRegionalProduct() && product.isNewProduct();
            runOnView(view -> view.openStoreSearch(false, productCode, productName, isEligible, ""));
        }
    }

    /**
     * index selects from product.getOffers(); the chosen variant's price and stock status are
     * written onto the product.
     */
    public void onMabeSelectionClicked(int index) {
        if (!skipFirstSelection) {
            skipFirstSelection = true;
            return;
        }
        if ((mabeDetail = product.getOffers().get(index)) == null) {
            return;
        }
        runOnView(view -> view.setMinMax(mabeDetail.getMinQuantity(), mabeDetail.getMaxQuantity()));
        runOnView(view -> view.showBundles(mabeDetail.getImages(), false));
        product.setPriceInfo(mabeDetail.getProduct());
        runOnView(view -> view.showProductSummary(mabeDetail.getProduct()));
        product.setMainImage(mabeDetail.getPricing());
        // A sold-out offer switches the view to its empty state before the stock refresh.
        if (product.isProductSoldOut()) {
            runOnView(ProductDetailsView::showEmptyState);
        }
        refreshVariantStock();
        showBadges(mabeDetail, product.isShouldDisplayRating());
    }

    /**
     * This switch is the special-buy reminder, handled by updateFlags with isWishlist false.
     */
    public void onFavouriteToggled(boolean checked) {
        if (product != null && product.getCode() != null) {
            updateFlags(false, checked);
        }
    }

    public void onVariantQuantityChanged(int position, boolean isIncrease, int currentQuantity) {
        clickCount++;
        // position indexes variantList. Like the product handler, a decrease on a case size above
        // 1 only updates the counter.
        ProductInBasketViewModel variant = variantList.get(position);
        minQuantity = variant.getMinOrderQuantity();
        if (hasVariantStock) {
            minQuantity = 1;
        }
        if (variant.isUnavailable() && !isIncrease) {
            previousQuantity = product.getQuantity();
            previousCode = product.getCode();
        }
        runOnView(view -> view.showProgress(position, minQuantity));
        quantityCount = FacetUtils.compareWithDirection(variant.getQuantity(), minQuantity, isIncrease);
        if (Boolean.FALSE.equals(isIncrease) && minQuantity > 1 && variant.getQuantity() == minQuantity) {
            runOnView(view -> view.updateCounter(position, quantityCount, isIncrease));
        } else {
            scheduleQuantityUpdate(clickCount, position, variant.getQuantity(), isIncrease, currentQuantity);
        }
    }

    /**
     * ProductInBasketViewModel.equals decides whether the line already exists; an existing line
     * gets the new values, and a new one is put at the front.
     */
    public void addToList(ProductInBasketViewModel productInBasket, List<ProductInBasketViewModel> variantList) {
        Stream.of(variantList).filter(item -> item.equals(productInBasket)).findFirst()
                .ifPresentOrElse(item -> copyVariantState(productInBasket, item), () -> addNewVariant(variantList, productInBasket));
    }

    public void onItemQuantityChanged(int position, boolean isIncrease, int quantity, boolean isManualEntry, String myList) {
        ProductCellItem listingItem = findCellItem(position, myList);
        if (listingItem != null) {
            // The request is always sent as a manual entry, while the result handler receives the
            // caller's own isManualEntry flag.
            submitProductCartRequest(listingItem.getCode(), quantity, true, cartItem -> applyListingResult(isManualEntry, listingItem, quantity, isIncrease, cartItem), false, "");
        }
    }

    /**
     * Each switch appears only when at least one carousel item asks for it; a null carousel
     * changes nothing.
     */
    public void updateMbox(CarouselViewModel carousel) {
        if (carousel != null) {
            List<ProductListItem> specialBuyItems = Stream.of(carousel.getItems())
                    .filter(ProductListItem::shouldShowSpecialBuyAvailability)
                    .toList();
            List<ProductListItem> dropShipItems = Stream.of(carousel.getItems())
                    .filter(ProductListItem::shouldShowDropShipAvailability)
                    .toList();
            boolean hasSpecialBuy = !specialBuyItems.isEmpty();
            boolean hasDropShip = !dropShipItems.isEmpty();
            runOnView(view -> view.setSwitchesForProduct(hasSpecialBuy, hasDropShip));
        }
    }

    public void onAllRemindersToggled(boolean checked) {
        if (product != null) {
            refreshMabeData(checked);
        }
    }

    /**
     * Only the selected add-ons are sent. The quantity uses a minimum of 1 while stock variants
     * exist.
     */
    public void onAddToBasketClicked() {
        List<MabeItem> variants = Stream.of(product.getVariants()).filter(MabeItem::isSelected).toList();
        int quantity = computeQuantity(mabeDetail, selectedDetail, hasVariantStock);
        submitCartRequest(buildSelectedCode(mabeDetail, selectedDetail, product), variants, quantity, false, cartItem -> onFinalCart(variants, cartItem), false, "");
    }

    /**
     * This switch is the drop-ship (wishlist) reminder.
     */
    public void onWishlistToggled(boolean checked) {
        if (product != null && product.getCode() != null) {
            updateFlags(true, checked);
        }
    }

    public void onGalleryClicked(boolean showAll) {
        facetValues = new ArrayList<>();
        if (isMultiLanguage) {
            facetValues = product.getVariantCodes();
        }
        runOnView(view -> view.showDescriptionFragment(product.getSeoTitle(), product.getCode(), product.getOptions(), product.getBadges(), facetValues, showAll));
    }

    public void onLeafletClicked(int position, String leaflet) {
        runOnView(view -> view.showQuantity(position));
        renderer.trackLeafletOpened(leaflet);
    }

    public void attemptRateAppAfterShare() {
        // Same flow as attemptRateAppAfterSave, but reported as the SHARE feature.
        Long lastPromptTime = updateId = interactor.getListId();
        RateAppTrigger.RateAppResult result = rateAppTrigger.attemptToDisplayRateApp(rateAppEntity, lastPromptTime, listId,
                RateAppTrigger.RateFeature.SHARE);
        switch (result) {
            case DISPLAY_RATE_APP_DIALOG:
                runOnView(ProductDetailsView::requestInAppReview);
                interactor.clearListing();
                break;
            default:
                break;
        }
    }

    public void onTitleDetailsClicked() {
        if (product != null && product.getOptions() != null) {
            runOnView(this::showTagList);
        }
    }

    public void onVideoClicked() {
        // YouTube videos, compared case-insensitively, need tracking consent first;
        // hasVideoConsent blocks until the interactor answers.
        if (product.getVideoType().equalsIgnoreCase("YOUTUBE") && !hasVideoConsent()) {
            runOnView(ProductDetailsView::showConsentDialog);
        } else {
            withViewIf(product.hasVideo(), view -> view.showLabel(product.getVideoUrl(), product.getVideoType()));
        }
    }

    public void onReviewsClicked() {
        // Needs a rating summary, and the view is updated only once the interactor reports ready.
        if (product.getRatingSummary() == null) {
            return;
        }
        interactor.getNotificationPermission(ratingsAllowed -> interactor.runOnReady(() -> runOnView(view -> view.showPricing(ratingsAllowed, product.getCode(), product.getName(),
                product.getRatingSummary().getAverage(), product.getTotalStarRating()))), Timber::d);
    }

    /**
     * Stores the code and tag, and resets hasVariantStock before the configuration fetch, so a
     * reload starts without stock variants.
     */
    public void loadProductById(String productCode, String sessionTag) {
        if (productCode == null) {
            throw new IllegalArgumentException("productId must be provided");
        }
        this.productCode = productCode;
        this.sessionTag = sessionTag;
        hasVariantStock = false;
        interactor.fetchConfiguration("", config -> onProductConfigLoaded(productCode, config), error -> onProductConfigError(productCode, error));
    }

    private void checkTagConfig(AppConfigurationModel configuration) {
        if (configuration != null) {
            showProductClass(configuration);
        }
    }

    private void onSaveCancelled() {
        runOnView(ProductDetailsView::refreshView);
    }

    private static void clearMabeSelection(MabeItem mabeValue) {
        mabeValue.setSelected(false);
    }

    private List<String> mapMabeNames(List<MabeDetail> mabeDetails) {
        return Stream.of(mabeDetails).map(MabeDetail::getName).toList();
    }

    /**
     * Product-level cart requests carry no add-ons.
     */
    private void submitProductCartRequest(@NonNull String code, int quantity, boolean isManualEntry,
                                          @NonNull Consumer<CartEntryResult> action, boolean isStockVariant,
                                          String reference) {
        submitCartRequest(code, Collections.emptyList(), quantity, isManualEntry, action, isStockVariant, reference);
    }

    private void loadBasketCount() {
        interactor.getCartItemCount(count -> basketQuantity = count);
    }

    private void showProductClassFlags(@NonNull AppConfigurationModel configuration, ProductDetailsViewModel product) {
        runOnView(view -> view.showError(configuration.getDeliveryOptionEnabled(), product.isLimitedStock(), product.getSecondaryLabel()));
    }

    private void showProductClassRegion(@NonNull AppConfigurationModel configuration, ProductDetailsViewModel product) {
        runOnView(view -> view.showAdditionalServices(configuration.getProductCompareEnabled(), product.isLimitedStock(), product.getOptions()));
    }

    private void onVariantsError(Throwable throwable) {
        showError(throwable, () -> runOnView(view -> view.showLoadingState(BasePresenter.LoadingState.CONTENT)));
    }

    private void loadStoreFinderConfig() {
        interactor.fetchConfiguration("", config -> onStoreFinderConfigLoaded(config), error -> onConfigError(error));
    }

    /**
     * For example, a minimum quantity of 2 with a case size of 3 counts as low stock, and so does
     * 0 when the minimum is not set.
     */
    private boolean isLowStock() {
        return product.getMinimumQuantity() <= product.getMinOrderQuantity();
    }

    private boolean hasVideoConsent() {
        // blockingGet waits on the calling thread for the consent value.
        return interactor.isYoutubeTrackingEnabled().blockingGet();
    }

    private void onFavouriteCancelled() {
        runOnView(BaseView::hideOverlay);
    }

    private void loadMyListGroupsForSave() {
        interactor.loadMyLists(false, groups -> startOfferSaving(groups), Timber::d);
    }

    private void toggleSavedWhenLoggedIn() {
        runWhenEnabled(() -> toggleSaved());
    }

    private void onBasketLoadError(Throwable throwable) {
        showError(throwable, () -> runOnView(BaseView::showErrorDialog));
    }

    private void onProductLoadError(String productCode, Throwable error) {
        showError(error, () -> showEmptyState(productCode));
    }

    private static void showMabeSelection(MabeItem item, ProductDetailsView view) {
        view.showLink(item.getName(), item.getLabel());
    }

    private void toggleSavedListingItemWhenLoggedIn(ProductCellItem listingItem, @Nullable ProductCellItem pairedItem, int position, String wishlist) {
        runWhenEnabled(() -> toggleSavedListingItem(listingItem, pairedItem, position, wishlist));
    }

    private void loadWishlistItems() {
        // The screen is switched to CONTENT even when the fetch fails, so it does not stay in the
        // loading state.
        interactor.getFavouriteList(myListItems -> onWishlistItemsLoaded(myListItems),
                error -> runOnView(view -> view.showLoadingState(BasePresenter.LoadingState.CONTENT)));
    }

    private void onReminderStateError(Throwable throwable) {
        runOnView(view -> view.setNotifyChecked(false));
    }

    public void onMyListViewRefresh() {
        runOnView(ProductDetailsView::onOpenRefresh);
    }

    public void refreshBasketCount() {
        loadBasketCount();
    }

    public void onWriteReviewClicked() {
        interactor.getNotificationPermission(ratingsAllowed -> runOnView(view -> view.showWriteRating(ratingsAllowed, product.getCode(), product.getName())), Timber::d);
    }

    public int getTotalBasketCount() {
        // Sums the quantities of all basket lines; an empty list gives 0.
        return Stream.of(variantList).mapToInt(ProductInBasketViewModel::getQuantity).sum();
    }

    public void setCartProduct(SearchResultCallback productSearch) {
        this.searchCallback = productSearch;
    }

    public void setProductListItems(List<ProductCellItem> myListItems) {
        this.productListItems = myListItems;
    }

    /**
     * Only the list name and product name reach the view.
     */
    public void showBasketMessage(int quantity, @NonNull String action, @NonNull String wishlist, @NonNull String name) {
        runOnView(view -> view.showTitleAndCode(wishlist, name));
    }

    protected void handleError(@NonNull Throwable throwable) {
        // onBasketError runs as the fallback action of showError.
        showError(throwable, () -> onBasketError(throwable));
    }

    public boolean isProductDiscontinued() {
        return product != null
                && product.getApprovalStatus() == ProductStatus.DISCONTINUED;
    }

    public void onSaveComplete() {
        runOnView(ProductDetailsView::showSuccess);
    }

    public void onVariantQuantityClicked(int position, int quantity, boolean isIncrease) {
        applyVariantSelection(position, isIncrease, quantity, false, false);
    }

    public void onProductQuantitySelected(int quantity, boolean isIncrease) {
        applyProductQuantity(isIncrease, quantity, false);
    }

    public void onImageClicked(List<String> images, int position) {
        runOnView(view -> view.showImages(images, position));
    }

    public void onProductQuantityEntered(boolean isIncrease, int quantity) {
        applyProductQuantity(isIncrease, quantity, true);
    }

    public void onVariantQuantityEntered(int position, boolean isIncrease, int quantity, boolean fromDialog) {
        applyVariantSelection(position, isIncrease, quantity, true, fromDialog);
    }

    public void onMoreClicked() {
        runOnView(view -> view.showNotice(product.getName(), product.getSubtitle(), product.isHighlighted(), product.getFormattedOnSaleDateFrom()));
    }

    public void onItemLongPressed() {
        runOnView(ProductDetailsView::trackStoreSearch);
    }

    /**
     * Without a login, the action passed to runWhenEnabled does not run and the login screen opens,
     * so the state it would have changed is put back right away.
     */
    private void setOnLoginCancelled(Runnable onCancelled) {
        if (!isEnabled()) {
            onCancelled.run();
        }
    }

    /**
     * Quick taps are gathered: the update runs 500 ms after the last tap, with the quantity step
     * computed for it. position -1 stands for the product itself, any other value for that basket
     * variant.
     */
    private void scheduleQuantityUpdate(int clickId, int position, int currentQuantity, boolean isIncrease, int quantity) {
        new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(() -> {
            // A later tap has changed clickCount, so this update is stale and is dropped.
            if (clickId != clickCount) {
                return;
            }
            if (position == -1) {
                // quantityCount is read when the delay ends, so it holds the target from the
                // latest tap rather than the currentQuantity argument.
                onProductQuantitySelected(quantityCount, isIncrease);
            } else {
                onVariantQuantityClicked(position, quantityCount, isIncrease);
            }
        }, 500);
    }

    /**
     * The asset opens by its MIME type; a type the page does not know opens nothing.
     */
    public void onAssetClicked(int position, @NonNull String description, @NonNull String mime, @NonNull String url) {
        // The MIME type is compared case-insensitively against each known asset type, with UNKNOWN
        // as the fallback.
        AssetType assetType = Stream.of(AssetType.values()).filter(type -> type.getMimeType().equalsIgnoreCase(mime)).findFirst().orElse(AssetType.UNKNOWN);
        runOnView(view -> view.showAssetType(url, assetType, description));
    }
}
