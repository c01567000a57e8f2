/*
 * Gson-mapped line of a cart, holding the product, its quantity, the base, total and with-services
 * prices, and the numbers of related entries. Apart from the single check for a PIN code, it only
 * exposes the parsed values.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.cart;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mabe.Price;

import java.util.List;

public class CartEntry {

    @SerializedName("basePrice")
    private Price basePrice;

    @SerializedName("entryNumber")
    private int entryNumber;

    /**
     * The JSON key is spelled "PINcode", so renaming the key on either side breaks the mapping.
     */
    @SerializedName("PINcode")
    private String pinCode;

    @SerializedName("product")
    private CartProduct product;

    @SerializedName("quantity")
    private int quantity;

    /**
     * Entry numbers of other lines in the same cart; the list is null when the key is absent.
     */
    @SerializedName("relatedEntries")
    private List<Integer> relatedEntries;

    @SerializedName("totalPrice")
    private Price totalPrice;

    @SerializedName("totalWithServices")
    private Price totalWithServices;

    public Price getBasePrice() {
        return basePrice;
    }

    public int getEntryNumber() {
        return entryNumber;
    }

    public String getPinCode() {
        return pinCode;
    }

    public CartProduct getProduct() {
        return product;
    }

    public int getQuantity() {
        return quantity;
    }

    public List<Integer> getRelatedEntries() {
        return relatedEntries;
    }

    public Price getTotalPrice() {
        return totalPrice;
    }

    public Price getTotalWithServices() {
        return totalWithServices;
    }

    /**
     * TextUtils.isEmpty is true for null or a zero-length string, so a missing key or "" gives
     * false, while " " gives true.
     */
    public boolean hasPinCode() {
        return !TextUtils.isEmpty(pinCode);
    }
}
