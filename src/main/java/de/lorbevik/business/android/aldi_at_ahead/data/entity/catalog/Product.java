/*
 * Holds one product as Gson maps it from a JSON catalog response. Each field takes the value of
 * the JSON key named in its SerializedName annotation, and each getter hands that value back
 * unchanged. The class has no constructor, setters or logic, so every value comes only from
 * deserialization and stays as parsed. Nested data such as price, images, nutrition, recipe parts,
 * warranties, badges and stock sit in their own entity types and are returned by reference. A key
 * missing from the JSON leaves an object or boxed field null and the one primitive boolean false,
 * whether or not the getter is marked Nullable.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.catalog;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mabe.CatalogItem;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mabe.Price;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.BasketItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.MediaAsset;

public class Product {

    /**
     * Gson matches each field to the key string in its annotation, not to the Java name. A field
     * can be renamed freely, but editing the annotation string changes which JSON key is read.
     */
    @SerializedName("code")
    private String code;

    @SerializedName("name")
    private String name;

    @SerializedName("formattedOnSaleDate")
    private org.threeten.bp.LocalDateTime formattedOnSaleDate;

    /**
     * The element type is written out in full because this class is also named Product, and
     * importing the other package's Product would clash with it. Gson builds one instance of that
     * type per array element.
     */
    @SerializedName("variantOptions")
    private List<de.lorbevik.business.android.aldi_at_ahead.data.entity.mabe.Product> variantOptions;

    @SerializedName("price")
    private Price price;

    @SerializedName("images")
    private List<ProductImage> images;

    @SerializedName("onSaleDate")
    private org.threeten.bp.LocalDateTime onSaleDate;

    @SerializedName("video")
    private String video;

    @SerializedName("inStore")
    private Boolean inStore;

    @SerializedName("onSaleDateFrom")
    private org.threeten.bp.LocalDateTime onSaleDateFrom;

    @SerializedName("onSaleDateTo")
    private org.threeten.bp.LocalDateTime onSaleDateTo;

    /**
     * This reads the snake_case key pdf_assets, unlike the camelCase keys elsewhere. Because the
     * declared type is ArrayList, Gson creates an ArrayList for it.
     */
    @SerializedName("pdf_assets")
    private ArrayList<BasketItem> pdfAssets;

    @SerializedName("preOrderDate")
    private org.threeten.bp.LocalDateTime preOrderDate;

    @SerializedName("preparationTime")
    private String preparationTime;


    @SerializedName("contentType")
    private String contentType;

    @SerializedName("energyRating")
    private String energyRating;

    @SerializedName("allergens")
    private String allergens;

    @SerializedName("allergenStatement")
    private String allergenStatement;

    @SerializedName("manufacturerName")
    private String manufacturerName;

    @SerializedName("description")
    private String description;

    @SerializedName("displayDateFrom")
    private org.threeten.bp.LocalDateTime displayDateFrom;

    @SerializedName("displayDateTo")
    private org.threeten.bp.LocalDateTime displayDateTo;

    @SerializedName("energyRatingSheetLink")
    private String energyRatingSheetLink;

    @SerializedName("nutritionalInformation")
    private NutritionalInformation nutritionalInformation;

    @SerializedName("instructionManual")
    private String instructionManual;

    @SerializedName("totalTime")
    private String totalTime;

    @SerializedName("hasVariant")
    private Boolean hasVariant;

    @SerializedName("recipeIngredients")
    private List<RecipeIngredient> recipeIngredients;

    @SerializedName("recipeSteps")
    private List<RecipeStep> recipeSteps;

    @SerializedName("ingredients")
    private String ingredients;

    @SerializedName("warranties")
    private List<Warranty> warranties;

    @SerializedName("deliveryTimePeriod")
    private String deliveryTimePeriod;

    /**
     * The JSON key legalDisclaimer fills a field with a List suffix, and tips below fills
     * recipeTips. Searching for the key name finds only the annotation, not the field or getter.
     */
    @SerializedName("legalDisclaimer")
    private List<String> legalDisclaimerList;

    @SerializedName("energyLabelImage")
    private String energyLabelImage;

    @SerializedName("ingredientStatement")
    private String ingredientStatement;

    @SerializedName("serving")
    private String serving;

    @SerializedName("dropShipProducts")
    private Boolean dropShipProducts;

    @SerializedName("categories")
    private List<Link> categories;

    @SerializedName("deliveryClass")
    private String deliveryClass;

    @SerializedName("warrantyCard")
    private String warrantyCard;

    @SerializedName("shortUrl")
    private String shortUrl;

    @SerializedName("tips")
    private List<String> recipeTips;

    @SerializedName("averageStarRating")
    private Double averageStarRating;

    @SerializedName("totalStarRating")
    private Integer totalStarRating;

    @SerializedName("longDescription")
    private String longDescription;

    @SerializedName("difficultyLevel")
    private String difficultyLevel;

    @SerializedName("marketingName")
    private String marketingName;

    @SerializedName("recommendedWine")
    private CatalogItem recommendedWine;

    @SerializedName("specialBuy")
    private Boolean specialBuy;

    /**
     * This is the only primitive field. An absent key leaves it false, so a product without the
     * key cannot be told apart from one sent with false. Every other flag is a Boolean that stays
     * null when absent.
     */
    @SerializedName("isEnergyClassLegacy")
    private boolean isEnergyClassLegacy;

    @SerializedName("assets")
    private ArrayList<MediaAsset> assets;

    @SerializedName("spectrum")
    private String spectrum;

    @SerializedName("formattedOnSaleDateFrom")
    private String formattedOnSaleDateFrom;

    @SerializedName("formattedOnSaleDateTo")
    private String formattedOnSaleDateTo;

    /**
     * The JSON key has no "is" prefix; only the field and its getter add one.
     */
    @SerializedName("storeStockInfoAvailable")
    private Boolean isStoreStockInfoAvailable;

    @SerializedName("threeSixtyImageSet")
    private ThreeSixtyImageSet threeSixtyImageSet;

    @SerializedName("productType")
    private String productType;

    @SerializedName("transactional")
    private Boolean transactional;

    @SerializedName("productDelayed")
    private Boolean productDelayed;

    @SerializedName("basicKitchenEquipment")
    private List<String> basicKitchenEquipment;

    @SerializedName("ancestorMaxOrderQuantity")
    private Integer ancestorMaxOrderQuantity;

    @SerializedName("productClass")
    private String productClass;

    @SerializedName("additionalServices")
    private List<ProductOption> additionalServices;

    @SerializedName("restrictions")
    private List<String> restrictions;

    @SerializedName("maxOrderQuantity")
    private Integer maxOrderQuantity;

    @SerializedName("minOrderQuantity")
    private Integer minOrderQuantity;

    @SerializedName("isRegional")
    private Boolean isRegional;

    @SerializedName("badges")
    private BadgeSet badges;

    @SerializedName("nonFoodProduct")
    private Boolean nonFoodProduct;

    @SerializedName("sellable")
    private Boolean sellable;

    @SerializedName("carousels")
    private RelatedProducts carousels;

    @SerializedName("approvalStatus")
    private String approvalStatus;

    @SerializedName("purchasable")
    private Boolean purchasable;

    @SerializedName("availableForPickup")
    private Boolean availableForPickup;

    @SerializedName("hasRegionAssociated")
    private Boolean hasRegionAssociated;

    @SerializedName("availability")
    private Boolean availability;

    @SerializedName("online")
    private Boolean online;

    @SerializedName("stock")
    private Stock stock;
    /**
     * The socialMediaChannel key fills a field with an Entity suffix. It is null when the key is
     * absent.
     */
    @SerializedName("socialMediaChannel")
    private SocialMediaChannel socialMediaChannelEntity;

    /**
     * Returns the on-sale end date as the raw string from its own key, unparsed. getOnSaleDateTo
     * gives the LocalDateTime form, which is read from the separate onSaleDateTo key.
     */
    public String getFormattedOnSaleDateTo() {
        return formattedOnSaleDateTo;
    }

    /**
     * Never null, because the field is primitive; callers get false when the key was missing.
     */
    public boolean isEnergyClassLegacy() {
        return isEnergyClassLegacy;
    }

    /**
     * Returns a boxed Boolean that is null when the key was absent. Unboxing it directly in a
     * boolean condition throws NullPointerException, so compare it with Boolean.TRUE instead.
     */
    public Boolean hasRegionAssociated() {
        return hasRegionAssociated;
    }

    public Boolean isStoreStockInfoAvailable() {
        return isStoreStockInfoAvailable;
    }

    @Nullable
    public String getCode() {
        return code;
    }

    @Nullable
    public String getName() {
        return name;
    }

    @Nullable
    public Boolean hasVariant() {
        return hasVariant;
    }

    /**
     * Returns the parsed list itself rather than a copy. Any change a caller makes to it is seen
     * by every other holder of this Product.
     */
    @Nullable
    public List<ProductImage> getImages() {
        return images;
    }

    @Nullable
    public Boolean inStore() {
        return inStore;
    }

    /**
     * Together with getOnSaleDateTo this gives the sale window as date-times. Each end comes from
     * its own key, so either one can be null while the other is set.
     */
    @Nullable
    public org.threeten.bp.LocalDateTime getOnSaleDateFrom() {
        return onSaleDateFrom;
    }

    @Nullable
    public org.threeten.bp.LocalDateTime getOnSaleDateTo() {
        return onSaleDateTo;
    }

    @Nullable
    public String getPreparationTime() {
        return preparationTime;
    }

    @Nullable
    public String getContentType() {
        return contentType;
    }

    /**
     * Nullable annotations are lint hints only. Getters without one, like this one, still return
     * null when Gson found no matching key.
     */
    public String getEnergyRating() {
        return energyRating;
    }

    public String getIngredientStatement() {
        return ingredientStatement;
    }

    public String getIngredients() {
        return ingredients;
    }

    @Nullable
    public String getInstructionManual() {
        return instructionManual;
    }

    public List<String> getLegalDisclaimerList() {
        return legalDisclaimerList;
    }

    @Nullable
    public String getLongDescription() {
        return longDescription;
    }

    public String getManufacturerName() {
        return manufacturerName;
    }

    @Nullable
    public String getMarketingName() {
        return marketingName;
    }

    /**
     * The minimum and maximum come from separate keys and are returned as parsed, with no range
     * check between them. Either one may be null.
     */
    @Nullable
    public Integer getMaxOrderQuantity() {
        return maxOrderQuantity;
    }

    @Nullable
    public Integer getMinOrderQuantity() {
        return minOrderQuantity;
    }

    /**
     * Not marked Nullable, but it is still null when nonFoodProduct is absent, like every other
     * boxed getter here.
     */
    public Boolean getNonFoodProduct() {
        return nonFoodProduct;
    }

    @Nullable
    public NutritionalInformation getNutritionalInformation() {
        return nutritionalInformation;
    }

    public org.threeten.bp.LocalDateTime getOnSaleDate() {
        return onSaleDate;
    }

    /**
     * Returns the ArrayList that Gson built, so it can be changed in place by a caller.
     */
    public ArrayList<BasketItem> getPdfAssets() {
        return pdfAssets;
    }

    @Nullable
    public String getProductClass() {
        return productClass;
    }

    @Nullable
    public List<ProductOption> getAdditionalServices() {
        return additionalServices;
    }

    public Boolean getProductDelayed() {
        return productDelayed;
    }

    @Nullable
    public String getAllergenStatement() {
        return allergenStatement;
    }

    @Nullable
    public String getProductType() {
        return productType;
    }

    @Nullable
    public String getAllergens() {
        return allergens;
    }

    @Nullable
    public Boolean getPurchasable() {
        return purchasable;
    }

    @Nullable
    public List<RecipeIngredient> getRecipeIngredients() {
        return recipeIngredients;
    }

    @Nullable
    public Price getPrice() {
        return price;
    }

    @Nullable
    public String getApprovalStatus() {
        return approvalStatus;
    }

    @Nullable
    public List<RecipeStep> getRecipeSteps() {
        return recipeSteps;
    }

    public ArrayList<MediaAsset> getAssets() {
        return assets;
    }

    @Nullable
    public List<String> getRecipeTips() {
        return recipeTips;
    }

    @Nullable
    public Double getAverageStarRating() {
        return averageStarRating;
    }

    @Nullable
    public CatalogItem getRecommendedWine() {
        return recommendedWine;
    }

    public BadgeSet getBadges() {
        return badges;
    }

    @Nullable
    public Boolean isRegional() {
        return isRegional;
    }

    @Nullable
    public List<String> getBasicKitchenEquipment() {
        return basicKitchenEquipment;
    }

    @Nullable
    public List<String> getRestrictions() {
        return restrictions;
    }

    @Nullable
    public RelatedProducts getCarousels() {
        return carousels;
    }

    @Nullable
    public Boolean getSellable() {
        return sellable;
    }

    @Nullable
    public List<Link> getCategories() {
        return categories;
    }

    @Nullable
    public String getServing() {
        return serving;
    }

    @Nullable
    public String getShortUrl() {
        return shortUrl;
    }

    /**
     * Returns the object parsed from the socialMediaChannel key, or null when that key is absent.
     */
    public SocialMediaChannel getSocialMediaChannelEntity() {
        return socialMediaChannelEntity;
    }

    /**
     * Reads cookTime, whose field is declared further down the class. Java lets a method use a
     * field declared after it, and Gson maps fields by their annotation, not by position.
     */
    @Nullable
    public String getCookTime() {
        return cookTime;
    }

    @Nullable
    public Boolean getSpecialBuy() {
        return specialBuy;
    }

    public String getDeliveryClass() {
        return deliveryClass;
    }

    public String getSpectrum() {
        return spectrum;
    }

    /**
     * Reads deliveryModes, which is also declared below the getters and is a single string, not a
     * list.
     */
    @Nullable
    public String getDeliveryModes() {
        return deliveryModes;
    }

    @Nullable
    public Stock getStock() {
        return stock;
    }

    @Nullable
    public String getDeliveryTimePeriod() {
        return deliveryTimePeriod;
    }

    @Nullable
    public ThreeSixtyImageSet getThreeSixtyImageSet() {
        return threeSixtyImageSet;
    }

    @Nullable
    public String getDescription() {
        return description;
    }

    @Nullable
    public Integer getTotalStarRating() {
        return totalStarRating;
    }

    @Nullable
    public String getDifficultyLevel() {
        return difficultyLevel;
    }

    @Nullable
    public String getTotalTime() {
        return totalTime;
    }

    @Nullable
    public org.threeten.bp.LocalDateTime getDisplayDateFrom() {
        return displayDateFrom;
    }

    @Nullable
    public Boolean getTransactional() {
        return transactional;
    }

    @Nullable
    public org.threeten.bp.LocalDateTime getDisplayDateTo() {
        return displayDateTo;
    }

    /**
     * Each element is an instance of the other package's Product type, not of this class.
     */
    @Nullable
    public List<de.lorbevik.business.android.aldi_at_ahead.data.entity.mabe.Product> getVariantOptions() {
        return variantOptions;
    }

    @Nullable
    public Boolean getDropShipProducts() {
        return dropShipProducts;
    }

    @Nullable
    public String getVideo() {
        return video;
    }

    public String getEnergyLabelImage() {
        return energyLabelImage;
    }

    @Nullable
    public List<Warranty> getWarranties() {
        return warranties;
    }

    public String getEnergyRatingSheetLink() {
        return energyRatingSheetLink;
    }

    /**
     * Declared after the getters that read it. Where a field sits in the class has no effect on
     * access or on Gson mapping.
     */
    @SerializedName("deliveryModes")
    private String deliveryModes;

    @SerializedName("cookTime")
    private String cookTime;

    /**
     * Named with an "is" prefix although the JSON key is online. Returns null when the key is
     * absent.
     */
    @Nullable
    public Boolean isOnline() {
        return online;
    }

    @Nullable
    public String getWarrantyCard() {
        return warrantyCard;
    }

    public org.threeten.bp.LocalDateTime getPreOrderDate() {
        return preOrderDate;
    }

    /**
     * Held apart from maxOrderQuantity, each read from its own key; this class neither combines
     * nor compares the two.
     */
    @Nullable
    public Integer getAncestorMaxOrderQuantity() {
        return ancestorMaxOrderQuantity;
    }

    public String getFormattedOnSaleDateFrom() {
        return formattedOnSaleDateFrom;
    }

    @Nullable
    public Boolean getAvailableForPickup() {
        return availableForPickup;
    }

    @Nullable
    public Boolean getAvailability() {
        // Returns the availability flag as parsed, or null when absent. It is independent of
        // inStore, purchasable and sellable, which each come from their own keys.
        return availability;
    }
}
