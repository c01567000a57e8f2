/*
 * Declares everything a presenter can ask the product details screen to do. An implementation must
 * also fulfil MainBaseView and ProductImagePagerAdapter.OnImageClickListener, so the same object
 * that renders the page also receives image taps from the pager. Every method returns void, so
 * each call only pushes state into the screen; user input comes back through the click listener
 * and other callbacks, not through return values.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.asset_types.AssetType;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.base.MainBaseView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.adapters.ProductImagePagerAdapter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.ProductInBasketViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.carousel.CarouselViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.CatalogBanner;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.ProductDetailsViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.KeyValue;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.MabeItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.MabeProduct;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.MediaAsset;

import java.util.List;

/**
 * View of the product details page.
 */
public interface ProductDetailsView extends
                                    MainBaseView,
                                    ProductImagePagerAdapter.OnImageClickListener {

    /**
     * The subtitle is passed as a non-null String, so callers resolve any resource before calling.
     */
    void showSubtitle(@NonNull String subtitleResId);

    void setAddToBasketEnabled(boolean buttonState);

    /**
     * Takes the same ProductInBasketViewModel type that VariantAdapter renders; the list must not
     * be null, though an empty list fits the signature.
     */
    void showBasketItems(@NonNull List<ProductInBasketViewModel> variants);

    /**
     * Three separate non-null lists are passed side by side; the signature does not tie their
     * sizes together, so code that pairs them by index has to handle lists of unequal length.
     */
    void showServiceLists(@NonNull List<String> added, @NonNull List<String> available, @NonNull List<String> prices);

    void showIngredients(@NonNull String header);

    void showRetry();

    void showMaxStockWarning();

    /**
     * Same signature as ProductDetailsRenderer.showDescription, so a class implementing both
     * interfaces satisfies both with one method.
     */
    void showDescription(String description);

    void showQuantity(int quantity);

    void showCaseConditionMessage(int position);

    void showStatusLabel(boolean add, boolean remove, int position);

    /**
     * Receives a whole MabeProduct rather than separate fields, leaving it to the implementation
     * to pick what to display.
     */
    void showProductSummary(MabeProduct product);

    /**
     * Both the banner and its position must be non-null; position is a String here, unlike the int
     * positions used elsewhere in this interface.
     */
    void showBannerInfo(@NonNull CatalogBanner banner, @NonNull String position);

    void setSwitchesForProduct(boolean add, boolean remove);

    void showEmptyState();

    void setVariantProgressVisible(boolean visible);

    void showCountLabel(boolean add, int remove);

    /**
     * Neither parameter is annotated, so callers are not held to a non-null list; startPosition is
     * expected to index into images.
     */
    void showImages(List<String> images, int startPosition);

    void showCarousel(@NonNull CarouselViewModel model);

    void showDeliveryReturns(String price);

    void showStockMessage(int position, String price);

    void setFavoriteState(boolean quantity, boolean message);

    /**
     * No order between min and max is enforced by the signature; the caller is responsible for
     * passing min no greater than max.
     */
    void updateQuantityRange(int min, int max);

    void showPreferenceDialogError();

    void setLoadingState(boolean loading);

    void showSuccess();

    void navigateBack();

    void showTags(@NonNull List<String> tags);

    void showBadgesVertical(@NonNull List<String> warnings);

    void showConsentDialog();

    void setEnabled(boolean enabled);

    void showNutrition(List<KeyValue> options, String message);

    void showTitleAndCode(String title, String code);

    /**
     * The title must be non-null while code carries no annotation, and the quantity is a double
     * rather than the int used by showQuantity.
     */
    void showPricing(boolean addTitle, @NonNull String title, String code, double quantity, int position);

    void showOffline();

    void showNotes(@NonNull List<String> notes);

    void setSwitches(boolean add, boolean remove);

    void onOpenRefresh();

    void showLabel(@NonNull String code, String origin);

    void showProgress(int current, int total);

    void showDescriptionFragment(@NonNull String subtitle, @NonNull String title, @NonNull List<KeyValue> description, @NonNull List<String> assets, @NonNull List<String> onDismiss, @NonNull boolean onPdpItemClicked);

    void showLink(@NonNull String name, @NonNull String identifier);

    void showFeatures(@NonNull List<String> features);

    void showAdditionalServices(boolean add, boolean remove, List<KeyValue> options);

    /**
     * Hands over a complete ProductDetailsViewModel, the catalog view model type, in one call.
     */
    void showCatalogItem(@NonNull ProductDetailsViewModel model);

    void setMinMax(@NonNull int min, @NonNull int minimumAmount);

    void setItemInBasketVisible(boolean allowAmountEdit);

    void showError(boolean error, boolean disabled, String title);

    void showNotice(@NonNull String message, @NonNull String text, boolean duration, @NonNull String hideDuration);

    void setAddToBasketVisible(boolean available);

    void hideVariantSpinner();

    void showThreeSixtyImages(@NonNull List<String> assets);

    void setQuantityVisible(boolean expanded);

    void hideAssets();

    void onDismissWithMessage();

    void setScrollPosition(int showBadge);

    void hideError();

    void setMinimumOrder(int badgeCount);

    /**
     * All three arguments are non-null; the AssetType lets the implementation choose how to
     * present the URL.
     */
    void showAssetType(@NonNull String currentAssetUrl, @NonNull AssetType mime, @NonNull String subtitle);

    void showCode(@NonNull String code);

    void showWriteRating(boolean pdpButton, String title, String message);

    void setFindRegionalVisible(boolean refreshing);

    void showExtras(@NonNull List<String> promotions);

    void setNotifyChecked(boolean button);

    void updateMinimumOrder(int position);

    void setInteractive(boolean productCardUpdate);

    void showStep(int pdpFollowLoggedIn);

    void showContent();

    void showSummary(int position, String type, String title, String text);

    void showChips(@NonNull List<String> sementicData);

    void showSizes(@NonNull List<String> badges);

    void setTabSelected(int position, boolean location);

    void showDeliveryAndReturns(String scannerContentDescription, String barcodeScannerContentDescription, String productListAccessibilityLiveRegionPoliteness);

    void showDropShipInfo();

    void openProductDetails(@NonNull String position, String statusText);

    /**
     * Takes MediaAsset entries, the same type AssetListAdapter displays, so the list can be handed
     * to that adapter as it is.
     */
    void showBundles(@NonNull List<MediaAsset> productBundle, boolean contentDescription);

    void setSpecialBuyChecked(boolean addToWishlist);

    void showDiscontinued();

    void setDropShipChecked(boolean favorite);

    void setPosition(int default_product_image);

    void setEndLabelEnabled(boolean active);

    /**
     * Takes MabeItem entries, the type AdditionalServicesAdapter binds.
     */
    void showVariants(@NonNull List<MabeItem> variants);

    void showLoadError();

    void trackStoreSearch();

    /**
     * Only label and description are non-null; address carries no annotation, so it may be null.
     */
    void openStoreSearch(boolean showAddresses, @NonNull String label, @NonNull String description, boolean showUserInput, String address);

    /**
     * Pairs a ProductCellItem with its int position in one call.
     */
    void showListingItem(ProductCellItem model, int position);

    void setBanner(boolean loading);

    void showTotalInBasket(int total);

    void setBasketButtonExpanded(boolean expanded);

    void requestInAppReview();

    /**
     * Same signature as ProductDetailsRenderer.hideLoading, so a class implementing both
     * interfaces covers both with one method.
     */
    void hideLoading();
}
