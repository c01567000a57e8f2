/*
 * Model of one offer product, built by the repository through chained setters that each return
 * this, and passed between screens as a Parcelable. Several getters are aliases that return the
 * same field under other names, such as the id, the title and the image list. Identity is the
 * product id alone: equals and hashCode compare only the id, so two products with the same id but
 * different prices count as equal. setImageUrls and setStoreIds copy the given lists,
 * setRelatedProducts keeps its list, and every list getter returns the held list itself.
 */
package com.melretro.app.product.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * An offer product as the screens show it: texts, prices, images, the regions it is offered in
 * and the other products of its section.
 */
public class Product implements Parcelable {

    private String id;
    private String code;
    private String title;
    private String description;
    private String amount;
    private String basePrice;
    private String oldPrice;
    private String price;
    private Double priceAsDouble;
    /**
     * Start as empty lists so the getters never return null and the Parcel constructor has lists
     * to read into.
     */
    private List<String> imageUrls = new ArrayList<>();
    private List<String> storeIds = new ArrayList<>();
    private boolean regional;
    private boolean showAnnotation;
    private boolean video;
    private String videoUrl;
    private String url;
    private String sectionTitle;
    private String listTitle;
    private Date date;
    private List<Product> relatedProducts = new ArrayList<>();

    /**
     * Only id, code and title are set here; everything else stays at its default until the chained
     * setters run, e.g. the prices stay null.
     */
    public Product(String id, String code, String title) {
        this.id = id;
        this.code = code;
        this.title = title;
    }

    /** The product id; unique among the offers. */
    public String getId() {
        return id;
    }

    public String getProductId() {
        return id;
    }

    public String getKey() {
        return id;
    }

    /** The content management code of the product. */
    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return title;
    }

    public String getTrackingLabel() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getAmount() {
        return amount;
    }

    public String getBasePrice() {
        return basePrice;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public String getPrice() {
        return price;
    }

    public Double getPriceAsDouble() {
        return priceAsDouble;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public List<String> getImages() {
        return imageUrls;
    }

    /** The first image, or null without images. */
    public String getImageUrl() {
        return imageUrls.isEmpty() ? null : imageUrls.get(0);
    }

    /** The regions (store codes) the product is offered in, empty when it is offered everywhere. */
    public List<String> getStoreIds() {
        return storeIds;
    }

    public boolean isRegional() {
        return regional;
    }

    /**
     * Whether the product carries the limited-availability note (shown as an asterisk). With
     * includeRegional, a regional product carries it as well.
     */
    public boolean isDisplayAsterix(boolean includeRegional) {
        // E.g. a regional product without the annotation flag shows the asterisk only when
        // includeRegional is true.
        return showAnnotation || (includeRegional && regional);
    }

    public boolean showsAsterisk(boolean includeRegional) {
        return isDisplayAsterix(includeRegional);
    }

    public boolean hasVideo() {
        // The flag alone is not enough; a null or empty video URL also gives false.
        return video && !TextUtils.isEmpty(videoUrl);
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /** The product's page on the web, or null. */
    public String getUrl() {
        return url;
    }

    public Product setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getSectionTitle() {
        return sectionTitle;
    }

    /** The product list the product belongs to. */
    public String getGroupId() {
        return listTitle;
    }

    public String getCategoryName() {
        // Falls back to the list title when the section title is null or empty.
        return TextUtils.isEmpty(sectionTitle) ? listTitle : sectionTitle;
    }

    /** The day the offer starts, or null. */
    public Date getDate() {
        return date;
    }

    /** The offer start as text in the device's date format, or null. */
    public String getOfferDate() {
        return date == null ? null : DateFormat.getDateInstance(DateFormat.MEDIUM).format(date);
    }

    public List<Product> getRelatedProducts() {
        return relatedProducts;
    }

    public Product setPrices(String price, Double priceAsDouble, String oldPrice, String basePrice, String amount) {
        this.price = price;
        this.priceAsDouble = priceAsDouble;
        this.oldPrice = oldPrice;
        this.basePrice = basePrice;
        this.amount = amount;
        return this;
    }

    public Product setDetails(String description, String sectionTitle, String listTitle, Date date) {
        this.description = description;
        this.sectionTitle = sectionTitle;
        this.listTitle = listTitle;
        this.date = date;
        return this;
    }

    public Product setFlags(boolean regional, boolean showAnnotation, boolean video, String videoUrl) {
        this.regional = regional;
        this.showAnnotation = showAnnotation;
        this.video = video;
        this.videoUrl = videoUrl;
        return this;
    }

    public Product setImageUrls(List<String> imageUrls) {
        // Copies the list, so later changes to the caller's list do not reach the product; a null
        // list throws.
        this.imageUrls = new ArrayList<>(imageUrls);
        return this;
    }

    public Product setStoreIds(List<String> storeIds) {
        this.storeIds = new ArrayList<>(storeIds);
        return this;
    }

    public Product setRelatedProducts(List<Product> relatedProducts) {
        // Keeps the given list itself, not a copy; null becomes an immutable empty list.
        this.relatedProducts = relatedProducts == null ? Collections.emptyList() : relatedProducts;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        // TextUtils.equals treats two null ids as equal, which matches hashCode giving 0 for a
        // null id.
        return o instanceof Product && TextUtils.equals(id, ((Product) o).id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; any field added or moved
     * must change both methods.
     */
    protected Product(Parcel in) {
        id = in.readString();
        code = in.readString();
        title = in.readString();
        description = in.readString();
        amount = in.readString();
        basePrice = in.readString();
        oldPrice = in.readString();
        price = in.readString();
        // readValue restores a null priceAsDouble as null, which a plain double read could not.
        priceAsDouble = (Double) in.readValue(Double.class.getClassLoader());
        // The lists are filled in place, relying on the field initializers having created them.
        in.readStringList(imageUrls);
        in.readStringList(storeIds);
        regional = in.readInt() == 1;
        showAnnotation = in.readInt() == 1;
        video = in.readInt() == 1;
        videoUrl = in.readString();
        url = in.readString();
        sectionTitle = in.readString();
        listTitle = in.readString();
        long time = in.readLong();
        // Long.MIN_VALUE marks a missing date, mirroring writeToParcel.
        date = time == Long.MIN_VALUE ? null : new Date(time);
        // Related products are read with this same CREATOR, so their own related lists nest
        // recursively.
        in.readTypedList(relatedProducts, CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(code);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(amount);
        dest.writeString(basePrice);
        dest.writeString(oldPrice);
        dest.writeString(price);
        dest.writeValue(priceAsDouble);
        dest.writeStringList(imageUrls);
        dest.writeStringList(storeIds);
        dest.writeInt(regional ? 1 : 0);
        dest.writeInt(showAnnotation ? 1 : 0);
        dest.writeInt(video ? 1 : 0);
        dest.writeString(videoUrl);
        dest.writeString(url);
        dest.writeString(sectionTitle);
        dest.writeString(listTitle);
        // A null date is written as Long.MIN_VALUE, since writeLong cannot carry null.
        dest.writeLong(date == null ? Long.MIN_VALUE : date.getTime());
        dest.writeTypedList(relatedProducts);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by Parcelable consumers and by the Parcel constructor for the nested related products.
     */
    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel in) {
            return new Product(in);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };
}
