/*
 * Holds one product as read from the web service, with nested media, price, source and text
 * objects kept as deserialized. Besides plain accessors, several getters reach into the nested
 * objects and return null when the parent object is absent, so callers get a single value without
 * null checks of their own. The list fields start empty, but setters accept null, so the boolean
 * helpers guard against both cases.
 */
package com.melretro.app.webservice.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ProductWeb {
    @Expose
    private String cmsInternalProductId;
    @Expose
    private List<ContainingList> containingLists = new ArrayList<>();
    @Expose
    private String id;
    @Expose
    private Market market;
    /**
     * The JSON key media maps to this field; hasVideo and getDefaultImageUrl both read through it.
     */
    @Expose
    @SerializedName("media")
    private ProductMedia productMedia;
    @Expose
    @SerializedName("price")
    private ProductPrice productPrice;
    @Expose
    @SerializedName("prices")
    private ProductPrices productPrices;
    @Expose
    @SerializedName("srcs")
    private ProductSrcs productSrcs;
    @Expose
    private List<String> regionalAvailability = new ArrayList<>();
    /**
     * Entries have this same type, so a related product can carry its own related products.
     */
    @Expose
    private List<ProductWeb> relatedProducts = new ArrayList<>();
    @Expose
    private ProductDescription texts;
    @Expose
    private String url;
    @Expose
    private String validFrom;

    public String getCmsInternalProductId() {
        return this.cmsInternalProductId;
    }

    public List<ContainingList> getContainingLists() {
        return this.containingLists;
    }

    /**
     * Returns null when no media object is present; otherwise delegates to it.
     */
    public String getDefaultImageUrl() {
        return this.productMedia == null ? null : this.productMedia.getDefaultImageUrl();
    }

    public String getDescriptionWithAssets() {
        return this.texts == null ? null : this.texts.getDescriptionWithAssets();
    }

    public String getId() {
        return this.id;
    }

    public Market getMarket() {
        return this.market;
    }

    public ProductMedia getProductMedia() {
        return this.productMedia;
    }

    @Deprecated
    public ProductPrice getProductPrice() {
        return this.productPrice;
    }

    public ProductPrices getProductPrices() {
        return this.productPrices;
    }

    public ProductSrcs getProductSrcs() {
        return this.productSrcs;
    }

    public List<String> getRegionalAvailability() {
        return this.regionalAvailability;
    }

    public List<ProductWeb> getRelatedProducts() {
        return this.relatedProducts;
    }

    public ProductDescription getTexts() {
        return this.texts;
    }

    /**
     * The title is the default text of the description object, or null when no texts are present.
     */
    public String getTitle() {
        return this.texts == null ? null : this.texts.getDefault();
    }

    public String getUrl() {
        return this.url;
    }

    public String getValidFrom() {
        return this.validFrom;
    }

    @Deprecated
    public String getWebsiteUrl() {
        // Returns null when no sources object exists; otherwise returns the src of the default
        // source.
        return this.productSrcs == null ? null : this.productSrcs.getDefaultSrc().getSrc();
    }

    /**
     * True only when media exists and its video list is non-null and non-empty, so an empty list
     * gives false.
     */
    public boolean hasVideo() {
        if (this.productMedia == null) {
            return false;
        }
        List<String> videos = this.productMedia.getVideos();
        return videos != null && !videos.isEmpty();
    }

    /**
     * A null or empty list gives false, so a single listed region is enough to return true.
     */
    public boolean isRegionalAvailable() {
        return this.regionalAvailability != null && this.regionalAvailability.size() > 0;
    }

    public void setCmsInternalProductId(String cmsInternalProductId) {
        this.cmsInternalProductId = cmsInternalProductId;
    }

    public void setContainingLists(List<ContainingList> containingLists) {
        this.containingLists = containingLists;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMarket(Market market) {
        this.market = market;
    }

    public void setProductMedia(ProductMedia productMedia) {
        this.productMedia = productMedia;
    }

    @Deprecated
    public void setProductPrice(ProductPrice productPrice) {
        this.productPrice = productPrice;
    }

    public void setProductPrices(ProductPrices productPrices) {
        this.productPrices = productPrices;
    }

    public void setRegionalAvailability(List<String> regionalAvailability) {
        this.regionalAvailability = regionalAvailability;
    }

    public void setRelatedProducts(List<ProductWeb> relatedProducts) {
        this.relatedProducts = relatedProducts;
    }

    public void setTexts(ProductDescription texts) {
        this.texts = texts;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setValidFrom(String validFrom) {
        this.validFrom = validFrom;
    }
}
