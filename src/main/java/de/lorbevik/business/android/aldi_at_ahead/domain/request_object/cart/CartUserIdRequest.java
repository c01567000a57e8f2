/*
 * Wraps only a user id, which Gson writes under userId, for bodies that need no anonymity flag.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object.cart;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class CartUserIdRequest {

    @SerializedName("userId")
    @NonNull
    private String userId;

    public CartUserIdRequest(@NonNull String userId) {
        this.userId = userId;
    }
}
