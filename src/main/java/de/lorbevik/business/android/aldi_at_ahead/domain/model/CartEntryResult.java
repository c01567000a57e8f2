package de.lorbevik.business.android.aldi_at_ahead.domain.model;

/**
 * A cart change as the product page reads it: the entry's new quantity and the changed entry. The
 * cart line it wraps keeps the quantity this change added.
 */
public class CartEntryResult {

    private final CartLine line;

    public CartEntryResult(final CartLine line) {
        this.line = line;
    }

    public CartLine getLine() {
        return line;
    }

    public int getQuantity() {
        return line.getId();
    }

    public de.lorbevik.business.android.aldi_at_ahead.domain.model.cart.CartLine getEntry() {
        return line.getCart();
    }
}
