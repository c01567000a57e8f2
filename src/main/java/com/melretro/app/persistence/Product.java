/*
 * Carries one product row plus an optional session: the columns arrive through the constructor or
 * setters, and attach supplies the DaoSession through which getImageUrls and
 * getRegionalAvailabilities run a fresh query keyed on the row id. Without a session or an id
 * those two return empty lists instead of failing. copyFrom overwrites the column fields from
 * another instance and leaves the session as it was.
 */
package com.melretro.app.persistence;

import java.util.Date;
import java.util.List;

/**
 * Entity of table PRODUCT_DB: one offer product as synced from the product lists. Its image URLs
 * and regional availability are rows of their own tables, read through the attached session.
 */
public class Product {

    /**
     * Row key; the related image and availability rows point at this value, not at productId.
     */
    private Long id;
    /**
     * The product's own String id, the value Price and Reminder keep in their productId.
     */
    private String productId;
    private String cmsInternalId;
    private String amount;
    private String basePrice;
    private String oldPrice;
    /**
     * A String, with priceAsDouble as a separate nullable number; setting one does not update the
     * other.
     */
    private String price;
    private Double priceAsDouble;
    private String description;
    private String title;
    private String productUrl;
    private String sectionHeaderTitle;
    private String productListTitle;
    /**
     * A flag of its own, independent of the rows that getRegionalAvailabilities reads.
     */
    private Boolean regionalAvailable;
    private Boolean showAnnotation;
    private Boolean hasVideo;
    private String videoUrl;
    /**
     * Date objects are mutable and are stored and returned by reference, so changing one through a
     * getter changes this product too.
     */
    private Date productListOfferDate;
    private Date productOfferDate;

    /**
     * Not a column and not set by either constructor; stays null until attach is called.
     */
    private DaoSession daoSession;

    public Product() {
    }

    /**
     * Nineteen arguments in field order with neighbouring ones of the same type, so swapping two
     * Strings or two Booleans compiles without complaint.
     */
    public Product(Long id, String productId, String cmsInternalId, String amount, String basePrice, String oldPrice,
                   String price, Double priceAsDouble, String description, String title, String productUrl,
                   String sectionHeaderTitle, String productListTitle, Boolean regionalAvailable, Boolean showAnnotation,
                   Boolean hasVideo, String videoUrl, Date productListOfferDate, Date productOfferDate) {
        this.id = id;
        this.productId = productId;
        this.cmsInternalId = cmsInternalId;
        this.amount = amount;
        this.basePrice = basePrice;
        this.oldPrice = oldPrice;
        this.price = price;
        this.priceAsDouble = priceAsDouble;
        this.description = description;
        this.title = title;
        this.productUrl = productUrl;
        this.sectionHeaderTitle = sectionHeaderTitle;
        this.productListTitle = productListTitle;
        this.regionalAvailable = regionalAvailable;
        this.showAnnotation = showAnnotation;
        this.hasVideo = hasVideo;
        this.videoUrl = videoUrl;
        this.productListOfferDate = productListOfferDate;
        this.productOfferDate = productOfferDate;
    }

    /** Hands the entity the session its related rows are read through. */
    public void attach(DaoSession daoSession) {
        // Passing null detaches it again, after which both list getters return empty lists.
        this.daoSession = daoSession;
    }

    /**
     * Copies the column fields only: daoSession stays as it was, so a detached target remains
     * detached, and both objects then share the same Date instances.
     */
    void copyFrom(Product other) {
        id = other.id;
        productId = other.productId;
        cmsInternalId = other.cmsInternalId;
        amount = other.amount;
        basePrice = other.basePrice;
        oldPrice = other.oldPrice;
        price = other.price;
        priceAsDouble = other.priceAsDouble;
        description = other.description;
        title = other.title;
        productUrl = other.productUrl;
        sectionHeaderTitle = other.sectionHeaderTitle;
        productListTitle = other.productListTitle;
        regionalAvailable = other.regionalAvailable;
        showAnnotation = other.showAnnotation;
        hasVideo = other.hasVideo;
        videoUrl = other.videoUrl;
        productListOfferDate = other.productListOfferDate;
        productOfferDate = other.productOfferDate;
    }

    /** The image URLs of this product in insertion order; empty without a session or id. */
    public List<ImageUrl> getImageUrls() {
        // A product built in memory or never attached has nothing to read; Collections.emptyList
        // is immutable, so callers must not add to the result.
        if (daoSession == null || id == null) {
            return java.util.Collections.emptyList();
        }
        // Queries the database on every call with no caching; with identity caching off, each call
        // returns new ImageUrl objects.
        return daoSession.getImageUrlDBDao().findByProductId(id);
    }

    /** The regions this product is offered in; empty without a session or id. */
    public List<RegionalAvailability> getRegionalAvailabilities() {
        if (daoSession == null || id == null) {
            return java.util.Collections.emptyList();
        }
        // The same lookup by row id against the availability table, again a new query each call.
        return daoSession.getRegionalAvailabilityDBDao().findByProductId(id);
    }

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getProductId() { return productId; }
    public void setProductId(String productId) { this.productId = productId; }
    public String getCmsInternalId() { return cmsInternalId; }
    public void setCmsInternalId(String cmsInternalId) { this.cmsInternalId = cmsInternalId; }
    public String getAmount() { return amount; }
    public void setAmount(String amount) { this.amount = amount; }
    public String getBasePrice() { return basePrice; }
    public void setBasePrice(String basePrice) { this.basePrice = basePrice; }
    public String getOldPrice() { return oldPrice; }
    public void setOldPrice(String oldPrice) { this.oldPrice = oldPrice; }
    public String getPrice() { return price; }
    public void setPrice(String price) { this.price = price; }
    public Double getPriceAsDouble() { return priceAsDouble; }
    public void setPriceAsDouble(Double priceAsDouble) { this.priceAsDouble = priceAsDouble; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getProductUrl() { return productUrl; }
    public void setProductUrl(String productUrl) { this.productUrl = productUrl; }
    public String getSectionHeaderTitle() { return sectionHeaderTitle; }
    public void setSectionHeaderTitle(String sectionHeaderTitle) { this.sectionHeaderTitle = sectionHeaderTitle; }
    public String getProductListTitle() { return productListTitle; }
    public void setProductListTitle(String productListTitle) { this.productListTitle = productListTitle; }
    public Boolean getRegionalAvailable() { return regionalAvailable; }
    public void setRegionalAvailable(Boolean regionalAvailable) { this.regionalAvailable = regionalAvailable; }
    public Boolean getShowAnnotation() { return showAnnotation; }
    public void setShowAnnotation(Boolean showAnnotation) { this.showAnnotation = showAnnotation; }
    public Boolean getHasVideo() { return hasVideo; }
    public void setHasVideo(Boolean hasVideo) { this.hasVideo = hasVideo; }
    public String getVideoUrl() { return videoUrl; }
    public void setVideoUrl(String videoUrl) { this.videoUrl = videoUrl; }
    public Date getProductListOfferDate() { return productListOfferDate; }
    public void setProductListOfferDate(Date productListOfferDate) { this.productListOfferDate = productListOfferDate; }
    public Date getProductOfferDate() { return productOfferDate; }
    public void setProductOfferDate(Date productOfferDate) { this.productOfferDate = productOfferDate; }
}
