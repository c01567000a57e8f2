/*
 * Holds what a product detail page shows, on top of the product fields kept by ProductViewModel.
 * The constructor hands most of its parameters to the parent and stores the rest in fields of this
 * class, some in both places. After construction, values are read back through getters. A few
 * fields change later: price info and main image go through setters that notify data-binding
 * observers, while saved, flagged, multi-language and video URL go through plain setters. Derived
 * answers (complete price details, offers present, quantity set, video present and type) are
 * worked out from the stored fields on each call, not cached.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.ProductStatus;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.ProductImage;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.StockStatus;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.carousel.CarouselViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.BasketItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.KeyValue;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.MabeDetail;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.MabeItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.MabeProduct;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.MediaAsset;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.rating.StarRatings;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailsViewModel extends ProductViewModel {

    /**
     * Stored here and also passed to the parent constructor; read back through
     * shouldShowSpecialBuyAvailability.
     */
    private final boolean specialBuyAvailable;

    /**
     * Stored here and also passed to the parent constructor; read back through
     * shouldShowDropShipAvailability.
     */
    private final boolean dropShipAvailable;

    /**
     * Also passed to the parent constructor; this copy is the one getDeliveryClass returns.
     */
    private final String deliveryClass;

    /**
     * Also passed to the parent constructor and kept as the same ArrayList instance the caller
     * gave.
     */
    @NonNull
    private final  ArrayList<MediaAsset>  relatedProducts;

    @NonNull
    private final List<ProductImage>  substitutes;

    private MabeProduct priceInfo;

    /**
     * Replaced through setMainImage, which notifies binding observers so views bound to
     * getMainImage re-read it.
     */
    @NonNull
    private StockStatus mainImage;

    @NonNull
    private String code;

    @NonNull
    private String contentType;

    @NonNull
    private List<String> promoLabels;

    @NonNull
    private String brand2;

    private boolean visible;

    private boolean saved;

    @NonNull
    private List<String> categoryPaths;

    private boolean available2;

    @NonNull
    private String name3;

    @NonNull
    private MabeProduct defaultPrice;

    private int totalStarRating;

    @NonNull
    private String subtitle;

    /**
     * Nullable, so code reading getRatingSummary must handle a null result.
     */
    @Nullable
    private StarRatings ratingSummary;

    @NonNull
    private StockStatus secondaryImage;

    @NonNull
    private List<MabeItem> variants2;

    @NonNull
    private List<MabeDetail> offers;

    @NonNull
    private String priceLabel;

    private boolean sponsored2;

    private int maxOrderQuantity;

    private int minOrderQuantity;

    /**
     * A negative value counts as not set, per isQuantitySet; zero and above count as set.
     */
    private  int currentQuantity;

    /**
     * Nullable; getBanner passes null through to the caller unchanged.
     */
    @Nullable
    private CatalogBanner banner;

    @NonNull
    private List<KeyValue> options;

    @NonNull
    private String seoTitle;

    @NonNull
    private String seoDescription;

    @NonNull
    private String unitOfMeasure;

    private boolean reviewsEnabled;

    private boolean enabled;

    /**
     * Not a constructor parameter, so it starts false and changes only through setFlagged.
     */
    private boolean flagged;

    private String productClass;

    private ProductStatus approvalStatus;

    private boolean clearanceItem;

    @NonNull private String shortDescription;

    @NonNull private String longDescription;

    private boolean productSoldOut;

    private final boolean productDelayed;

    private String secondaryLabel;

    private String tertiaryLabel;

    private boolean limitedStock;

    private boolean discontinued;

    private boolean backordered;

    private boolean preorderable;

    private String thumbnailUrl;

    /**
     * Package-private and unannotated; holds whatever list or null the caller passed.
     */
    List<String> variantCodes;

    private final boolean highlighted;

    /**
     * Not a constructor parameter; starts false and is set through setMultiLanguage.
     */
    private boolean multiLanguage;

    /**
     * Starts empty, so hasVideo is false and getVideoType gives "MP4" until setVideoUrl supplies a
     * link.
     */
    @NonNull
    private String videoUrl = "";

    /**
     * Parameters are matched by position, and long runs share a type (boolean, String,
     * List<String>), so swapping two of them still compiles but silently mixes values. Lists are
     * stored as given, not copied, so later changes made by the caller show through the getters.
     */
    @SuppressWarnings("PMD.ExcessiveParameterList")
    public ProductDetailsViewModel(
                             @NonNull MabeProduct prices,
                             @NonNull StockStatus mainImage,
                             @NonNull String code,
                             @NonNull String contentType,
                             @NonNull List<String> promoLabels,
                             @NonNull String brand2,
                             boolean visible,
                             boolean saved,
                             @NonNull  List<String> categoryPaths,
                             boolean available2,
                             @NonNull String name3,
                             @NonNull MabeProduct defaultPrice,
                             int totalStarRating,
                             @Nullable StarRatings ratingSummary,
                             @NonNull String subtitle,
                             @NonNull StockStatus secondaryImage,
                             @NonNull List<MabeItem> variants2,
                             @NonNull List<MabeDetail> offers,
                             @NonNull String priceLabel,
                             boolean sponsored2,
                             int maxOrderQuantity,
                             int currentQuantity,
                             int minOrderQuantity,
                             boolean bulk,
                             @Nullable CatalogBanner banner,
                             @NonNull List<KeyValue> options,
                             @NonNull String seoTitle,
                             @NonNull String seoDescription,
                             @NonNull String unitOfMeasure,
                             boolean reviewsEnabled,
                             @NonNull String productUrl,
                             boolean inStore,
                             boolean online,
                             boolean deliverable,
                             boolean available,
                             boolean focused,
                             boolean favorite,
                             boolean clickable,
                             @NonNull CarouselViewModel carousel,
                             boolean enabled,
                             boolean loyaltyEligible,
                             boolean reserved,
                             boolean showSpectrum,
                             boolean promoted,
                             int quantity,
                             boolean taxable,
                             boolean regionalProduct,
                             boolean hasOffers,
                             boolean discounted,
                             boolean sellable,
                             String comingSoonDate,
                             boolean hidden,
                             boolean batchOnly,
                             boolean hasVariants,
                             boolean limited,
                             boolean sponsored,
                             @NonNull List<String> allergens,
                             @NonNull List<String> ingredients,
                             @NonNull List<String> nutrients,
                             @NonNull List<String> warnings,
                             @NonNull List<String> badges,
                             @NonNull List<String> tags,
                             @NonNull List<String> images,
                             @NonNull List<String> labels,
                             boolean showPrice,
                             boolean hasStock,
                             @NonNull String name,
                             String secondaryName,
                             @NonNull String brand,
                             @NonNull String sku,
                             String ean,
                             int minimumQuantity,
                             boolean weighed,
                             @NonNull ArrayList<BasketItem> basketItems,
                             String energyClassLegacy,
                             String energyLabelImage,
                             boolean cashbackEligible,
                             boolean showDepositType,
                             String productClass,
                             ProductStatus approvalStatus,
                             boolean clearanceItem,
                             @NonNull String shortDescription,
                             @NonNull String longDescription,
                             String secondaryLabel,
                             String tertiaryLabel,
                             boolean limitedStock,
                             boolean preorderable,
                             String thumbnailUrl,
                             boolean discontinued,
                             boolean newProduct,
                             String displayName,
                             String highlightText,
                             List<String> variantCodes,
                             @NonNull String contentLabel,
                             @NonNull String rawTitle,
                             @NonNull String deliveryClass,
                             boolean specialBuyAvailable,
                             boolean dropShipAvailable,
                             boolean backordered,
                             boolean productSoldOut,
                             boolean highlighted,
                             @NonNull ArrayList<MediaAsset> relatedProducts,
                             boolean reviewable,
                             @NonNull List<String> tagNames,
                             @NonNull List<ProductImage> substitutes,
                             boolean productDelayed) {
        // Forwards the parent's arguments in the parent's own positional order, which differs from
        // this constructor's. deliveryClass, relatedProducts, specialBuyAvailable,
        // dropShipAvailable and clearanceItem go to the parent and are also kept in fields of this
        // class below.
        super(bulk,taxable,regionalProduct,discounted,sellable,comingSoonDate,hidden,batchOnly,hasVariants,
                limited,sponsored,allergens,ingredients,nutrients,warnings,badges,tags,images,labels,
                showPrice,hasStock,name,secondaryName,brand,sku,ean,minimumQuantity,weighed,
                basketItems,energyClassLegacy,energyLabelImage,cashbackEligible,showDepositType,
                productUrl,inStore,online,deliverable,available,focused,favorite,clickable,
                carousel,loyaltyEligible,reserved,showSpectrum,promoted,quantity,
                hasOffers,clearanceItem,newProduct,displayName,highlightText,contentLabel,
                rawTitle,specialBuyAvailable,dropShipAvailable,deliveryClass,relatedProducts,
                reviewable,tagNames);
        // The prices parameter becomes priceInfo, while defaultPrice keeps its own value, so a
        // later setPriceInfo changes only priceInfo and leaves getDefaultPrice as it was.
        this.priceInfo = prices;
        this.mainImage = mainImage;
        this.code = code;
        this.contentType = contentType;
        this.promoLabels = promoLabels;
        this.brand2 = brand2;
        this.visible = visible;
        this.saved = saved;
        this.categoryPaths = categoryPaths;
        this.available2 = available2;
        this.name3 = name3;
        this.defaultPrice = defaultPrice;
        this.totalStarRating = totalStarRating;
        this.ratingSummary = ratingSummary;
        this.subtitle = subtitle;
        this.secondaryImage = secondaryImage;
        this.variants2 = variants2;
        this.offers = offers;
        this.priceLabel = priceLabel;
        this.sponsored2 = sponsored2;
        this.maxOrderQuantity = maxOrderQuantity;
        this.currentQuantity = currentQuantity;
        this.minOrderQuantity = minOrderQuantity;
        this.banner = banner;
        this.options = options;
        this.seoTitle = seoTitle;
        this.seoDescription = seoDescription;
        this.unitOfMeasure = unitOfMeasure;
        this.reviewsEnabled = reviewsEnabled;
        this.enabled = enabled;
        this.productClass = productClass;
        this.approvalStatus = approvalStatus;
        this.clearanceItem = clearanceItem;
        this.shortDescription = shortDescription;
        this.longDescription = longDescription;
        this.secondaryLabel = secondaryLabel;
        this.tertiaryLabel = tertiaryLabel;
        this.limitedStock = limitedStock;
        this.preorderable = preorderable;
        this.thumbnailUrl = thumbnailUrl;
        this.variantCodes = variantCodes;
        this.discontinued = discontinued;
        this.deliveryClass = deliveryClass;
        this.specialBuyAvailable = specialBuyAvailable;
        this.dropShipAvailable = dropShipAvailable;
        this.backordered = backordered;
        this.productSoldOut = productSoldOut;
        this.highlighted = highlighted;
        this.relatedProducts = relatedProducts;
        this.substitutes = substitutes;
        this.productDelayed = productDelayed;
    }

    /**
     * The null check comes first so the && chain stops before calling into priceInfo. Every one of
     * the three strings must be non-empty. For example, a unit of "" makes this false even when
     * the deposit type and text are filled in.
     */
    public boolean hasCompleteDetails() {
        return priceInfo != null
                && !priceInfo.getCategory().getDepositType().isEmpty()
                && !priceInfo.getCategory().getDepositText().isEmpty()
                && !priceInfo.getUnit().isEmpty();
    }

    public void setPriceInfo(@NonNull MabeProduct priceInfo) {
        this.priceInfo = priceInfo;
        notifyPropertyChanged(79);
    }

    /**
     * Same pattern as setPriceInfo: assign first, then notify with this property's fixed id so
     * views bound to getMainImage refresh.
     */
    public void setMainImage(@NonNull StockStatus mainImage) {
        this.mainImage = mainImage;
        notifyPropertyChanged(121);
    }

    @Nullable
    public CatalogBanner getBanner() {
        return banner;
    }

    /**
     * Zero counts as set: a current quantity of 0 gives true, while -1 gives false.
     */
    public boolean isQuantitySet() {
        return getCurrentQuantity() >= 0;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Looks only at the first offer. With offers [A, B], where A has no variants and B has some,
     * the result is false. The isEmpty check comes first, so get(0) is never reached on an empty
     * list.
     */
    public boolean hasOffers() {
        return !offers.isEmpty() && !offers.get(0).getVariants().isEmpty();
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public boolean isClearanceItem() {
        return clearanceItem;
    }

    public boolean isDiscontinued() {
        return discontinued;
    }

    public boolean isPreorderable() {
        return preorderable;
    }

    public boolean isBackordered() {
        return backordered;
    }

    public boolean isSponsored2() { return sponsored2; }

    public boolean isLimitedStock() { return limitedStock; }

    public boolean isFlagged() { return flagged; }

    public boolean isReviewsEnabled() { return reviewsEnabled; }

    public boolean isAvailable2() { return available2; }

    public boolean isVisible() { return visible; }

    /**
     * Plain assignment with no change notification, so views bound to this model are not told
     * about the change.
     */
    public void setFlagged(boolean flagged) { this.flagged = flagged; }

    /**
     * Returns the variants2 list passed to the constructor.
     */
    @NonNull
    public List<MabeItem> getVariants() { return variants2; }

    @Bindable
    public int getCurrentQuantity() { return currentQuantity; }

    @NonNull
    public ArrayList<MediaAsset> getRelatedProducts() {
        return relatedProducts;
    }

    @NonNull
    public List<ProductImage> getSubstitutes() {
        return substitutes;
    }

    public String getTertiaryLabel() { return tertiaryLabel; }

    public String getSecondaryLabel() { return secondaryLabel; }

    public List<String> getVariantCodes() { return variantCodes; }

    @NonNull
    public String getPriceLabel() {
        return priceLabel;
    }

    @NonNull
    public List<KeyValue> getOptions() { return options; }

    public String getThumbnailUrl() { return thumbnailUrl; }

    /**
     * May be null, so callers guard as hasCompleteDetails does before reaching into the price
     * data.
     */
    @Nullable @Bindable
    public MabeProduct getPriceInfo() { return priceInfo; }

    @NonNull
    public List<String> getPromoLabels() { return  promoLabels; }

    @NonNull
    public MabeProduct getDefaultPrice() { return defaultPrice; }

    @NonNull
    public StockStatus getSecondaryImage() { return secondaryImage; }

    @NonNull
    public String getUnitOfMeasure() {
        return unitOfMeasure;
    }

    @NonNull
    public String getShortDescription() {
        return shortDescription;
    }

    @NonNull
    public String getLongDescription() {
        return longDescription;
    }

    @Nullable
    public StarRatings getRatingSummary() { return ratingSummary; }

    @NonNull @Bindable
    public StockStatus getMainImage() { return mainImage; }

    @NonNull
    public List<String> getCategoryPaths() { return categoryPaths; }

    @NonNull
    public List<MabeDetail> getOffers() { return offers; }

    @NonNull
    public String getBrand2() { return brand2; }

    public ProductStatus getApprovalStatus() {
        return approvalStatus;
    }

    @NonNull
    public String getCode() {
        return code;
    }

    @NonNull
    public String getContentType() {
        return contentType;
    }

    @NonNull
    public String getSeoTitle() {
        return seoTitle;
    }

    public String getDeliveryClass() {
        return deliveryClass;
    }

    @Bindable
    public int getMaxOrderQuantity() {
        return maxOrderQuantity;
    }

    public int getMinOrderQuantity() {
        return minOrderQuantity;
    }

    /**
     * Returns name3 from this constructor, not the name handed to the parent.
     */
    @NonNull
    public String getName() { return name3; }

    public String getProductClass() {
        return productClass;
    }

    public int getTotalStarRating() { return totalStarRating; }

    @NonNull
    public String getSubtitle() { return subtitle; }

    public boolean isProductDelayed() { return productDelayed; }

    public boolean isProductSoldOut() { return productSoldOut; }

    public boolean isSaved() {
        return saved;
    }

    /**
     * Plain assignment with no notify call, unlike setPriceInfo and setMainImage.
     */
    public void setSaved(boolean saved) {
        this.saved = saved;
    }

    public boolean shouldShowDropShipAvailability() {
        return dropShipAvailable;
    }

    public boolean shouldShowSpecialBuyAvailability() {
        return specialBuyAvailable;
    }

    public void setMultiLanguage(boolean multiLanguage) { this.multiLanguage = multiLanguage; }

    /**
     * Turns null into the empty string, which keeps videoUrl non-null so hasVideo and getVideoType
     * can call methods on it without a check. setVideoUrl(null) therefore clears the video:
     * hasVideo becomes false.
     */
    public void setVideoUrl(@Nullable String videoUrl) { this.videoUrl = videoUrl != null ? videoUrl : ""; }

    @NonNull
    public String getVideoUrl() { return videoUrl; }

    /**
     * True for any non-empty link. For example, "a.mp4" gives true, while "" or a URL cleared by
     * setVideoUrl(null) gives false.
     */
    public boolean hasVideo() { return !videoUrl.isEmpty(); }

    /**
     * "YOUTUBE" for a YouTube link, which the page plays in the YouTube player; any other link is a
     * video file.
     */
    @NonNull
    public String getVideoType() { return videoUrl.contains("youtu") ? "YOUTUBE" : "MP4"; }
}
