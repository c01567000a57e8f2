/*
 * Identifies a cart user by id and anonymity flag under the keys userId and isAnonymous; it
 * matches CartUserRequest field for field but does not extend it.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object.cart;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class CartOwnerRequest {

    @SerializedName("userId")
    @NonNull
    private String userId;

    @SerializedName("isAnonymous")
    private boolean isAnonymous;

    public CartOwnerRequest(@NonNull String userId, boolean isAnonymous) {
        this.userId = userId;
        this.isAnonymous = isAnonymous;
    }
}
