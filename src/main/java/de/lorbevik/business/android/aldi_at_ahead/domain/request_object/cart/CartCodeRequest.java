/*
 * Adds a code to the user, anonymity, quantity and services fields it inherits through
 * CartQuantityRequest, so Gson writes userId, isAnonymous, qty, services and code in one object.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object.cart;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class CartCodeRequest extends CartQuantityRequest{

    @SerializedName("code")
    @NonNull
    private String code;


    public CartCodeRequest(@NonNull String userId, boolean isAnonymous, int quantity, @NonNull String code, @Nullable String services) {
        super(userId, isAnonymous, quantity, services);
        this.code = code;
    }
}
