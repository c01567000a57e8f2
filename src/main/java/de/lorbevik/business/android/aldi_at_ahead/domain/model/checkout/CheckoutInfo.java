/*
 * Holds the text for a checkout entry: a required title plus an optional reference and notes, all
 * supplied once through the constructor.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.checkout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CheckoutInfo {

    @NonNull
    private String title;
    @Nullable
    private String notes;
    @Nullable
    private String reference;

    /**
     * The parameter order is title, reference, notes, so swapping the two nullable strings at a
     * call site still compiles.
     */
    public CheckoutInfo(@NonNull String title, @Nullable String reference, @Nullable String notes) {
        this.title = title;
        this.notes = notes;
        this.reference = reference;
    }

    @NonNull
    public String getTitle() {
        return title;
    }
}
