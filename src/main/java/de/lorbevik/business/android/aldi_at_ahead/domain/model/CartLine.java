/*
 * Pairs an integer id and quantity with a cart-package CartLine; that type shares this class's
 * simple name, so it is always written fully qualified. All three values are set once in the
 * constructor.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model;

public class CartLine {

    private int id,quantity;

    private final de.lorbevik.business.android.aldi_at_ahead.domain.model.cart.CartLine cart;

    public CartLine(final int id,final int quantity,final de.lorbevik.business.android.aldi_at_ahead.domain.model.cart.CartLine cartItem){
        this.id = id;
        this.quantity = quantity;
        this.cart = cartItem;
    }

    public de.lorbevik.business.android.aldi_at_ahead.domain.model.cart.CartLine getCart(){
        return cart;
    }

    public int getId(){
        return id;
    }

    public int getQuantity(){
        return quantity;
    }
}
