/*
 * Describes one product to add to a cart: product code, quantity, service ids, a pin-code flag,
 * the pin code itself, and whether the item was added manually.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object.cart;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class CartItemRequest {

    @NonNull
    @SerializedName("productCode")
    private String productCode;

    @SerializedName("quantity")
    private int quantity;

    @NonNull
    @SerializedName("services")
    private List<String> services;

    @SerializedName("hasPinCode")
    private boolean hasPinCode;

    private String pinCode;

    private boolean isAddByManual;

    public CartItemRequest(@NonNull String productCode, int quantity, @NonNull List<String> services, boolean hasPinCode, String pinCode, boolean isAddByManual) {
        this.productCode = productCode;
        this.quantity = quantity;
        this.services = services;
        this.hasPinCode = hasPinCode;
        this.pinCode = pinCode;
        this.isAddByManual = isAddByManual;
    }

    /**
     * Shortcut for an item without services or pin: services becomes an immutable empty list, so
     * adding to getServices() throws UnsupportedOperationException, hasPinCode is false and
     * pinCode is null.
     */
    public CartItemRequest(@NonNull String productCode, int quantity, boolean isAddByManual){
        this(productCode, quantity, Collections.<String>emptyList(), false, null, isAddByManual);
    }

    public String getPinCode() {
        return pinCode;
    }

    @NonNull
    public String getProductCode() {
        return productCode;
    }

    public int getQuantity() {
        return quantity;
    }

    @NonNull
    public List<String> getServices() {
        return services;
    }

    public boolean isAddByManual() {
        return isAddByManual;
    }

    public boolean hasPinCode() {
        return hasPinCode;
    }
}
