package de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog;

import androidx.annotation.NonNull;

/**
 * A code with the link that belongs to it, for example a social media channel and its URL.
 */
public class Category {

    @NonNull
    private final String code;
    @NonNull
    private final String url;

    public Category(@NonNull String code, @NonNull String url) {
        this.code = code;
        this.url = url;
    }

    @NonNull
    public String getCode() {
        return code;
    }

    @NonNull
    public String getUrl() {
        return url;
    }
}
