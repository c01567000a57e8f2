/*
 * Gson-mapped shopping cart taken from a server response, with its line items as CartEntry objects
 * and its total with tax as a Price. Several JSON keys, such as totalItems and totalPriceWithTax,
 * land in fields with other names. The @SerializedName value, not the field name, is what must
 * match the JSON when either side changes.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.cart;

import com.google.gson.annotations.SerializedName;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mabe.Price;

import java.util.List;

public class Cart {

    @SerializedName("amendmentMode")
    private boolean amendmentMode;

    @SerializedName("code")
    private String code;

    @SerializedName("entries")
    private List<CartEntry> entries;

    @SerializedName("guid")
    private String guid;

    @SerializedName("timeStamp")
    private String timeStamp;

    @SerializedName("totalItems")
    private int itemsCount;

    /**
     * Filled from "totalUnitCount" and read by getUnitsCount; it stays 0 when the key is missing.
     */
    @SerializedName("totalUnitCount")
    private int unitsCount;

    @SerializedName("totalPriceWithTax")
    private Price price;

    public String getCode() {
        return code;
    }

    public List<CartEntry> getEntries() {
        return entries;
    }

    public String getGuid() {
        return guid;
    }

    public Price getPrice() {
        return price;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public int getUnitsCount() {
        return unitsCount;
    }

    public boolean getAmendmentMode() {
        return amendmentMode;
    }

    /**
     * The only setter, so guid is the one field that callers can replace after parsing.
     */
    public void setGuid(String guid) {
        this.guid = guid;
    }
}
