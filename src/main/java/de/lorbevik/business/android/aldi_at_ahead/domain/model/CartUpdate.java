package de.lorbevik.business.android.aldi_at_ahead.domain.model;

/**
 * Result of a cart change as the backend answers it: the entry's new quantity (as id), the
 * quantity added by this change and the changed cart line.
 */
public class CartUpdate extends CartLine {

    public CartUpdate(final int quantity, final int quantityAdded,
                      final de.lorbevik.business.android.aldi_at_ahead.domain.model.cart.CartLine cartItem) {
        super(quantity, quantityAdded, cartItem);
    }
}
