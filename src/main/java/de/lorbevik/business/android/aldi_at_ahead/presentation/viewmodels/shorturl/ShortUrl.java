/*
 * Pairs a long URL with its shortened form; both are set once in the constructor and exposed
 * read-only.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.shorturl;

import androidx.annotation.NonNull;

public class ShortUrl {

    @NonNull
    private String longUrl;
    @NonNull
    private String shortUrl;

    /**
     * Argument order is the long URL first, then the short one.
     */
    public ShortUrl(@NonNull String longUrl, @NonNull String shortUrl) {
        this.longUrl = longUrl;
        this.shortUrl = shortUrl;
    }

    @NonNull
    public String getLongUrl() {
        return longUrl;
    }

    @NonNull
    public String getShortUrl() {
        return shortUrl;
    }

}
