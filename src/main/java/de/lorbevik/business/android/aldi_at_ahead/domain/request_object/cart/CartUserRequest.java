/*
 * Base class of the cart quantity and code requests: it holds the user id and anonymity flag that
 * every subclass body also carries as userId and isAnonymous.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object.cart;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class CartUserRequest {

    @SerializedName("userId")
    @NonNull
    private String userId;

    @SerializedName("isAnonymous")
    private boolean isAnonymous;

    public CartUserRequest(@NonNull String userId, boolean isAnonymous) {
        this.userId = userId;
        this.isAnonymous = isAnonymous;
    }
}
