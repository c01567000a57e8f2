/*
 * Holds the listing data of one catalog product as a SelectableItem subclass, and serves as the
 * base of CatalogProductDetails, which adds more fields. The constructor assigns its arguments one
 * to one, except that a null sku becomes an empty string. getAvailability substitutes
 * StockInfo.EMPTY for a null availability, so these two getters return a value in place of null.
 * Lists and other objects are kept by reference and returned without copies, so an edit through a
 * getter reaches every holder of the same object.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.ProductStatus;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.SelectableItem;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.ProductDetails;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.ProductSummary;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.StockInfo;

import java.util.List;

public class CatalogProduct extends SelectableItem {
    private boolean visible;
    private boolean purchasable;
    @NonNull
    private ProductStatus category;
    @NonNull
    private String name;
    @NonNull
    private String brand;
    @NonNull
    private String ean;
    @NonNull
    private String subtitle;
    @NonNull
    private String description;
    private boolean available;
    private boolean onSale;
    private boolean newArrival;
    @NonNull
    private String title;
    /**
     * minQuantity, maxQuantity and stockLimit are stored as given. The constructor does not check
     * that minQuantity is at most maxQuantity or that any of them is positive, so code that
     * computes quantity limits has to handle such input itself.
     */
    private int minQuantity;
    private int maxQuantity;
    private int stockLimit;
    private double weight;
    private int packSize;
    @NonNull
    private String allergenNote;
    /**
     * promotion, promotionText and notice may be null and are returned as is, unlike availability
     * below.
     */
    @Nullable
    private ProductDetails promotion;
    @Nullable
    private String promotionText;
    @Nullable
    private String notice;
    private boolean sortKey;
    private boolean lastUpdated;
    private boolean featured;
    /**
     * Stays nullable in the field; getAvailability is where a null is turned into StockInfo.EMPTY.
     */
    @Nullable
    private StockInfo availability;
    @NonNull
    private List<CatalogEntry> variants;
    @NonNull
    private List<String> allergens;
    @Nullable
    private CatalogLists filterLists;
    @NonNull
    private String thumbnailUrl;
    @NonNull
    private String imageUrl;
    @NonNull
    private String detailUrl;
    @NonNull
    private List<CatalogLabel> labels;
    @NonNull
    private List<ProductSummary> badges;
    /**
     * Not null once constructed, because the constructor turns a null argument into an empty
     * string.
     */
    @NonNull
    private String sku;

    /**
     * Each argument goes to the field of the same name. Many neighbouring parameters share a type
     * (booleans, ints, Strings), so a swapped pair at a call site compiles without warning.
     * CatalogProductDetails forwards its own arguments here through super, in this same order.
     */
    public CatalogProduct(boolean visible, boolean purchasable, @NonNull ProductStatus category, @NonNull String name,
                          @NonNull String brand, @NonNull String ean, @NonNull String subtitle, @NonNull String description,
                          boolean available, boolean onSale, boolean newArrival, @NonNull String title,
                          int minQuantity, int maxQuantity, int stockLimit, double weight, int packSize,
                          @NonNull String allergenNote, @Nullable ProductDetails promotion,
                          @Nullable String promotionText, @Nullable String notice, boolean sortKey, boolean lastUpdated,
                          boolean featured, @Nullable StockInfo availability, @NonNull List<CatalogEntry> variants,
                          @NonNull List<String> allergens, @Nullable CatalogLists filterLists,
                          @NonNull String thumbnailUrl, @NonNull String imageUrl, @NonNull String detailUrl, @NonNull List<CatalogLabel> labels, @NonNull List<ProductSummary> badges,
                          @Nullable String sku) {
        this.visible = visible;
        this.purchasable = purchasable;
        this.category = category;
        this.name = name;
        this.brand = brand;
        this.ean = ean;
        this.subtitle = subtitle;
        this.description = description;
        this.available = available;
        this.onSale = onSale;
        this.newArrival = newArrival;
        this.title = title;
        this.minQuantity = minQuantity;
        this.maxQuantity = maxQuantity;
        this.stockLimit = stockLimit;
        this.weight = weight;
        this.packSize = packSize;
        this.allergenNote = allergenNote;
        this.promotion = promotion;
        this.promotionText = promotionText;
        this.notice = notice;
        this.sortKey = sortKey;
        this.lastUpdated = lastUpdated;
        this.featured = featured;
        this.availability = availability;
        this.variants = variants;
        this.allergens = allergens;
        this.filterLists = filterLists;
        this.thumbnailUrl = thumbnailUrl;
        this.imageUrl = imageUrl;
        this.detailUrl = detailUrl;
        this.labels = labels;
        this.badges = badges;
        // For example, passing null gives getSku() the value "", while passing "A1" keeps "A1".
        // The empty string lets callers compare or display the sku without a null check.
        this.sku = sku != null ? sku : "";
    }

    public boolean isPurchasable() {
        return purchasable;
    }

    public boolean isAvailable() {
        return available;
    }

    public boolean isOnSale() {
        return onSale;
    }

    public boolean isNewArrival() {
        return newArrival;
    }

    public boolean isFeatured() {
        return featured;
    }

    /**
     * Returns the stored badges list itself; edits through it change this product.
     */
    @NonNull
    public List<ProductSummary> getBadges() {
        return badges;
    }

    public int getStockLimit() {
        return stockLimit;
    }

    @NonNull
    public ProductStatus getCategory() {
        return category;
    }

    public double getWeight() {
        return weight;
    }

    @Nullable
    public CatalogLists getFilterLists() {
        return filterLists;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @NonNull
    public String getBrand() {
        return brand;
    }

    @NonNull
    public String getSubtitle() {
        return subtitle;
    }

    @NonNull
    public String getSku() {
        return sku;
    }

    @NonNull
    public String getDescription() {
        return description;
    }

    /**
     * Variants are CatalogEntry objects, and of their fields only the title can be read.
     */
    @NonNull
    public List<CatalogEntry> getVariants() {
        return variants;
    }

    @NonNull
    public String getImageUrl() {
        return imageUrl;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    public int getMaxQuantity() {
        return maxQuantity;
    }

    public int getMinQuantity() {
        return minQuantity;
    }

    @Nullable
    public ProductDetails getPromotion() {
        return promotion;
    }

    @Nullable
    public String getPromotionText() {
        return promotionText;
    }

    @NonNull
    public String getEanCode() {
        return ean;
    }

    @Nullable
    public StockInfo getAvailability() {
        return availability != null ? availability : StockInfo.EMPTY;
    }

    @NonNull
    public List<String> getAllergens() {
        return allergens;
    }

    public int getPackSize() {
        return packSize;
    }

    @NonNull
    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    @NonNull
    public List<CatalogLabel> getLabels() {
        return labels;
    }

    @NonNull
    public String getDetailUrl() {
        return detailUrl;
    }
}
