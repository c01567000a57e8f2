/*
 * Gson-mapped wrapper around the list of carts, with a shared empty instance for places that need
 * a response without calling the server.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.cart;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class CartListResponse {

    /**
     * Built on Collections.emptyList(), so getCarts on this instance returns an empty list that
     * throws UnsupportedOperationException if a caller tries to add to it.
     */
    public static final CartListResponse CARTS_ENTITY_RESPONSE = new CartListResponse(Collections.emptyList());

    @SerializedName("carts")
    private List<Cart> carts;

    private CartListResponse(List<Cart> carts) {
        this.carts = carts;
    }

    public List<Cart> getCarts() {
        return carts;
    }
}
