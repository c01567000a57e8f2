/*
 * Pairs a required primary text with an optional secondary text, both set by the constructor.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.items;

import androidx.annotation.NonNull;

public class ItemLabel {

    @NonNull
    private String primary;
    private String secondary;

    public ItemLabel(@NonNull String primary, String secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Can return null, because the constructor stores secondary without any check.
     */
    public String getSecondary() {
        return secondary;
    }

    @NonNull
    public String getPrimary() {
        return primary;
    }
}
