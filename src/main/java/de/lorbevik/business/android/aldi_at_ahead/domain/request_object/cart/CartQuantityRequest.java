/*
 * Extends CartUserRequest with a quantity sent under the key qty and an optional services string,
 * so Gson writes the inherited userId and isAnonymous alongside them.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object.cart;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class CartQuantityRequest extends CartUserRequest{

    @SerializedName("qty")
    private int quantity;

    /**
     * Gson leaves this key out of its output when the value is null, unless serializeNulls is
     * enabled.
     */
    @SerializedName("services")
    @Nullable
    private String services;

    public CartQuantityRequest(@NonNull String userId, boolean isAnonymous, int quantity, @Nullable String services) {
        super(userId, isAnonymous);
        this.quantity = quantity;
        this.services = services;
    }
}
