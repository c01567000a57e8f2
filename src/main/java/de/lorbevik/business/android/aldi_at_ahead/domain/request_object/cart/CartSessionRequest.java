/*
 * Ties a user id, a guid, a cart id and an anonymity flag into one Gson body; the constructor
 * stores them as given, and the class has no getters.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object.cart;

import com.google.gson.annotations.SerializedName;

public class CartSessionRequest {

    @SerializedName("userId")
    private String userId;

    @SerializedName("guid")
    private String guid;

    @SerializedName("cartId")
    private String cartId;

    @SerializedName("isAnonymous")
    private boolean isAnonymous;

    public CartSessionRequest(String userId, String guid, String cartId, boolean isAnonymous){
        this.userId = userId;
        this.guid = guid;
        this.cartId = cartId;
        this.isAnonymous = isAnonymous;
    }
}
