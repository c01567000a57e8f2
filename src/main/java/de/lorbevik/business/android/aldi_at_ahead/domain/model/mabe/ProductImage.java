/*
 * Holds an image's id, URL and alternative text, all set by the constructor. Of the three, only
 * the URL has an accessor.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe;

import androidx.annotation.NonNull;

public class ProductImage {

    @NonNull
    private String id;

    @NonNull
    private String url;

    @NonNull
    private String altText;

    public ProductImage(@NonNull String id, @NonNull String url, @NonNull String altText) {
        this.id = id;
        this.url = url;
        this.altText = altText;
    }

    @NonNull
    public String url() {
        return url;
    }
}
