/*
 * Holds two optional strings, primary and secondary, set once in the constructor; either may be
 * null.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model;

import androidx.annotation.Nullable;

public class TextPair {

    @Nullable
    private String primary;

    @Nullable
    private String secondary;

    public TextPair(@Nullable final String primary, @Nullable final String secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

}
