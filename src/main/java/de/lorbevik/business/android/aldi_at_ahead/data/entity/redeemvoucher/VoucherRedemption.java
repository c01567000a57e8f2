/*
 * Holds the result of one voucher redemption as parsed by Gson: store and branch, the product with
 * its image, value and prices, a pin, and a numeric status with a message.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.redeemvoucher;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class VoucherRedemption {

    /**
     * The numeric fields are boxed Integers, so each is null when its key is missing and unboxing
     * it into an int would throw a NullPointerException.
     */
    @SerializedName("store")
    private Integer store;

    @SerializedName("branch")
    private Integer branch;

    /**
     * The timestamp is kept as the raw JSON string and is not parsed here.
     */
    @SerializedName("timestamp")
    private String timeStamp;

    @SerializedName("productId")
    private String productId;

    @SerializedName("image")
    private String image;

    @SerializedName("value")
    private Integer value;

    /**
     * price holds the number and formattedPrice the display text; the two come from separate keys
     * and neither is derived from the other.
     */
    @SerializedName("price")
    private Integer price;

    @SerializedName("formattedPrice")
    private String formattedPrice;

    @SerializedName("name")
    private String name;

    @SerializedName("pin")
    private String pin;

    @SerializedName("status")
    private Integer status;

    @SerializedName("statusMessage")
    private String statusMessage;


    public Integer getBranch() {
        return branch;
    }

    @Nullable
    public String getFormattedPrice() {
        return formattedPrice;
    }

    @Nullable
    public String getImage() {
        return image;
    }

    @Nullable
    public String getName() {
        return name;
    }

    @Nullable
    public String getPin() {
        return pin;
    }

    public Integer getPrice() {
        return price;
    }

    @Nullable
    public String getProductId() {
        return productId;
    }

    public Integer getStatus() {
        return status;
    }

    @Nullable
    public String getStatusMessage() {
        return statusMessage;
    }

    public Integer getStore() {
        return store;
    }

    @Nullable
    public String getTimestamp() {
        return timeStamp;
    }

    public Integer getValue() {
        return value;
    }
}
