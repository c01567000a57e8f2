/*
 * Gson-mapped product as it appears inside a cart entry. It carries names, descriptions, images,
 * energy label data, order limits, a price block and stock, plus the ancestor fields that describe
 * the parent product of a variant. The getters only return the parsed values. Boxed Integer fields
 * stay null when their key is missing, while the primitive booleans fall back to false. Callers
 * must therefore null-check the order quantities before unboxing them.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.cart;

import com.google.gson.annotations.SerializedName;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.catalog.PriceInfo;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.catalog.ProductImage;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.catalog.Stock;

import java.util.List;

public class CartProduct {

    /**
     * Boxed, so it is null when the JSON has no such key, and unboxing it into an int then throws
     * a NullPointerException.
     */
    @SerializedName("ancestorMaxOrderQuantity")
    private Integer ancestorMaxOrderQuantity;

    @SerializedName("ancestorProduct")
    private String ancestorProduct;

    /**
     * The JSON key is "ancestorMarketingName", which differs from the field name.
     */
    @SerializedName("ancestorMarketingName")
    private String ancestorProductMarketingName;

    @SerializedName("ancestorProductName")
    private String ancestorProductName;

    @SerializedName("approvalStatus")
    private String approvalStatus;

    /**
     * Image assets as ProductImage objects; the list is null when the key is absent.
     */
    @SerializedName("assets")
    private List<ProductImage> assets;

    @SerializedName("code")
    private String code;

    @SerializedName("contentType")
    private String contentType;

    @SerializedName("energyRating")
    private String energyRating;

    @SerializedName("energyLabelImage")
    private String energyLabelImage;

    @SerializedName("energyRatingSheetLink")
    private String energyRatingSheetLink;

    @SerializedName("genericProductCode")
    private String genericProductCode;

    /**
     * A primitive, so a missing key reads as false rather than null.
     */
    @SerializedName("hasVariantsOrAdditionalServices")
    private boolean hasVariantsOrAdditionalServices;

    @SerializedName("longDescription")
    private String longDescription;

    @SerializedName("mainImage")
    private String mainImage;

    @SerializedName("marketingName")
    private String marketingName;

    /**
     * Null when absent; unboxing this or minOrderQuantity without a check throws a
     * NullPointerException.
     */
    @SerializedName("maxOrderQuantity")
    private Integer maxOrderQuantity;

    @SerializedName("minOrderQuantity")
    private Integer minOrderQuantity;

    @SerializedName("name")
    private String name;

    /**
     * The JSON key "price" maps here to the catalog PriceInfo type, not to the mabe Price that
     * Cart and CartEntry use.
     */
    @SerializedName("price")
    private PriceInfo productPriceEntity;

    @SerializedName("productType")
    private String productType;

    @SerializedName("spectrum")
    private String spectrum;

    /**
     * Stock data as parsed from the "stock" object, or null when the key is missing.
     */
    @SerializedName("stock")
    private Stock stock;

    @SerializedName("variantLongDescription")
    private String variantLongDescription;

    /**
     * The field keeps the "is" prefix of its JSON key, so its getter reads isEnergyClassLegacy.
     */
    @SerializedName("isEnergyClassLegacy")
    private boolean isEnergyClassLegacy;

    @SerializedName("hasVariants")
    private boolean hasVariants;


    /**
     * May return null; see the field.
     */
    public Integer getAncestorMaxOrderQuantity() {
        return ancestorMaxOrderQuantity;
    }

    public String getAncestorProduct() {
        return ancestorProduct;
    }

    public String getAncestorProductMarketingName() {
        return ancestorProductMarketingName;
    }

    public String getAncestorProductName() {
        return ancestorProductName;
    }

    public String getApprovalStatus() {
        return approvalStatus;
    }

    public String getCode() {
        return code;
    }

    public String getContentType() {
        return contentType;
    }

    public String getEnergyLabelImage() {
        return energyLabelImage;
    }

    public String getEnergyRating() {
        return energyRating;
    }

    public String getEnergyRatingSheetLink() {
        return energyRatingSheetLink;
    }

    public String getGenericProductCode() {
        return genericProductCode;
    }

    /**
     * Named without a get or is prefix, so reflection-based bean tools will not see it as a
     * property.
     */
    public boolean hasVariantsOrAdditionalServices() {
        return hasVariantsOrAdditionalServices;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public String getMainImage() {
        return mainImage;
    }

    public String getMarketingName() {
        return marketingName;
    }

    /**
     * May return null when the server omits the limit.
     */
    public Integer getMaxOrderQuantity() {
        return maxOrderQuantity;
    }

    /**
     * May return null as well, like getMaxOrderQuantity.
     */
    public Integer getMinOrderQuantity() {
        return minOrderQuantity;
    }

    public String getName() {
        return name;
    }

    public PriceInfo getProductPriceEntity() {
        return productPriceEntity;
    }

    public String getProductType() {
        return productType;
    }

    public String getSpectrum() {
        return spectrum;
    }

    public Stock getStock() {
        return stock;
    }

    public String getVariantLongDescription() {
        return variantLongDescription;
    }

    public boolean isEnergyClassLegacy() {
        return isEnergyClassLegacy;
    }
}
