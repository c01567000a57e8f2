/*
 * Lists the stock states and renders each as its lowercase constant name.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.utils;

import java.util.Locale;

public enum StockStatus {
    AVAILABLE,
    SOLD_OUT,
    NO_LONGER_AVAILABLE,
    REDUCED_AVAILABILITY,
    LOW_STOCK,
    INVALID_STOCK,
    EMPTY;

    @Override
    public String toString() {
        // Locale.ROOT keeps the result fixed across device languages, so SOLD_OUT always gives
        // "sold_out".
        return super.toString().toLowerCase(Locale.ROOT);
    }
}
