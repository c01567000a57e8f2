/*
 * Drives a recipe details screen: it loads one recipe through the shopping interactor, keeps the
 * mapped result in recipe, and pushes each present section of it to the view. User actions flow
 * out as interactor requests whose success, error and completion callbacks change the held items
 * and then update the view. These actions include saving items or the recipe, changing basket
 * quantities, adding badge labels to a list and rate-app prompts. Shared state includes recipe,
 * selectedProduct (the item the latest stock check works on), cart (rebuilt from loaded list
 * entries before a save toggle) and the values set by applyConfiguration. initRecipeIds must run
 * first, and most public methods read recipe, which is assigned only when bindRecipeDetails
 * receives a loaded recipe.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.RateAppEntity;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ShoppingInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.CartLine;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.NamedFlag;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.AppConfigurationModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.MyListManager;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListResult;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.cart.CartItemRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.CollectionUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.interactors.SearchResultCallback;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ContentType;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.FacetUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.RecommendationType;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.BasketButtonViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.carousel.CarouselViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.ProductBadge;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.ProductSummary;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.catalog.CatalogPageViewModelMapper;
import de.lorbevik.business.android.aldi_at_ahead.utils.review.RateAppTrigger;

import io.reactivex.functions.Consumer;
import com.annimon.stream.Stream;
import timber.log.Timber;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Presenter of the recipe details view; it extends the shared MVP base, so view updates go through
 * withView, withViewIf and withViewIfElse, and gating goes through isEnabled, isSynced and
 * runWhenEnabled.
 */
public class RecipeDetailsPresenter extends BasePresenter<RecipeDetailsView, ShoppingInteractor> {

    /**
     * Set by initRecipeIds, which rejects null; it is sent in the catalog request, the mbox tile
     * request and openExternalLink.
     */
    private String recipeId;

    /**
     * Read only when applyConfiguration calls router.openExternalLink.
     */
    private String recipeName;

    @NonNull
    private final RecipeDetailsNavigator router;

    /**
     * Banner carousel supplied through setCarousel and null until then; findListingItem uses it
     * for every source except "static", and updateSavedStateForCode keeps its saved flags in step.
     */
    private CarouselViewModel carousel;

    /**
     * Empty until applyConfiguration stores the carousel mbox name; a non-empty value lets
     * bindRecipeDetails request the tile and is passed to the view for "mbox" snackbars and recipe
     * items.
     */
    private String storeCode = "";
    /**
     * Null until the first successful details load; almost every public action dereferences it, so
     * those actions must wait for bindRecipeDetails.
     */
    private ProductSummary recipe;

    /**
     * Set by each quantity path just before checkProductStock; the stock callbacks read this field
     * when they run, not an item captured at the call.
     */
    private ProductCellItem selectedProduct;

    /**
     * List-entry manager; each load-lists callback replaces it with one filled from the returned
     * entries, and toggleProductSaved creates an empty one if none exists yet.
     */
    private MyListManager cart;

    /**
     * Passed to fetchCatalogItem as the function that turns the raw catalog page into the
     * ProductSummary bound by bindRecipeDetails.
     */
    private CatalogPageViewModelMapper catalogMapper;

    /**
     * Search callback from setInteractor, forwarded unchanged to requestMboxTile.
     */
    private SearchResultCallback interactor;

    @NonNull
    private final RateAppTrigger reviewManager;

    /**
     * Rate-app settings taken from the app configuration; null until applyConfiguration runs, and
     * given to every attemptToDisplayRateApp call.
     */
    private RateAppEntity configuration;

    /**
     * Taken from getUpdateId when the configuration arrives and passed to every rate-app attempt.
     */
    Long firstLaunchTime;

    /**
     * Re-read from getListId before each rate-app attempt, so the trigger always sees the
     * interactor's current value.
     */
    Long lastRequestTime;

    /**
     * Sent to openExternalLink only when isSignedIn is true, and to the mbox tile request.
     */
    private String storeId = "";

    // The presenter's own interactor, under the name the calls below use (the field interactor
    // holds the search callback).
    private final ShoppingInteractor baseInteractor;

    /**
     * Copied from the configuration's multi-language model isEnabled flag; it decides whether
     * storeId or "" goes to openExternalLink.
     */
    private boolean isSignedIn;

    /**
     * The same ShoppingInteractor goes to the base class and to baseInteractor, so both refer to
     * one instance.
     */
    @Inject
    RecipeDetailsPresenter(@NonNull RecipeDetailsView view,
                           @NonNull ShoppingInteractor shoppingInteractor, @NonNull CatalogPageViewModelMapper catalogMapper,
                           @NonNull RecipeDetailsNavigator navigator, @NonNull RateAppTrigger reviewManager) {
        super(view, shoppingInteractor);
        this.catalogMapper = catalogMapper;
        this.router = navigator;
        this.reviewManager = reviewManager;
        this.baseInteractor = shoppingInteractor;
    }

    /**
     * Asks the interactor for the logged-in flag and feeds it, with the current recipe, to
     * updateRating; failures are only logged. bindRecipeDetails calls it after every load.
     */
    public void loadRecipeRating() {
        final RecipeDetailsPresenter self = this;
        baseInteractor.requestPermission(loggedIn -> self.applyRatingFromLoad(loggedIn),
                Timber::e);
    }

    public void refreshSelectedProduct() {
        showSelectedProductDetail();
    }

    /**
     * Same logged-in request as loadRecipeRating, but the flag ends in showSubscriptionNotice with
     * the recipe code and name.
     */
    public void refreshRecipeSaveState() {
        final RecipeDetailsPresenter self = this;
        baseInteractor.requestPermission(loggedIn -> self.handleSaveState(loggedIn),
                e -> Timber.e(e));
    }

    /**
     * A null recipe does nothing. Otherwise the buttons follow the login flag and
     * isShouldDisplayRating, and the loading state is hidden only for an unrated recipe that
     * should show its rating: total 0 and display true hides it, while total 4 leaves it.
     */
    public void updateRating(final Boolean loggedIn, final ProductSummary updatedRecipe) {
        if (updatedRecipe != null) {
            withView(view -> renderRatingState(loggedIn, updatedRecipe, view));
            if (updatedRecipe.getTotalStarRating() == 0 && updatedRecipe.isShouldDisplayRating()) {
                withView(RecipeDetailsView::hideLoading);
            }
        }
    }

    /**
     * Refreshes lastRequestTime, then asks the trigger about the SHARE feature. Only
     * DISPLAY_RATE_APP_DIALOG acts, by sending a back press to the view and clearing the listing;
     * every other result is ignored.
     */
    public void promptRateAppForShare() {
        lastRequestTime = baseInteractor.getListId();
        RateAppTrigger.RateAppResult rateResult = reviewManager.
                attemptToDisplayRateApp(configuration, lastRequestTime, firstLaunchTime, RateAppTrigger.RateFeature.SHARE);
        switch (rateResult) {
            case DISPLAY_RATE_APP_DIALOG:
                withView(BaseView::onBackPressed);
                baseInteractor.clearListing();
                break;
            default:
        }
    }

    /**
     * Unsaved items never prompt. Listing types 1, 3 and 4 use the product-favourite prompt and 2
     * the recipe-favourite prompt; other values do nothing, matching the switch in
     * handleSaveProductResult.
     */
    public void promptRateAppForListing(ProductListItem recipeListItem, int listingType) {
        if (recipeListItem.isSaved()) {
            switch (listingType) {
                case 1:
                case 3:
                case 4:
                    promptRateAppAfterProductFav();
                    break;
                case 2:
                    promptRateAppAfterRecipeFav();
                    break;
            }
        }
    }

    /**
     * Keeps the labels of badges that are not selected, for example badges A (selected), B and C
     * give [B, C]. When isEnabled is false it first loads a list page sized by the label count and
     * continues in checkCartItems; otherwise it adds the labels at once.
     */
    public void addAllItemsToCart() {
        List<String> badgeLabels = Stream.of(recipe.getBadges())
                .filter(RecipeDetailsPresenter::isActiveSection).map(ProductBadge::getLabel).toList();
        if (!isEnabled()) {
            withView(BaseView::showOverlay);
            baseInteractor.loadListPage(
                    badgeLabels.size(),
                    loadResult -> checkCartItems(badgeLabels, loadResult),
                    t -> onCheckError(t));
        } else {
            addProductCodesToBasket(badgeLabels);
        }
    }

    /**
     * Same gate as addAllItemsToCart, but for one badge: the page size is 1, and position indexes
     * recipe.getBadges() directly, selected badges included.
     */
    public void addCarouselItemToCart(int position) {
        if (!isEnabled()) {
            withView(BaseView::showOverlay);
            baseInteractor.loadListPage(
                    1,
                    loadResult -> handleCartCheckResult(position, loadResult),
                    t -> onCartCheckError(t));
        } else {
            addCatalogProduct(position);
        }
    }

    /**
     * The primary-carousel element must be a ProductCellItem or the cast throws. The quantity sent
     * is computed by FacetUtils from the item's current quantity, minimum order quantity and
     * direction, with shouldUpdateQuantity false.
     */
    public void updateCarouselQuantity(int position, boolean isAdd, int quantity) {
        if (recipe.getPrimaryCarousel() != null) {
            ProductCellItem detailItem = (ProductCellItem) recipe.getPrimaryCarousel().getItemList().get(position);

            addProductToBasket(position, isAdd, FacetUtils.compareWithDirection(detailItem.getQuantity(), detailItem.getMinOrderQuantity(), isAdd), false);
        }
    }

    /**
     * Same quantity rule as updateCarouselQuantity, applied to the recipe's listing info; nothing
     * happens when there is none.
     */
    public void updateSelectedQuantity(final boolean isAdd, final int quantity) {
        ProductCellItem selectedItem = recipe.getListingInfo();
        if (selectedItem != null) {
            addSelectedProduct(isAdd, FacetUtils.compareWithDirection(selectedItem.getQuantity(), selectedItem.getMinOrderQuantity(), isAdd), false);
        }
    }

    /**
     * Shows the listing-info code only when the recipe has listing info.
     */
    public void showSelectedProductDetail() {
        ProductCellItem detailItem = recipe.getListingInfo();
        withViewIf(detailItem != null, view -> showSelectedCode(detailItem, view));
    }

    /**
     * Enabled: queues a save of the listing info with listing type 3 and position -1. Otherwise it
     * shows the overlay, loads the lists, and addLoadedItemsToCart toggles the saved state.
     */
    public void addSelectedItemToCart() {
        if (isEnabled()) {
            queueListingAction(recipe.getListingInfo(), 3, -1, "static");
        } else {
            withView(BaseView::showOverlay);
            baseInteractor.loadMyLists(false, loadResult -> addLoadedItemsToCart(loadResult), t -> onMyListError(t));
        }
    }

    /**
     * Shows the code of the primary-carousel item at position; position must lie inside the item
     * list.
     */
    public void showRecipeItemDetails(int position) {
        if (recipe.getPrimaryCarousel() != null) {
            ProductListItem detailItem = recipe.getPrimaryCarousel().getItemList().get(position);
            withView(view -> showSavedItemCode(detailItem, view));
        }
    }

    /**
     * Listing type 4 marks primary-carousel saves; the disabled path loads the lists and continues
     * in onRecipeItemsLoaded.
     */
    public void addCatalogItemToBasket(int position) {
        if (recipe.getPrimaryCarousel() != null) {
            if (isEnabled()) {
                queueListingAction(recipe.getPrimaryCarousel().getItemList().get(position), 4, position, "static");
            } else {
                withView(BaseView::showOverlay);
                baseInteractor.loadMyLists(false, loadResult -> onRecipeItemsLoaded(position, loadResult), t -> onCartAddFailed(t));
            }
        }
    }

    /**
     * Same direction-based quantity rule as updateCarouselQuantity, on the secondary carousel,
     * finishing in onCarouselStockResult.
     */
    public void updateSecondaryCarouselQuantity(int index, final boolean isAdd, final int quantity) {
        if (recipe.getSecondaryCarousel() != null) {
            ProductCellItem detailItem = (ProductCellItem) recipe.getSecondaryCarousel().getItemList().get(index);
            addRecipeCarouselItem(index, isAdd, FacetUtils.compareWithDirection(detailItem.getQuantity(), detailItem.getMinOrderQuantity(), isAdd), false);
        }
    }

    /**
     * Only the exact content type "PRODUCT" shows the item code; every other type, "RECIPE"
     * included, goes to showAddToCartError together with storeCode.
     */
    public void openCarouselItem(int index) {
        if (recipe.getSecondaryCarousel() != null) {
            ProductListItem detailItem = recipe.getSecondaryCarousel().getItemList().get(index);
            if (detailItem.getContentType().contentEquals("PRODUCT")) {
                withView(view -> showProductItemCode(detailItem, view));
            } else {
                withView(view -> trackRecipeItem(detailItem, view));
            }
        }
    }

    /**
     * Products save with listing type 1, or load the lists first when isEnabled is false. Recipes
     * save with type 2 through the queue, with no isEnabled branch. Any other content type does
     * nothing. The "static_product" source only affects snackbar and event output.
     */
    public void addCarouselItemToBasket(int index) {
        if (recipe.getSecondaryCarousel() != null) {
            if (recipe.getSecondaryCarousel().getItemList().get(index).getContentType().contentEquals("PRODUCT")) {
                if (isEnabled()) {
                    queueListingAction(recipe.getSecondaryCarousel().getItemList().get(index), 1, index, "static_product");
                } else {
                    withView(BaseView::showOverlay);
                    baseInteractor.loadMyLists(false, loadResult -> addCarouselItemsToCart(index, loadResult), t -> onItemsLoadError(t));
                }
            } else if (recipe.getSecondaryCarousel().getItemList().get(index).getContentType().contentEquals("RECIPE")) {
                queueListingAction(recipe.getSecondaryCarousel().getItemList().get(index), 2, index, "static_product");
            }
        }
    }

    /**
     * A null id throws before any state changes. The configuration request (errors dropped) and
     * the details request start one after the other; if the details bind before the configuration
     * arrives, storeCode is still empty and the mbox tile is skipped.
     */
    public void initRecipeIds(@Nullable String recipeId, String recipeName) {
        if (recipeId == null) {
            throw new IllegalArgumentException("recipeId must be provided");
        }
        this.recipeId = recipeId;
        this.recipeName = recipeName;
        final RecipeDetailsPresenter self = this;
        baseInteractor.loadConfiguration(configurationModel -> self.applyConfiguration(configurationModel), t -> ignoreRecipeError(t));
        loadRecipeDetails();
    }

    /**
     * Closes the screen through the router, then asks the view to show progress.
     */
    public void dismissRecipe() {
        router.closeScreen();
        withView(RecipeDetailsView::showProgress);
    }

    public void setInteractor(SearchResultCallback interactor) {
        this.interactor=interactor;
    }

    /**
     * A session refresh goes to the view first, then an alert built from the recipe name and
     * footer text.
     */
    public void showRecipeHeader() {
        withView(BaseView::onSessionRefresh);
        RecipeDetailsPresenter self = this;
        withView(view -> self.renderRecipeTitle(view));
    }

    /**
     * A "YOUTUBE" analytics key (any case) with video not allowed shows the error state. Any other
     * case opens the share dialog, but only when hasDescriptionContent finds text to share.
     */
    public void showVideoOrCookingInfo() {
        if (recipe.getAnalyticsKey().equalsIgnoreCase("YOUTUBE") && !isVideoAllowed()) {
            withView(RecipeDetailsView::showErrorState);
        } else {
            RecipeDetailsPresenter self = this;
            withViewIf(hasDescriptionContent(), view -> self.showCookingInfo(view));
        }
    }

    public void setCarousel(CarouselViewModel carouselViewModel) {
        this.carousel=carouselViewModel;
    }

    /**
     * Unlike openCarouselItem, only "PRODUCT" and "RECIPE" act here; any other content type, or a
     * null from findListingItem, does nothing.
     */
    public void openListingItem(int index, String source) {
        ProductListItem detailItem = findListingItem(index, source);
        if (detailItem != null) {
            if (detailItem.getContentType().contentEquals("PRODUCT")) {
                withView(view -> showProductCodeDetail(detailItem, view));
            } else if (detailItem.getContentType().contentEquals("RECIPE")) {
                RecipeDetailsPresenter self = this;
                withView(view -> self.trackRecipeItemCode(detailItem, view));
            }
        }
    }

    /**
     * Success callback of loadRecipeRating; it reads recipe when the flag arrives, not when the
     * request started.
     */
    private void applyRatingFromLoad(Boolean loggedIn) throws Exception {
        updateRating(loggedIn, recipe);
    }

    /**
     * Rebuilds cart from the loaded entries before toggling, so the later add or remove works on
     * the fresh list. The item's current saved flag is negated: an unsaved item is added, a saved
     * one removed.
     */
    private void onRecipeItemsLoaded(int position, List entries) throws Exception {
        cart = new MyListManager();
        cart.replaceEntries(entries);
        ProductCellItem detailItem = (ProductCellItem) recipe.getPrimaryCarousel().getItemList().get(position);
        toggleProductSaved(position, !detailItem.isSaved(), detailItem, 4);
    }

    /**
     * Shows loading first; the request carries the recipe id and the negated isEnabled value, the
     * mapper turns the page into a ProductSummary, and the result goes to bindRecipeDetails or to
     * the empty state.
     */
    private void loadRecipeDetails() {
        withView(RecipeDetailsPresenter::showLoadingView);
        RecipeDetailsPresenter self = this;
        baseInteractor.fetchCatalogItem(
                new NamedFlag(recipeId, !isEnabled()),
                recipeCatalogPage -> self.bindRecipeDetails(recipeCatalogPage),
                t -> self.onRecipeLoadError(t),
                catalogPage-> self.catalogMapper.map(catalogPage));
    }

    /**
     * Logs the failure and switches the view to the empty state, so a failed load never reaches
     * the content state.
     */
    private void onRecipeLoadError(Throwable t) {
        Timber.e(t);
        withView(RecipeDetailsPresenter::showEmptyState);
    }

    /**
     * Replaces recipe, then renders in a fixed order: the whole item, the favourite indicator, the
     * optional listing and carousels, the content state, the optional sections and image. Rating
     * and the mbox tile come last.
     */
    private void bindRecipeDetails(@NonNull ProductSummary updatedRecipe) {
        recipe = updatedRecipe;
        RecipeDetailsPresenter self = this;
        withView(view -> self.renderRecipe(view));
        // A saved recipe calls setFavoriteState(false) and an unsaved one
        // setNotFavoriteState(false), while toggleRecipeFavourite passes true to the same two
        // calls.
        withViewIfElse(recipe.isSaved(),
                view -> showUnsaved(view),
                view -> hideFavouriteIndicator(view));

        withViewIf(recipe.getListingInfo() != null, view -> self.showSelectedProduct(view));
        withViewIf(recipe.getSecondaryCarousel() != null, view -> self.renderSliderItems(view));
        withViewIf(recipe.getTertiaryCarousel() != null, view -> self.renderDetailItems(view));
        withViewIf(recipe.getPrimaryCarousel() != null, view -> self.renderMainItems(view));
        withView(RecipeDetailsPresenter::showContentState);
        // Each section appears only when its list is non-empty; null and empty lists are both
        // skipped here.
        withViewIf(de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils.isNotEmpty(recipe.getSizeOptions()), view -> self.renderIngredients(view));
        withViewIf(de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils.isNotEmpty(recipe.getColorOptions()), view -> self.renderDetailSection(view));
        withViewIf(de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils.isNotEmpty(recipe.getStyleOptions()), view -> self.renderTags(view));
        withViewIf(de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils.isNotEmpty(recipe.getMaterialOptions()), view -> self.renderNotes(view));
        withViewIf((recipe.getImageUrl() != null && !recipe.getImageUrl().isEmpty()), view -> self.renderImage(view));
        // Rating state is requested again on every bind, including reloads from reloadRecipe.
        loadRecipeRating();
        // An empty storeCode skips the review-dialog dismissal and the tile request.
        if (!storeCode.isEmpty()) {
            withView(RecipeDetailsView::dismissReviewDialog);
            requestMboxTile(storeCode, interactor,
                    isSignedIn, storeId, recipeId);
        }
    }

    private void renderRecipeTitle(RecipeDetailsView view) {
        view.showAlertMessage(recipe.getName(), recipe.getFooterText());
    }

    /**
     * Static bridge so the searchListing error callback can reach handleError on the given
     * presenter.
     */
    private static void reportError(final RecipeDetailsPresenter self, final Throwable error) throws Exception {
        self.handleError(error);
    }

    /**
     * Completion callback of the favourite request; it only hides the overlay shown by
     * requestRecipeFavourite.
     */
    private void showSavingState() throws Exception {
        withView(RecipeDetailsView::hideOverlay);
    }

    /**
     * Runs after the request succeeds and flips the local saved flag. Only a change to saved
     * scrolls up, may prompt for a rating and records the code; the snackbar shows for both
     * directions.
     */
    private void toggleRecipeFavourite() throws Exception {
        recipe.setSaved(!recipe.isSaved());
        withViewIfElse(recipe.isSaved(),
                view -> showSaved(view),
                view -> showFavouriteIndicator(view));
        if (recipe.isSaved()) {
            withView(RecipeDetailsView::scrollToTop);
            promptRateAppAfterRecipeFav();
            baseInteractor.saveItemIds(Collections.singletonList(recipe.getCode()));
        }
        RecipeDetailsPresenter self = this;
        withView(view -> self.renderRecipeSaved(view));
    }

    /**
     * The requested state is computed before the flip: a recipe with saved false sends true, and
     * toggleRecipeFavourite then sets saved to true. The completion callback hides the overlay.
     */
    private void requestRecipeFavourite() {
        withView(BaseView::showOverlay);
        final RecipeDetailsPresenter self = this;
        baseInteractor.searchListing(
                recipe.getCode(),
                recipe.getContentType(),
                !recipe.isSaved(),
                recipe.getListingInfo(),
                () -> self.toggleRecipeFavourite(),
                error -> reportError(self, error),
                () -> self.showSavingState());
    }

    /**
     * Labels are truncated with truncateAll before being added; success continues in
     * onCartCleared, failure hides the overlay and reports the error.
     */
    private void addProductCodesToBasket(List<String> barcodes) {
        withView(BaseView::showOverlay);
        final RecipeDetailsPresenter self = this;
        baseInteractor.addToMyList(
                CollectionUtils.truncateAll(barcodes),
                () -> self.onCartCleared(),
                error -> self.onCartUpdateError(error));
    }

    /**
     * Shows the overlay and sends the truncated label of badge position as a free-text wishlist
     * entry; success continues in handleItemRemoval.
     */
    private void addCatalogProduct(int position) {
        withView(BaseView::showOverlay);
        final RecipeDetailsPresenter self = this;
        // The position indexes the full badge list, excluded badges included, unlike
        // addAllItemsToCart, which drops excluded badges first. The element must be a ProductBadge
        // or reading it throws.
        baseInteractor.createFreeTextWishlist(CollectionUtils.truncate(recipe.getBadges().get(position).getLabel()),
                () -> self.handleItemRemoval(position),
                t -> self.onSaveRecipeError(t));
    }

    /**
     * After the entry is added: hides the overlay, selects tab position, clears the coupon notice
     * and opens the recipe list.
     */
    private void handleItemRemoval(int position) throws Exception {
        withView(BaseView::hideOverlay);
        withView(view -> selectItemAt(position, view));
        withView(view -> resetRatingSummary(view));
        router.openRecipeList();
    }

    /**
     * Reports the failure, then hides the overlay shown by addCatalogProduct.
     */
    private void onSaveRecipeError(Throwable error) throws Exception {
        handleError(error);
        withView(BaseView::hideOverlay);
    }

    /**
     * Same flow as promptRateAppForShare with the PRODUCT_FAV feature: only
     * DISPLAY_RATE_APP_DIALOG sends a back press and clears the listing.
     */
    private void promptRateAppAfterProductFav() {
        lastRequestTime = baseInteractor.getListId();
        RateAppTrigger.RateAppResult rateResult = reviewManager.
                attemptToDisplayRateApp(configuration, lastRequestTime, firstLaunchTime, RateAppTrigger.RateFeature.PRODUCT_FAV);
        switch (rateResult) {
            case DISPLAY_RATE_APP_DIALOG:
                withView(BaseView::onBackPressed);
                baseInteractor.clearListing();
                break;
            default:
        }
    }

    /**
     * Same flow as promptRateAppForShare with the RECIPE_FAV feature.
     */
    private void promptRateAppAfterRecipeFav() {
        lastRequestTime = baseInteractor.getListId();
        RateAppTrigger.RateAppResult rateResult = reviewManager.
                attemptToDisplayRateApp(configuration, lastRequestTime, firstLaunchTime, RateAppTrigger.RateFeature.RECIPE_FAV);
        switch (rateResult) {
            case DISPLAY_RATE_APP_DIALOG:
                withView(BaseView::onBackPressed);
                baseInteractor.clearListing();
                break;
            default:
        }
    }

    /**
     * The snackbar for the recipe itself always passes false for the product flag and an empty
     * store code.
     */
    private void renderRecipeSaved(RecipeDetailsView view) {
        view.showSnackbar(recipe.getCode(), recipe.isSaved(), false, "");
    }

    /**
     * isCartLimit decides the target after the add: true (all badges) opens the shopping list,
     * false (one badge) the recipe list. The lists are reloaded first so the new labels join the
     * current entries.
     */
    private void addCodesToCart(MyListResult myListResult, List<String> productCodes, boolean isCartLimit) {
        final MyListResult myList = myListResult;
        final boolean shouldShowMyList = isCartLimit;
        final RecipeDetailsPresenter self = this;
        baseInteractor.loadMyLists(false,
                loadResult -> self.syncCartAndNavigate(productCodes, myList, shouldShowMyList, loadResult),
                t -> self.onCartSyncError(t));
    }

    /**
     * The product flag compares ContentType.PRODUCT.toString() with the item's type ignoring case;
     * storeCode is passed only when source is exactly "mbox".
     */
    private void renderListingItem(ProductListItem recipeListItem, String source, RecipeDetailsView view) {
        view.showSnackbar(recipeListItem.getCode(), recipeListItem.isSaved(), ContentType.PRODUCT.toString().equalsIgnoreCase(recipeListItem.getContentType()),
                source.equals("mbox") ? storeCode : "");
    }

    /**
     * Hides the overlay and shows the coupon notice from the list result before navigating.
     */
    private void navigateAfterCartAdd(MyListResult myListResult, boolean shouldShowMyList) throws Exception {
        withView(BaseView::hideOverlay);
        withView(view -> renderListResult(myListResult, view));
        if (shouldShowMyList) {
            router.openShoppingList();
        } else {
            router.openRecipeList();
        }
    }

    /**
     * Same as onRecipeItemsLoaded, but for the secondary carousel with listing type 1.
     */
    private void addCarouselItemsToCart(int position, List entries) throws Exception {
        cart = new MyListManager();
        cart.replaceEntries(entries);
        ProductCellItem detailItem = (ProductCellItem) recipe.getSecondaryCarousel().getItemList().get(position);
        toggleProductSaved(position, !detailItem.isSaved(), detailItem, 1);
    }

    /**
     * Adding waits for a one-item list page and sets saved only when handleSaveProductResult gets
     * a successful result. Removing clears saved and drops the code from cart at once, then pushes
     * cart with errors ignored. The overlay is hidden right after either request starts.
     */
    public void toggleProductSaved(int position, final boolean isCartAdd, final ProductCellItem detailItem, final int cartUpdate) {
        if (cart == null) {
            cart = new MyListManager();
        }
        final int listingType = cartUpdate;
        if (isCartAdd) {
            RecipeDetailsPresenter self = this;
            baseInteractor.loadListPage(
                    1,
                    loadResult -> self.handleSaveProductResult(detailItem, position, listingType, loadResult),
                    e -> Timber.e(e));
        } else {
            detailItem.setSaved(false);
            cart.removeProductByCode(detailItem.getCode());
            baseInteractor.addItem(cart, () -> noOpSuccess(), error -> ignoreCartError(error));
        }
        withView(BaseView::hideOverlay);
    }

    /**
     * Success marks the item saved, adds it to cart if absent, and sends event 5 with the result
     * values. It prompts by listing type, then pushes cart and records the code once the push
     * succeeds. An unsuccessful result retries through the save queue with the same type.
     */
    private void handleSaveProductResult(ProductCellItem detailItem, int position, int listingType, MyListResult myListResult) throws Exception {
        if (myListResult.isSuccessful()) {
            detailItem.setSaved(true);
            cart.addProductIfAbsent(detailItem);
            trackListingItemEvent(detailItem, 5, position, myListResult.getPrimaryValue(), listingType, myListResult.getSecondaryValue(), "static");
            switch (listingType) {
                case 1:
                case 3:
                case 4:
                    promptRateAppAfterProductFav();
                    break;
                case 2:
                    promptRateAppAfterRecipeFav();
                    break;
            }
            RecipeDetailsPresenter self = this;
            baseInteractor.addItem(cart, () -> self.refreshProductItem(detailItem), error -> ignoreSaveError(error));
        } else {
            queueListingAction(detailItem, listingType, position, "static");
        }
    }

    /**
     * Flips saved locally after the request succeeds. For recipes (any case) the same code is
     * synced in all three carousels. The listing type also serves as event type, with primary -1
     * and secondary 0; for example, type 3 with the item now saved shows the empty state.
     */
    private void toggleListingItemSaved(final ProductListItem recipeListItem, final int listingType, int position, String source) throws Exception {
        recipeListItem.setSaved(!recipeListItem.isSaved());
        if (recipeListItem.getContentType().equalsIgnoreCase("RECIPE")) {
            updateSavedStateForCode(recipeListItem.getCode(), recipeListItem.isSaved());
        }

        trackListingItemEvent(recipeListItem, listingType, position, -1, listingType, 0, source);
        RecipeDetailsPresenter self = this;
        withView(view -> self.renderListingItem(recipeListItem, source, view));
        promptRateAppForListing(recipeListItem, listingType);
        if (recipeListItem.isSaved()) {
            baseInteractor.saveItemIds(Collections.singletonList(recipeListItem.getCode()));
        }
    }

    /**
     * Each list is checked for a matching code first; matching items then get the new flag and
     * only that list is re-rendered. Lists without a match, and a null carousel, are left alone.
     * Item codes must be non-null because equals is called on them.
     */
    private void updateSavedStateForCode(String recipeCode, boolean isSaved) {
        if (recipe.getTertiaryCarousel() != null) {
            List<ProductListItem> detailItems = Stream.of(recipe.getTertiaryCarousel().getItemList()).filter(item -> isDetailsItemCode(recipeCode, item)).toList();
            if (detailItems != null && detailItems.size() > 0) {
                Stream.of(recipe.getTertiaryCarousel().getItemList()).filter(item -> isDetailsItemCodeForUpdate(recipeCode, item)).forEach(item -> setListingSaved(isSaved, item));
                RecipeDetailsPresenter self = this;
                withView(view -> self.renderDetailItemsList(view));
            }
        }

        if (recipe.getSecondaryCarousel() != null) {
            List<ProductListItem> carouselItems = Stream.of(recipe.getSecondaryCarousel().getItemList()).filter(item -> isCarouselItemCode(recipeCode, item)).toList();
            if (carouselItems != null && carouselItems.size() > 0) {
                Stream.of(recipe.getSecondaryCarousel().getItemList()).filter(item -> isCarouselItemCodeForUpdate(recipeCode, item)).forEach(item -> setCarouselSaved(isSaved, item));
                RecipeDetailsPresenter self = this;
                withView(view -> self.renderCarouselItems(view));
            }
        }

        if (carousel != null) {
            List<ProductListItem> carouselItems = Stream.of(carousel.getItemList()).filter(item -> isSliderItemCode(recipeCode, item)).toList();
            if (carouselItems != null && carouselItems.size() > 0) {
                Stream.of(carousel.getItemList()).filter(item -> isSliderItemCodeForUpdate(recipeCode, item)).forEach(item -> setListingSavedFlag(isSaved, item));
                RecipeDetailsPresenter self = this;
                withView(view -> self.renderCarousel(view));
            }
        }
    }

    /**
     * Success selects tab position and adds the one truncated label without opening the shopping
     * list. Failure hides the overlay and retries addCatalogProduct through runWhenEnabled.
     */
    private void handleCartCheckResult(int position, final MyListResult myListResult) throws Exception {
        if (myListResult.isSuccessful()) {
            withView(view -> RecipeDetailsPresenter.selectCartItem(position, view));
            addCodesToCart(
                    myListResult,
                    Collections.singletonList(CollectionUtils.truncate(recipe.getBadges().get(position).getLabel())),
                    false);
        } else {
            withView(BaseView::hideOverlay);
            RecipeDetailsPresenter self = this;
            runWhenEnabled(() -> self.retryAddToCart(position));
        }
    }

    /**
     * Logs only the message, then hides the overlay left by addAllItemsToCart.
     */
    private void onCheckError(Throwable t) throws Exception {
        Timber.e(t.getMessage());
        withView(BaseView::hideOverlay);
    }

    /**
     * Success clears the tab selection (-1) and adds every truncated label, opening the shopping
     * list afterwards. Failure hides the overlay and retries the direct add through
     * runWhenEnabled.
     */
    private void checkCartItems(List<String> barcodes, final MyListResult myListResult) throws Exception {
        if (myListResult.isSuccessful()) {
            withView(RecipeDetailsPresenter::resetSelectedCartItem);
            addCodesToCart(myListResult, CollectionUtils.truncateAll(barcodes), true);
        } else {
            withView(BaseView::hideOverlay);
            RecipeDetailsPresenter self = this;
            runWhenEnabled(() -> self.retryAddCodes(barcodes));
        }
    }

    /**
     * Success path of the direct add: hides the overlay, clears the tab selection with -1, clears
     * the coupon notice and opens the shopping list.
     */
    private void onCartCleared() throws Exception {
        withView(BaseView::hideOverlay);
        withView(RecipeDetailsPresenter::resetSelectedItem);
        withView(RecipeDetailsPresenter::resetRatingSummaryOnError);
        router.openShoppingList();
    }

    private void onCartUpdateError(Throwable t) throws Exception {
        withView(BaseView::hideOverlay);
        handleError(t);
    }

    /**
     * Sets selectedProduct to the secondary-carousel item before the stock check, because
     * onCarouselStockResult reads that field.
     */
    private void addRecipeCarouselItem(int position, final boolean isAdd, int quantity, boolean shouldUpdateQuantity) {
        if (recipe.getSecondaryCarousel() != null) {
            selectedProduct = (ProductCellItem) recipe.getSecondaryCarousel().getItemList().get(position);
            checkProductStock(selectedProduct.getCode(),
                    quantity,
                    shouldUpdateQuantity,
                    loadResult -> onCarouselStockResult(position, isAdd, shouldUpdateQuantity, quantity, loadResult));
        }
    }

    /**
     * Text choice: the analytics label when non-empty, else the promo text, else "". For example,
     * label "" with promo null gives "". The label must be non-null since isEmpty is called on it.
     */
    private void showCookingInfo(RecipeDetailsView view) {
        view.showShareDialog(!recipe.getAnalyticsLabel().isEmpty() ? recipe.getAnalyticsLabel() : recipe.getPromoText() != null ? recipe.getPromoText() : "",
                recipe.getAnalyticsKey());
    }

    private static void bindProductItem(ProductCellItem updatedItem, RecipeDetailsView view) {
        view.showSnackbar(updatedItem.getCode(), updatedItem.isSaved(), ContentType.PRODUCT.toString().equalsIgnoreCase(updatedItem.getContentType()), "");
    }

    /**
     * Records the code only while the item is still saved, then shows its snackbar.
     */
    private void refreshProductItem(final ProductCellItem updatedItem) throws Exception {
        if (updatedItem.isSaved()) {
            baseInteractor.saveItemIds(Collections.singletonList(updatedItem.getCode()));
        }
        withView(view -> bindProductItem(updatedItem, view));
    }

    /**
     * Builds a fresh manager from the loaded entries and reverses productCodes in place before
     * adding, so [a, b, c] is added as c, b, a. Success navigates; failure only hides the overlay.
     */
    private void syncCartAndNavigate(List<String> productCodes, final MyListResult myListResult, boolean shouldShowMyList, final List entries) throws Exception {
        final MyListManager wishListManager = new MyListManager();
        wishListManager.replaceEntries(entries);
        Collections.reverse(productCodes);
        wishListManager.addFreeTextItems(productCodes);
        final boolean shouldShowList = shouldShowMyList;
        final RecipeDetailsPresenter self = this;
        baseInteractor.addItem(
                wishListManager,
                () -> self.navigateAfterCartAdd(myListResult,shouldShowList),
                t -> self.onLoadItemsFailed(t));
    }

    private void onLoadItemsFailed(Throwable t) throws Exception {
        withView(BaseView::hideOverlay);
    }

    private void onCartSyncError(Throwable t) throws Exception {
        Timber.e(t.getMessage());
        withView(BaseView::hideOverlay);
    }

    /**
     * Passes the secondary value before the primary one, each as a string, with the notice shown.
     */
    private static void renderListResult(MyListResult myListResult, RecipeDetailsView view) {
        view.showCouponNotice(true, String.valueOf(myListResult.getSecondaryValue()),
                String.valueOf(myListResult.getPrimaryValue()));
    }

    /**
     * Needs a non-null rating summary on recipe for its average.
     */
    private void renderRatingSummary(final Boolean loggedIn, RecipeDetailsView view) {
        view.showRatingDetails(loggedIn, recipe.getCode(), recipe.getName(),
                recipe.getRatingSummary().getAverage(), recipe.getTotalStarRating());
    }

    private static void resetRatingSummaryOnError(RecipeDetailsView view) {
        view.showCouponNotice(false, "", "");
    }

    /**
     * Used when the cart is not synced: shows the error dialog and hides the overlay that
     * checkProductStock just showed.
     */
    private static void resetCartView(RecipeDetailsView view) {
        view.showErrorDialog();
        view.hideOverlay();
    }

    private static void resetRatingSummary(RecipeDetailsView view) {
        view.showCouponNotice(false, "", "");
    }

    /**
     * Uses the listing info as selectedProduct; no listing info means no request.
     */
    private void addSelectedProduct(final boolean isAdd, int quantity, boolean shouldUpdateQuantity) {
        selectedProduct = recipe.getListingInfo();
        if (selectedProduct != null) {
            checkProductStock(selectedProduct.getCode(),
                    quantity,
                    shouldUpdateQuantity,
                    loadResult -> onRecipeStockResult(isAdd, shouldUpdateQuantity, quantity, loadResult));
        }
    }

    /**
     * The primary-carousel element becomes selectedProduct and must be a ProductCellItem; the
     * result goes to onProductStockResult.
     */
    private void addProductToBasket(int index, final boolean isAdd, int quantity, boolean shouldUpdateQuantity) {
        if (recipe.getPrimaryCarousel() != null) {
            selectedProduct = (ProductCellItem) recipe.getPrimaryCarousel().getItemList().get(index);
            checkProductStock(selectedProduct.getCode(),
                    quantity,
                    shouldUpdateQuantity,
                    loadResult -> onProductStockResult(index, isAdd, shouldUpdateQuantity, quantity, loadResult));
        }
    }

    /**
     * Callers must set selectedProduct first. When synced, the request goes out: the consumer gets
     * the cart line, errors go to onStockCheckError and completion hides the overlay. When not
     * synced, the view shows the error dialog and the item's quantity is set to its own current
     * value.
     */
    private void checkProductStock(@NonNull final String productCode, int quantity, final boolean shouldUpdateQuantity, @NonNull final Consumer<CartLine> cartLineConsumer) {
        withView(BaseView::showOverlay);
        if (isSynced()) {
            final RecipeDetailsPresenter self = this;
            baseInteractor.submitCart(
                    new CartItemRequest(productCode, quantity, shouldUpdateQuantity),
                    cartLineConsumer,
                    t -> self.onStockCheckError(shouldUpdateQuantity, t),
                    () -> self.onStockSuccess());
        } else {
            withView((RecipeDetailsPresenter::resetCartView));
            selectedProduct.setQuantity(selectedProduct.getQuantity());
        }
    }

    /**
     * When the stock limit is reached the quantity is capped, otherwise the given update runs.
     */
    private void applyStockResult(@NonNull ProductCellItem item, @NonNull CartLine cartLine, @NonNull Runnable onUpdate, boolean shouldUpdateQuantity) {
        // handleCartLineUpdate decides whether the limit was hit. In that case hasStock becomes
        // false and the cart line's getId() value is stored as the quantity; the review form shows
        // only for explicit quantity updates.
        if (handleCartLineUpdate(cartLine, shouldUpdateQuantity)) {
            item.setHasStock(false);
            item.setQuantity(cartLine.getId());
            if (shouldUpdateQuantity) {
                withView(RecipeDetailsView::showReviewForm);
            }
        } else {
            onUpdate.run();
        }
    }

    /**
     * Only quantity picks the new state and the previous from-state is kept. For example, with a
     * minimum order of 2: 0 collapses, 2 expands, and 3 or any negative value starts the timer.
     */
    public void updateAddButtonState(final ProductCellItem selectedProduct, int quantity,
                                     int index, boolean isAddCall, RecommendationType type) {
        if (quantity == 0) {
            selectedProduct.setAddButtonState(new BasketButtonViewModel(
                    selectedProduct.getAddButtonState().getFromState(), BasketButton.ButtonState.COLLAPSED));
        } else if (quantity == selectedProduct.getMinOrderQuantity()) {
            selectedProduct.setAddButtonState(new BasketButtonViewModel(
                    selectedProduct.getAddButtonState().getFromState(), BasketButton.ButtonState.EXPANDED));
        } else {
            selectedProduct.setAddButtonState(new BasketButtonViewModel(
                    selectedProduct.getAddButtonState().getFromState(), BasketButton.ButtonState.START_TIMER));
        }
    }

    /**
     * Rebuilds cart, then toggles the listing info with position -1 and listing type 3; the recipe
     * must have listing info.
     */
    private void addLoadedItemsToCart(List entries) throws Exception {
        cart = new MyListManager();
        cart.replaceEntries(entries);
        ProductCellItem detailItem = recipe.getListingInfo();
        toggleProductSaved(-1, !detailItem.isSaved(), detailItem, 3);
    }

    /**
     * Shows the error with a callback that opens the error dialog; explicit quantity updates also
     * set the item's quantity to its current value.
     */
    private void onStockCheckError(boolean shouldUpdateQuantity, Throwable t) throws Exception {
        final RecipeDetailsPresenter self = this;
        showError(t, () -> self.resetRecipeView());

        if (shouldUpdateQuantity) {
            selectedProduct.setQuantity(selectedProduct.getQuantity());
        }

    }

    private void resetRecipeView() {
        withView(BaseView::showErrorDialog);
    }

    /**
     * Routes the stock result through applyStockResult, with the primary-carousel handler as the
     * normal update.
     */
    private void onProductStockResult(int index, final boolean isAdd, boolean shouldUpdateQuantity, int quantity, final CartLine cartLine) throws Exception {
        RecipeDetailsPresenter self = this;
        applyStockResult(selectedProduct, cartLine, () -> self.onProductStockChecked(cartLine, index, isAdd, shouldUpdateQuantity, quantity), shouldUpdateQuantity);
    }

    /**
     * Order: button state from the new quantity, stock flag, stored quantity, then the
     * explicit-update checks against the stored value. With minimum 2, maximum 10 and stock 6, a
     * result of 6 clears hasStock and shows the review form. A zero cart quantity below the
     * minimum restores hasStock and updates position.
     */
    private void onProductStockChecked(final CartLine cartLine, int index, boolean isAdd, boolean shouldUpdateQuantity, int decimalQuantity) {
        updateAddButtonState(selectedProduct, cartLine.getId(), index, isAdd, RecommendationType.PRODUCTINRECIPE);
        if (cartLine.getId() == selectedProduct.getAvailableStock()) {
            selectedProduct.setHasStock(false);
        }

        selectedProduct.setQuantity(cartLine.getId());

        if (shouldUpdateQuantity) {
            if (selectedProduct.getQuantity() >= selectedProduct.getMaxOrderQuantity() || selectedProduct.getQuantity() >= selectedProduct.getAvailableStock()) {
                withView(RecipeDetailsView::showReviewForm);
            }

            if (cartLine.getQuantity() == 0 && decimalQuantity < selectedProduct.getMinOrderQuantity()) {
                withView(view -> updateProductInRecipe(index, view));
                selectedProduct.setHasStock(true);
            }
        }
    }

    public void addRecipeCarouselItemToCart(int index, final boolean isAdd, int quantity) {
        addRecipeCarouselItem(index, isAdd, quantity, true);
    }

    private void onStockSuccess() throws Exception {
        withView(BaseView::hideOverlay);
    }

    private void onCartCheckError(Throwable t) throws Exception {
        Timber.e(t.getMessage());
        withView(BaseView::hideOverlay);
    }

    /**
     * Same routing as onProductStockResult, with the recommended-product handler.
     */
    private void onCarouselStockResult(int position, final boolean isAdd, boolean shouldUpdateQuantity, int decimalQuantity, final CartLine cartLine) throws Exception {
        RecipeDetailsPresenter self = this;
        applyStockResult(selectedProduct, cartLine, () -> self.onRecommendedProductStockChecked(cartLine, position, isAdd, shouldUpdateQuantity, decimalQuantity), shouldUpdateQuantity);
    }

    /**
     * Same checks as onProductStockChecked but compared against cartLine.getId() directly, and the
     * quantity is stored last; with equal inputs both give the same outcome.
     */
    private void onRecommendedProductStockChecked(final CartLine cartLine, int position, boolean isAdd, boolean shouldUpdateQuantity, int decimalQuantity) {
        updateAddButtonState(selectedProduct, cartLine.getId(), position, isAdd, RecommendationType.RECOMMENDEDPRODUCT);
        if (cartLine.getId() == selectedProduct.getAvailableStock()) {
            selectedProduct.setHasStock(false);
        }

        if (shouldUpdateQuantity) {
            if (cartLine.getId() >= selectedProduct.getMaxOrderQuantity() || cartLine.getId() >= selectedProduct.getAvailableStock()) {
                withView(RecipeDetailsView::showReviewForm);
            }

            if (cartLine.getQuantity() == 0 && decimalQuantity < selectedProduct.getMinOrderQuantity()) {
                withView(view -> updateRecommendedProduct(position, view));
                selectedProduct.setHasStock(true);
            }
        }

        selectedProduct.setQuantity(cartLine.getId());
    }

    /**
     * Public entry for explicit primary-carousel quantities; the quantity is sent as given, with
     * shouldUpdateQuantity true.
     */
    public void addProductCarouselItem(int index, final boolean isAdd, int quantity) {
        addProductToBasket(index, isAdd, quantity, true);
    }

    /**
     * Public entry for explicit listing-info quantities, passed through unchanged with
     * shouldUpdateQuantity true.
     */
    public void addSelectedProductQuantity(final boolean isAdd, int quantity) {
        addSelectedProduct(isAdd, quantity, true);
    }

    private static void updateRecommendedProduct(int position, RecipeDetailsView view) {
        view.showPhotoAt(position, RecommendationType.RECOMMENDEDPRODUCT);
    }

    private static void updateProductInRecipe(int position, RecipeDetailsView view) {
        view.showPhotoAt(position, RecommendationType.PRODUCTINRECIPE);
    }

    /**
     * Same routing as the carousel handlers, for the listing-info item.
     */
    private void onRecipeStockResult(boolean isAdd, boolean shouldUpdateQuantity, int decimalQuantity, final CartLine cartLine) throws Exception {
        RecipeDetailsPresenter self = this;
        applyStockResult(selectedProduct, cartLine, () -> self.onRecommendedWineStockChecked(cartLine, isAdd, shouldUpdateQuantity, decimalQuantity), shouldUpdateQuantity);
    }

    /**
     * Listing-info variant: index -1 in the button update, and when the cart quantity is zero
     * below the minimum the view hides the add-all button instead of showing a photo.
     */
    private void onRecommendedWineStockChecked(CartLine cartLine, boolean isAdd, boolean shouldUpdateQuantity, int decimalQuantity) {
        updateAddButtonState(selectedProduct, cartLine.getId(), -1, isAdd, RecommendationType.RECOMMENDEDWINE);
        if (cartLine.getId() == selectedProduct.getAvailableStock()) {
            selectedProduct.setHasStock(false);
        }

        selectedProduct.setQuantity(cartLine.getId());
        if (shouldUpdateQuantity) {
            if (selectedProduct.getQuantity() >= selectedProduct.getMaxOrderQuantity() || selectedProduct.getQuantity() >= selectedProduct.getAvailableStock()) {
                withView(RecipeDetailsView::showReviewForm);
            }

            if (cartLine.getQuantity() == 0 && decimalQuantity < selectedProduct.getMinOrderQuantity()) {
                withView(RecipeDetailsView::hideAddAllButton);
                selectedProduct.setHasStock(true);
            }
        }
    }

    /**
     * "static" reads the recipe's tertiary carousel and returns null when the recipe, carousel or
     * list is missing or empty. Any other source reads the banner carousel, which must have been
     * set. index must lie within the chosen list.
     */
    private ProductListItem findListingItem(int index, String listingSource) {
        if ("static".equals(listingSource)) {
            if (recipe == null || recipe.getTertiaryCarousel() == null
                    || !de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils.isNotEmpty(recipe.getTertiaryCarousel().getItemList())) {
                return null;
            }
        } else if (!de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils.isNotEmpty(carousel.getItemList())) {
            return null;
        }

        List<ProductListItem> itemList = ("static".equals(listingSource) ?
                recipe.getTertiaryCarousel() : carousel).getItemList();
        if (itemList.size() > 0) {
            return itemList.get(index);
        }
        return null;
    }

    /**
     * Products save with listing type 1 (or load the lists first when disabled), recipes with type
     * 2, and any other content type does nothing; listingSource is kept so the later lookup uses
     * the same list.
     */
    public void addListingItemToCart(int index, String listingSource) {
        ProductListItem listingItem = findListingItem(index, listingSource);
        if (listingItem != null) {
            if (listingItem.getContentType().contentEquals("PRODUCT")) {
                if (isEnabled()) {
                    queueListingAction(listingItem, 1, index, listingSource);
                } else {
                    withView(BaseView::showOverlay);
                    baseInteractor.loadMyLists(false, loadResult -> addDetailItemsToCart(index, listingSource, loadResult), t -> onDetailItemsLoadError(t));
                }
            } else if (listingItem.getContentType().contentEquals("RECIPE")) {
                queueListingAction(listingItem, 2, index, listingSource);
            }
        }
    }

    private void addDetailItemsToCart(int index, String listingSource, List entries) throws Exception {
        cart = new MyListManager();
        cart.replaceEntries(entries);
        // Indexes the list chosen by the source used to find the item, and toggles with listing
        // type 1.
        ProductCellItem detailItem = (ProductCellItem) findListingItem(index, listingSource);
        toggleProductSaved(index, !detailItem.isSaved(), detailItem, 1);
    }

    /**
     * Reloads through the same path as the first load, so the loading state, rebinding, rating
     * request and mbox tile all repeat.
     */
    public void reloadRecipe() {
        loadRecipeDetails();
    }

    /**
     * Login-flag request whose result feeds renderRatingSummary; failures are logged.
     */
    public void refreshRecipeRating() {
        final RecipeDetailsPresenter self = this;
        baseInteractor.requestPermission(loggedIn -> self.onRatingLoaded(loggedIn), e -> Timber.e(e));
    }

    /**
     * Runs from the configuration callback set up in initRecipeIds, so recipeId is already set.
     * The signed-in flag picks the store id: false sends "" to openExternalLink.
     */
    private void applyConfiguration(AppConfigurationModel appConfiguration) {
        configuration = appConfiguration.getRateAppEntity();
        storeCode = appConfiguration.getRdpCarouselMboxName();
        firstLaunchTime = baseInteractor.getUpdateId();
        lastRequestTime = baseInteractor.getListId();
        storeId = baseInteractor.getStoreId();
        isSignedIn = appConfiguration.getMultiLanguageModel().isEnabled();
        router.openExternalLink(recipeId, isSignedIn?storeId:"", recipeName);
    }

    /**
     * Defers requestRecipeFavourite to runWhenEnabled.
     */
    public void toggleRecipeFavouriteInBackground() {
        RecipeDetailsPresenter self = this;
        runWhenEnabled(() -> self.requestRecipeFavourite());
    }

    /**
     * Mirrors the choices in showCookingInfo: true when either the analytics label or a non-null
     * promo text has content.
     */
    private boolean hasDescriptionContent() {
        return TextFormatUtils.isNotEmpty(recipe.getAnalyticsLabel())
                || recipe.getPromoText() != null && TextFormatUtils.isNotEmpty(recipe.getPromoText());
    }

    /**
     * Notifies the view about a saved listing item; the event type picks the notification.
     */
    public void trackListingItemEvent(@NonNull ProductListItem item, int eventType, int position, int primaryValue,
                                      int listingType, int secondaryValue, String source) {
        // Unsaved items produce no notification, and event types outside 1 to 5 are ignored.
        if (item.isSaved()) {
            switch (eventType) {
                case 1:
                    withView(view -> showProductSaved(position, view));
                    break;
                case 2:
                    withView(view -> showRecipeSaved(position, source, view));
                    break;
                case 3:
                    withView(RecipeDetailsView::showEmptyState);
                    break;
                case 4:
                    withView(view -> showPrimaryItemSaved(position, view));
                    break;
                case 5:
                    withView(view -> showAddedToListResult(position, primaryValue, listingType, secondaryValue, view));
                    break;
            }
        }
    }

    /**
     * A null item, such as missing listing info, is dropped; otherwise the save runs through
     * runWhenEnabled.
     */
    private void queueListingAction(@Nullable ProductListItem item, int listingType, int position, String source) {
        if (item != null) {
            RecipeDetailsPresenter self = this;
            runWhenEnabled(() -> self.requestListingItemSave(item, listingType, position, source));
        }
    }

    /**
     * The requested state is the negated saved flag; success flips it through
     * toggleListingItemSaved, and completion hides the overlay shown here.
     */
    private void requestListingItemSave(ProductListItem item, int listingType, int position, String source) {
        withView(BaseView::showOverlay);
        RecipeDetailsPresenter self = this;
        baseInteractor.searchListing(
                item.getCode(),
                item.getContentType(),
                !item.isSaved(),
                item,
                () -> self.toggleListingItemSaved(item, listingType, position, source),
                error -> reportListingError(self, error),
                () -> self.onListingRequestCompleted());
    }

    /**
     * Static bridge from the listing request's error callback to handleError.
     */
    private static void reportListingError(RecipeDetailsPresenter self, Throwable error) throws Exception {
        self.handleError(error);
    }

    private void onListingRequestCompleted() throws Exception {
        withView(BaseView::hideOverlay);
    }

    /**
     * Retry target used by handleCartCheckResult, repeating the direct single-badge add.
     */
    private void retryAddToCart(int position) {
        addCatalogProduct(position);
    }

    /**
     * Retry target used by checkCartItems, repeating the direct add of all labels.
     */
    private void retryAddCodes(List<String> barcodes) {
        addProductCodesToBasket(barcodes);
    }

    /**
     * blockingGet waits on the calling thread until the interactor's Single emits.
     */
    private boolean isVideoAllowed() {
        return baseInteractor.isYoutubeTrackingEnabled().blockingGet();
    }

    private void onRatingLoaded(Boolean loggedIn) throws Exception {
        RecipeDetailsPresenter self = this;
        withView(view -> self.renderRatingSummary(loggedIn, view));
    }

    private void handleSaveState(Boolean loggedIn) throws Exception {
        RecipeDetailsPresenter self = this;
        withView(view -> self.renderRatingForm(loggedIn, view));
    }

    private void renderRatingForm(Boolean loggedIn, RecipeDetailsView view) {
        view.showSubscriptionNotice(loggedIn, recipe.getCode(), recipe.getName());
    }

    private static void renderRatingState(Boolean loggedIn, ProductSummary updatedRecipe, RecipeDetailsView view) {
        view.setButtonsEnabled(loggedIn, updatedRecipe.isShouldDisplayRating());
    }

    /**
     * True for badges that are not selected; addAllItemsToCart keeps exactly these.
     */
    private static boolean isActiveSection(ProductBadge badge) {
        return !badge.isSelected();
    }

    private static void showLoadingView(RecipeDetailsView view) {
        view.showLoadingState(BasePresenter.LoadingState.LOADING);
    }

    private static void showContentState(RecipeDetailsView view) {
        view.showLoadingState(BasePresenter.LoadingState.CONTENT);
    }

    private static void showEmptyState(RecipeDetailsView view) {
        view.showLoadingState(BasePresenter.LoadingState.EMPTY);
    }

    private void renderRecipe(RecipeDetailsView view) {
        view.showCatalogItem(recipe);
    }

    private static void showUnsaved(RecipeDetailsView view) {
        view.setFavoriteState(false);
    }

    private static void hideFavouriteIndicator(RecipeDetailsView view) {
        view.setNotFavoriteState(false);
    }

    private static void showSaved(RecipeDetailsView view) {
        view.setFavoriteState(true);
    }

    private static void showFavouriteIndicator(RecipeDetailsView view) {
        view.setNotFavoriteState(true);
    }

    private void showSelectedProduct(RecipeDetailsView view) {
        view.showRecipeListing(recipe.getListingInfo());
    }

    private void renderSliderItems(RecipeDetailsView view) {
        view.showRecommendedCarousel(recipe.getSecondaryCarousel());
    }

    private void renderDetailItems(RecipeDetailsView view) {
        view.showRelatedCarousel(recipe.getTertiaryCarousel());
    }

    private void renderMainItems(RecipeDetailsView view) {
        view.showTopCarousel(recipe.getPrimaryCarousel());
    }

    private void renderIngredients(RecipeDetailsView view) {
        view.showIngredients(recipe.getSizeOptions());
    }

    private void renderDetailSection(RecipeDetailsView view) {
        view.showKitchenEquipment(recipe.getColorOptions());
    }

    private void renderTags(RecipeDetailsView view) {
        view.showTags(recipe.getStyleOptions());
    }

    private void renderNotes(RecipeDetailsView view) {
        view.showSteps(recipe.getMaterialOptions());
    }

    private void renderImage(RecipeDetailsView view) {
        view.showTitle(recipe.getImageUrl());
    }

    /**
     * Re-renders the tertiary carousel after updateSavedStateForCode changes its saved flags.
     */
    private void renderDetailItemsList(RecipeDetailsView view) {
        view.showRelatedCarousel(recipe.getTertiaryCarousel());
    }

    /**
     * Re-renders the secondary carousel after its saved flags change.
     */
    private void renderCarouselItems(RecipeDetailsView view) {
        view.showRecommendedCarousel(recipe.getSecondaryCarousel());
    }

    /**
     * Re-renders the banner carousel held in carousel, not one from recipe.
     */
    private void renderCarousel(RecipeDetailsView view) {
        view.showCarouselBanner(carousel);
    }

    private static boolean isDetailsItemCode(String code, ProductListItem item) {
        return item.getCode().equals(code);
    }

    private static boolean isDetailsItemCodeForUpdate(String code, ProductListItem item) {
        return item.getCode().equals(code);
    }

    private static boolean isCarouselItemCode(String code, ProductListItem item) {
        return item.getCode().equals(code);
    }

    private static boolean isCarouselItemCodeForUpdate(String code, ProductListItem item) {
        return item.getCode().equals(code);
    }

    private static boolean isSliderItemCode(String code, ProductListItem item) {
        return item.getCode().equals(code);
    }

    private static boolean isSliderItemCodeForUpdate(String code, ProductListItem item) {
        return item.getCode().equals(code);
    }

    private static void setListingSaved(boolean isSaved, ProductListItem item) {
        item.setSaved(isSaved);
    }

    private static void setCarouselSaved(boolean isSaved, ProductListItem item) {
        item.setSaved(isSaved);
    }

    private static void setListingSavedFlag(boolean isSaved, ProductListItem item) {
        item.setSaved(isSaved);
    }

    /**
     * Tab selection by position; the reset helpers below pass -1 instead.
     */
    private static void selectCartItem(int position, RecipeDetailsView view) {
        view.showTabAt(position);
    }

    private static void selectItemAt(int position, RecipeDetailsView view) {
        view.showTabAt(position);
    }

    private static void resetSelectedItem(RecipeDetailsView view) {
        view.showTabAt(-1);
    }

    private static void resetSelectedCartItem(RecipeDetailsView view) {
        view.showTabAt(-1);
    }

    private static void showSelectedCode(ProductCellItem item, RecipeDetailsView view) {
        view.showCategoryName(item.getCode());
    }

    private static void showSavedItemCode(ProductListItem item, RecipeDetailsView view) {
        view.showCategoryName(item.getCode());
    }

    private static void showProductItemCode(ProductListItem item, RecipeDetailsView view) {
        view.showCategoryName(item.getCode());
    }

    private static void showProductCodeDetail(ProductListItem item, RecipeDetailsView view) {
        view.showCategoryName(item.getCode());
    }

    /**
     * Recipe items pass their code together with storeCode, which is "" before the configuration
     * arrives.
     */
    private void trackRecipeItem(ProductListItem item, RecipeDetailsView view) {
        view.showAddToCartError(item.getCode(), storeCode);
    }

    private void trackRecipeItemCode(ProductListItem item, RecipeDetailsView view) {
        view.showAddToCartError(item.getCode(), storeCode);
    }

    private static void showProductSaved(int position, RecipeDetailsView view) {
        view.showRecipeRating(position);
    }

    private static void showRecipeSaved(int position, String source, RecipeDetailsView view) {
        view.showIngredientAmount(position, source);
    }

    private static void showPrimaryItemSaved(int position, RecipeDetailsView view) {
        view.showPreparationTime(position);
    }

    /**
     * Both numeric values go to the view as strings, with listingType unchanged.
     */
    private static void showAddedToListResult(int position, int primaryValue, int listingType, int secondaryValue, RecipeDetailsView view) {
        view.showReviewSummary(position, String.valueOf(primaryValue), listingType, String.valueOf(secondaryValue));
    }

    /**
     * Empty callbacks: errors and successes given to them are dropped with no overlay or view
     * change.
     */
    private static void ignoreSaveError(Throwable error) throws Exception {}

    private static void noOpSuccess() throws Exception {}

    private static void ignoreCartError(Throwable error) throws Exception {}

    private static void ignoreRecipeError(Throwable error) throws Exception {}

    /**
     * Load-lists failures in the save paths only hide the overlay; the error is not reported or
     * logged.
     */
    private void onCartAddFailed(Throwable t) throws Exception {
        withView(BaseView::hideOverlay);
    }

    private void onMyListError(Throwable t) throws Exception {
        withView(BaseView::hideOverlay);
    }

    private void onItemsLoadError(Throwable t) throws Exception {
        withView(BaseView::hideOverlay);
    }

    private void onDetailItemsLoadError(Throwable t) throws Exception {
        withView(BaseView::hideOverlay);
    }
}
