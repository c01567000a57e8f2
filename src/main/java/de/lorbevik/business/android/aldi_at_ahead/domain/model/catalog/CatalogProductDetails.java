/*
 * Extends CatalogProduct with more product fields: names and codes, validity and promotion dates,
 * category paths, price attributes, promotion lists, related items, view models and media cards.
 * The constructor first hands the inherited arguments to super, which turns a null sku into an
 * empty string, then assigns every remaining argument unchanged. code, cards and limited are final
 * and fixed at construction, while highlighted and trackable change only through their setters.
 * Unlike the other getters, getSortedAttributes changes the list it returns by reordering it in
 * place.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.ProductStatus;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.Product;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.ProductDetails;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.ProductImage;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.ProductListing;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.ProductSummary;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.StockInfo;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.BasketItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.MediaAsset;

import org.threeten.bp.LocalDateTime;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class CatalogProductDetails extends CatalogProduct {

    @NonNull
    private String shortName;
    @NonNull
    private String longName;
    @NonNull
    private String productCode;

    private boolean hidden;
    private boolean sponsored;
    @Nullable
    private LocalDateTime validFrom;
    @Nullable
    private LocalDateTime validTo;
    @NonNull
    private List<String> categoryPaths;
    private boolean enabled;

    /**
     * Price attributes kept in the order given. Only getSortedAttributes reorders them, and it
     * does so on this same list.
     */
    @NonNull
    private List<CatalogPrice> attributes;
    @NonNull
    private List<ProductImage> promotions;
    @NonNull
    private List<ProductListing> promoLimits;
    /**
     * Related items are Product objects kept by reference, like every other list in this class.
     */
    @NonNull
    private List<Product> relatedItems;

    /**
     * rank and the four dates below carry no nullness annotation, and none of the dates are
     * compared or validated here.
     */
    private int rank;
    private LocalDateTime startDate;
    private LocalDateTime endDate;
    private LocalDateTime promoStart;
    private LocalDateTime promoEnd;

    @Nullable
    private String ratingLabel;
    private boolean personalized;
    /**
     * Stored as the exact ArrayList passed in and returned by getViewModels, so anything added
     * through it shows up here.
     */
    private ArrayList<BasketItem> viewModels;
    @NonNull
    private String colorName;
    @NonNull
    private String languageCode;

    private boolean backordered;
    private boolean preorderable;
    @NonNull
    private Category deliveryInfo;
    private String primaryTitle;
    private String secondaryTitle;
    private String articleNumber;
    private List<String> tagList;

    @Nullable
    private String largeImageUrl;
    @Nullable
    private String zoomImageUrl;

    private boolean exclusive;
    private String headline;
    private String sizeName;
    /**
     * code, cards and limited are final: each is assigned exactly once in the constructor and can
     * never point elsewhere, though the contents of the cards list can still change.
     */
    private final String code;

    @NonNull
    private final ArrayList<MediaAsset> cards;

    private final boolean limited;
    private boolean highlighted;
    private boolean trackable;

    /**
     * The first 33 parameters match CatalogProduct's order. sku is not among them: it comes later,
     * between ratingLabel and personalized, and is forwarded to super as its last argument. With
     * so many neighbours of the same type, a call site that swaps two arguments still compiles.
     */
    public CatalogProductDetails(boolean visible, boolean purchasable, @NonNull ProductStatus category,
                                 @NonNull String name, @NonNull String brand, @NonNull String ean,
                                 @NonNull String subtitle, @NonNull String description, boolean available,
                                 boolean onSale, boolean newArrival, @NonNull String title, int minQuantity,
                                 int maxQuantity, int stockLimit, double weight, int packSize,
                                 @NonNull String allergenNote, @Nullable ProductDetails promotion,
                                 @Nullable String promotionText, @Nullable String notice, boolean sortKey,
                                 boolean lastUpdated, boolean featured, @Nullable StockInfo availability,
                                 @NonNull List<CatalogEntry> variants, @NonNull List<String> allergens,
                                 @Nullable CatalogLists filterLists, @NonNull String thumbnailUrl,
                                 @NonNull String imageUrl, @NonNull String detailUrl, @NonNull List<CatalogLabel> labels,
                                 @NonNull List<ProductSummary> badges, @NonNull String shortName,
                                 @NonNull String longName, @NonNull String productCode, boolean hidden,
                                 boolean sponsored,
                                 @Nullable LocalDateTime validFrom, @Nullable LocalDateTime validTo,
                                 @NonNull List<String> categoryPaths, boolean enabled, @NonNull List<CatalogPrice> attributes,
                                 @NonNull List<ProductImage> promotions, @NonNull List<ProductListing> promoLimits,
                                 @NonNull List<Product> relatedItems, int rank, LocalDateTime startDate, LocalDateTime endDate,
                                 LocalDateTime promoStart,
                                 LocalDateTime promoEnd, @Nullable String ratingLabel, @Nullable String sku, boolean personalized,
                                 @NonNull ArrayList<BasketItem> viewModels,
                                 String colorName, String languageCode, boolean backordered, boolean preorderable,
                                 @NonNull Category deliveryInfo, String primaryTitle, String secondaryTitle,
                                 String articleNumber, boolean exclusive, String headline, String sizeName,
                                 List<String> tagList, @NonNull String largeImageUrl, @NonNull String zoomImageUrl,
                                 String code, @NonNull ArrayList<MediaAsset> cards,
                                 boolean limited) {
        // Java requires super to run first. It stores the shared fields and replaces a null sku
        // with an empty string before any field below is assigned.
        super(visible, purchasable, category, name, brand, ean, subtitle, description, available,
                onSale, newArrival, title, minQuantity, maxQuantity, stockLimit, weight, packSize,
                allergenNote, promotion, promotionText, notice, sortKey, lastUpdated, featured,
                availability, variants, allergens, filterLists, thumbnailUrl, imageUrl, detailUrl,
                labels, badges, sku);
        this.shortName = shortName;
        this.longName = longName;
        this.productCode = productCode;
        this.hidden = hidden;
        this.sponsored = sponsored;
        this.validFrom = validFrom;
        this.validTo = validTo;
        this.categoryPaths = categoryPaths;
        this.enabled = enabled;
        this.attributes = attributes;
        this.promotions = promotions;
        this.promoLimits = promoLimits;
        this.relatedItems = relatedItems;
        this.rank = rank;
        this.startDate = startDate;
        this.endDate = endDate;
        this.promoStart = promoStart;
        this.promoEnd = promoEnd;
        this.ratingLabel = ratingLabel;
        this.personalized = personalized;
        this.viewModels = viewModels;
        this.colorName = colorName;
        this.languageCode = languageCode;
        this.backordered = backordered;
        this.preorderable = preorderable;
        this.deliveryInfo = deliveryInfo;
        this.primaryTitle = primaryTitle;
        this.secondaryTitle = secondaryTitle;
        this.articleNumber = articleNumber;
        this.tagList = tagList;
        this.largeImageUrl = largeImageUrl;
        this.zoomImageUrl = zoomImageUrl;
        this.exclusive = exclusive;
        this.headline = headline;
        this.sizeName = sizeName;
        this.code = code;
        this.cards = cards;
        this.limited = limited;
    }

    // Sorts the list in place before returning it.
    @NonNull
    public List<CatalogPrice> getSortedAttributes() {

        // When attributes is null the method returns null, and when it is empty it returns that
        // empty list unchanged; only a non-empty list is sorted.
        if (attributes != null && attributes.size() > 0) {
            // List.sort needs a mutable list, so an unmodifiable list would throw
            // UnsupportedOperationException here. The sort is stable: sort orders 3, 1, 3 become
            // 1, 3, 3, with the two 3 entries keeping their relative order. Because the list is
            // the one passed to the constructor, the caller that supplied it also sees the new
            // order.
            attributes.sort(Comparator.comparing(CatalogPrice::getSortOrder));
        }
        return attributes;
    }

    /**
     * Returns the final cards list itself. final fixes the reference, not the contents, so callers
     * can add or remove cards through it.
     */
    public ArrayList<MediaAsset> getCards() {
        return cards;
    }

    @NonNull
    public List<ProductImage> getPromotions() {
        return promotions;
    }

    public String getCode() {
        return code;
    }

    @Nullable
    public LocalDateTime getStartDate() {
        return startDate;
    }

    public String getHeadline() {
        return headline;
    }

    public String getColorName() {
        return colorName;
    }

    public String getSizeName() {
        return sizeName;
    }

    public String getSecondaryTitle() {
        return secondaryTitle;
    }

    public String getPrimaryTitle() {
        return primaryTitle;
    }

    public List<String> getTagList() {
        return tagList;
    }

    @Nullable
    public String getRatingLabel() {
        return ratingLabel;
    }

    @NonNull
    public String getProductCodeValue() {
        return productCode;
    }

    @Nullable
    public String getZoomImageUrl() {
        return zoomImageUrl;
    }

    @Nullable
    public String getProductCode() {
        return largeImageUrl;
    }

    public String getArticleNumber() {
        return articleNumber;
    }

    /**
     * validFrom and validTo are returned as given; this class does not check that validFrom comes
     * before validTo.
     */
    @Nullable
    public LocalDateTime getValidTo() {
        return validTo;
    }

    @Nullable
    public LocalDateTime getValidFrom() {
        return validFrom;
    }

    public ArrayList<BasketItem> getViewModels() {
        return viewModels;
    }

    public int getRank() {
        return rank;
    }

    @NonNull
    public List<Product> getRelatedItems() {
        return relatedItems;
    }

    @NonNull
    public List<String> getCategoryPaths() {
        return categoryPaths;
    }

    @NonNull
    public Category getDeliveryInfo() {
        return deliveryInfo;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    @NonNull
    public List<ProductListing> getPromoLimits() {
        return promoLimits;
    }

    public boolean isPersonalized() {
        return exclusive;
    }

    public boolean isPersonalizedView() {
        return personalized;
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isBackordered() {
        return backordered;
    }

    public boolean isLimited() {
        return limited;
    }

    public boolean isSponsored() {
        return sponsored;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public boolean isPreorderable() {
        return preorderable;
    }

    /**
     * highlighted starts false because no constructor parameter sets it.
     */
    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    /**
     * Whether the product's page may be tracked. Like highlighted it starts false and is set only
     * through setTrackable.
     */
    public boolean isTrackable() {
        return trackable;
    }

    /**
     * Plain setter; in this class only isTrackable reads the value.
     */
    public void setTrackable(boolean trackable) {
        this.trackable = trackable;
    }
}
