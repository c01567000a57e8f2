/*
 * Holds a dated home-screen link as a title, a URL and a LocalDateTime. The constructor sets each
 * value once, and only getters read them afterwards.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.home;

import androidx.annotation.NonNull;

import org.threeten.bp.LocalDateTime;

public class DatedHomeLink {
    @NonNull
    private String title;
    @NonNull
    private String url;
    @NonNull
    private LocalDateTime date;

    /**
     * The arguments come in the order title, date, url, which differs from the field order, so
     * positional calls must follow this signature.
     */
    public DatedHomeLink(
            @NonNull String title,
            @NonNull LocalDateTime date,
            @NonNull String url) {
        this.title = title;
        this.date = date;
        this.url = url;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    @NonNull
    public String getUrl() {
        return url;
    }

    @NonNull
    public LocalDateTime getDate() {
        return date;
    }
}
