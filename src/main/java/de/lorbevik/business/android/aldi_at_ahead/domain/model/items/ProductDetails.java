/*
 * Extends Product with the full detail data for one product. That data covers identifiers, three
 * price objects of the mabe ProductDetails type, stock and order limits, sale dates, descriptive
 * texts and many yes/no flags. The two constructors fill different subsets. The short one takes
 * status, sponsorship, delivery text and locale codes, and the long one takes almost everything
 * else. Fields that a constructor skips keep Java defaults (false, 0 or null) unless a setter runs
 * afterwards. Both constructors first hand the shared eight values to Product's constructor, as
 * Java requires.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.items;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.ProductStatus;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.CatalogLists;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.ProductPricing;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.ProductSummary;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.StockInfo;

import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.LocalDateTime;

public class ProductDetails extends Product {

    /**
     * Starts as an empty ArrayList, so getAttributes returns an empty list rather than null until
     * setAttributes swaps in another list.
     */
    private List<ProductSummary> attributes = new ArrayList<>();
    private boolean sponsored;
    private boolean preorderable;
    private String articleNumber;
    private String manufacturer;
    private StockInfo status;
    private String deliveryText;
    @NonNull
    private String countryCode;
    @NonNull
    private String languageCode;

    @Nullable
    private String ean;

    @Nullable
    private String sku;

    /**
     * The type is written with its full package because this class is also named ProductDetails; a
     * plain import would clash with the class's own name.
     */
    private de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.ProductDetails regularPrice;

    @Nullable
    private de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.ProductDetails salePrice;

    @Nullable
    private de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.ProductDetails unitPrice;

    private String size;

    private String colour;

    private boolean inStock;

    private int minOrder;

    private int maxOrder;

    private int stock;

    private boolean onSale;

    private int packSize;

    private boolean giftable;

    private ProductStatus condition;

    @Nullable
    private String promotion;

    /**
     * Uses the ThreeTen backport LocalDateTime, which carries no time zone; this field, saleStart
     * and saleEnd may each be null.
     */
    @Nullable
    private LocalDateTime availableFrom;

    @Nullable
    private LocalDateTime saleStart;

    @Nullable
    private LocalDateTime saleEnd;

    private boolean bundle;

    private boolean newArrival;

    private String description;
    private ProductPricing offer;

    @Nullable
    private String warning;

    @Nullable
    private String legalText;
    private String shortDescription;
    private String longDescription;
    private boolean returnable;
    private boolean taxable;

    @NonNull
    private String name;

    @NonNull
    private String variantUnit;
    private boolean featured;
    private String material;
    private String care;

    private String fabric;
    private boolean online;
    private String variantName;

    @NonNull
    private String brandName;
    private String sizeLabel;
    private boolean digital;
    private boolean highlighted;

    /**
     * The short constructor sets no price objects, order limits, dates or descriptive texts, so
     * those stay 0, false or null. countryCode and languageCode are assigned only here.
     */
    public ProductDetails(@NonNull String title, @NonNull String brand, @NonNull String subtitle,
                          @Nullable String badge, double price, int quantity, @NonNull String imageUrl,
                          CatalogLists category, StockInfo status, boolean sponsored,
                          boolean preorderable, String deliveryText,
                          @NonNull String countryCode, @NonNull String languageCode) {
        super(title, brand, subtitle, badge, price, quantity, imageUrl, category);
        this.sponsored = sponsored;
        this.preorderable = preorderable;
        // Seeds articleNumber with the title argument and, on the next line, manufacturer with the
        // subtitle. setManufacturer can replace the manufacturer later, but articleNumber has no
        // setter.
        this.articleNumber = title;
        this.manufacturer = subtitle;
        this.status = status;
        this.deliveryText = deliveryText;
        this.countryCode = countryCode;
        this.languageCode = languageCode;
    }

    /**
     * Every value is taken positionally, and neighbouring parameters often share a type (three
     * price objects, several int limits, many Strings and booleans), so a swapped argument
     * compiles silently. This constructor never assigns articleNumber, manufacturer, deliveryText,
     * countryCode, languageCode, preorderable or highlighted, so those keep their defaults. Of
     * them, only manufacturer and highlighted have setters.
     */
    public ProductDetails(@NonNull String title, @NonNull String brand, @NonNull String subtitle, @Nullable String badge, double price,
                          int quantity, @Nullable String ean, @Nullable String sku, de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.ProductDetails regularPrice, @Nullable de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.ProductDetails salePrice,
                          @Nullable de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.ProductDetails unitPrice, String size, String colour, CatalogLists category, StockInfo status, boolean inStock,
                          int minOrder, int maxOrder, int stock, boolean onSale, int packSize, boolean giftable, ProductStatus condition,
                          @Nullable String promotion, @Nullable LocalDateTime availableFrom, @Nullable LocalDateTime saleStart,
                          @Nullable LocalDateTime saleEnd, boolean bundle, boolean newArrival, @NonNull String imageUrl,
                          ProductPricing offer, String description, String warning,
                          String legalText,
                          String shortDescription, String longDescription, boolean returnable,
                          boolean taxable, boolean featured, String material, String care,
                          @NonNull String name, @NonNull String variantUnit, @NonNull String fabric,
                          boolean online,
                          String variantName, String brandName, String sizeLabel, boolean digital) {
        super(title, brand, subtitle, badge, price, quantity, imageUrl, category);
        this.ean = ean;
        this.sku = sku;
        this.regularPrice = regularPrice;
        this.salePrice = salePrice;
        this.unitPrice = unitPrice;
        this.size = size;
        this.colour = colour;
        this.status = status;
        this.inStock = inStock;
        this.minOrder = minOrder;
        this.maxOrder = maxOrder;
        this.stock = stock;
        this.onSale = onSale;
        this.packSize = packSize;
        this.giftable = giftable;
        this.condition = condition;
        this.promotion = promotion;
        this.availableFrom = availableFrom;
        this.saleStart = saleStart;
        this.saleEnd = saleEnd;
        this.bundle = bundle;
        this.newArrival = newArrival;
        // Sponsored is fixed to false on this path; only the short constructor accepts a sponsored
        // value.
        this.sponsored = false;
        this.shortDescription = shortDescription;
        this.longDescription = longDescription;
        this.returnable = returnable;
        this.taxable = taxable;
        this.name = name;
        this.variantUnit = variantUnit;
        this.featured = featured;
        this.material = material;
        this.care = care;
        this.fabric = fabric;
        this.online = online;
        this.variantName = variantName;
        this.brandName = brandName;
        this.sizeLabel = sizeLabel;
        this.digital = digital;
        this.description = description;
        this.offer = offer;
        this.warning = warning;
        this.legalText = legalText;
    }

    @NonNull
    public String getVariantUnit() {
        return variantUnit;
    }

    public String getBrandName() {
        return brandName;
    }

    /**
     * Returns the subtitle copied by the short constructor, a value from setManufacturer, or null
     * for an object built by the long constructor with no later setter call.
     */
    public String getManufacturer() {
        return manufacturer;
    }

    /**
     * Returns the value given to the long constructor, or 0 after the short one; this class does
     * not compare it with minOrder or stock.
     */
    public int getMaxOrder() {
        return maxOrder;
    }

    public String getSizeLabel() {
        return sizeLabel;
    }

    public int getMinOrder() {
        return minOrder;
    }

    @Nullable
    public LocalDateTime getSaleStart() {
        return saleStart;
    }

    @Nullable
    public LocalDateTime getSaleEnd() {
        return saleEnd;
    }

    @Nullable
    public String getPromotion() {
        return promotion;
    }

    public String getVariantName() {
        return variantName;
    }

    public ProductPricing getOffer() {
        return offer;
    }

    public String getColour() {
        return colour;
    }

    public int getPackSize() {
        return packSize;
    }

    public String getLongDescription() {
        return longDescription;
    }

    /**
     * status is the one StockInfo field that both constructors set.
     */
    public StockInfo getStatus() {
        return status;
    }

    /**
     * Set only by the short constructor, so objects built with the long one return null.
     */
    public String getDeliveryText() {
        return deliveryText;
    }

    @Nullable
    public de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.ProductDetails getSalePrice() {
        return salePrice;
    }

    @Nullable
    public de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.ProductDetails getUnitPrice() {
        return unitPrice;
    }

    public String getLegalText() {
        return legalText;
    }

    public boolean isOnline() {
        return online;
    }

    public boolean isFeatured() {
        return featured;
    }

    public boolean isOnSale() {
        return onSale;
    }

    /**
     * Always false for objects from the long constructor, since it hard-codes sponsored and no
     * setter exists.
     */
    public boolean isSponsored() {
        return sponsored;
    }

    public boolean isNewArrival() {
        return newArrival;
    }

    public boolean isBundle() {
        return bundle;
    }

    /**
     * Only setHighlighted changes this, because both constructors leave it false.
     */
    public boolean isHighlighted() {
        return highlighted;
    }

    public boolean isDigital() {
        return digital;
    }

    public boolean isReturnable() {
        return returnable;
    }

    public boolean isTaxable() {
        return taxable;
    }

    /**
     * True only when the short constructor received true; the long constructor leaves it false and
     * no setter exists.
     */
    public boolean isPreorderable() {
        return preorderable;
    }

    public boolean isInStock() {
        return inStock;
    }

    public boolean isGiftable() {
        return giftable;
    }

    /**
     * Stores the given list reference without copying and replaces the empty default, so later
     * edits to the caller's list show up here.
     */
    public void setAttributes(@NonNull List<ProductSummary> attributes) {
        this.attributes = attributes;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    /**
     * Overwrites the pack size from the long constructor; objects from the short constructor start
     * at 0.
     */
    public void setPackSize(int packSize) {
        this.packSize = packSize;
    }

    public void setGiftable(boolean giftable) {
        this.giftable = giftable;
    }

    public List<ProductSummary> getAttributes() {
        return attributes;
    }

    @Nullable
    public String getEan() {
        return ean;
    }

    /**
     * Allows the EAN to be filled in after construction, which is the only way an object from the
     * short constructor gets one.
     */
    public void setEan(@Nullable String ean) {
        this.ean = ean;
    }

    public String getWarning() {
        return warning;
    }

    public int getStock() {
        return stock;
    }

    @Nullable
    public String getSku() {
        return sku;
    }

    public ProductStatus getCondition() {
        return condition;
    }

    /**
     * Set only by the long constructor, so after the short constructor this returns null.
     */
    public de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.ProductDetails getRegularPrice() {
        return regularPrice;
    }

    public String getFabric() {
        return fabric;
    }

    public String getMaterial() {
        return material;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getCare() {
        return care;
    }

    public String getDescription() {
        return description;
    }

    @NonNull
    public String getCountryCode() {
        return countryCode;
    }

    @NonNull
    public String getLanguageCode() {
        return languageCode;
    }

    @NonNull
    public String getName() {
        return name;
    }
}
