/*
 * Holds a label's key, text and color strings exactly as passed to the constructor, without
 * parsing the color; getKey and getColor return two of them.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog;

import androidx.annotation.NonNull;

public class CatalogLabel {
    @NonNull
    private String key;
    @NonNull
    private String text;
    @NonNull
    private String color;

    public CatalogLabel(@NonNull String key, @NonNull String text, @NonNull String color) {
        this.key = key;
        this.text = text;
        this.color = color;
    }

    @NonNull
    public String getKey() {
        return key;
    }

    @NonNull
    public String getColor() {
        return color;
    }
}
