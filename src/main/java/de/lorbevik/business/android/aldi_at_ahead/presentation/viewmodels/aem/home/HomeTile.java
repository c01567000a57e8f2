/*
 * Carries the texts, link, image address and featured flag of one home tile. Every value is set
 * once in the constructor and only read back through getters, so a tile cannot change after it is
 * created.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.home;

import androidx.annotation.NonNull;

public class HomeTile {
    @NonNull
    private String id;

    @NonNull
    private String title;

    @NonNull
    private String link;

    @NonNull
    private String imageUrl;

    private boolean featured;

    @NonNull
    private String subtitle;

    @NonNull
    private String description;

    /**
     * Parameter order matters: id, title, link and imageUrl are all Strings, so swapping two of
     * them compiles silently and produces a wrong tile.
     */
    public HomeTile(@NonNull String id, @NonNull String title, @NonNull String link, @NonNull String imageUrl, boolean featured, String subtitle, @NonNull String description) {
        this.id = id;
        this.title = title;
        this.link = link;
        this.imageUrl = imageUrl;
        this.featured = featured;
        this.subtitle = subtitle;
        this.description = description;
    }

    @NonNull
    public String getLink() {
        return link;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    @NonNull
    public String getSubtitle() {
        return subtitle;
    }

    @NonNull
    public String getId() {
        return id;
    }

    @NonNull
    public String getImageUrl() {
        return imageUrl;
    }

    @NonNull
    public String getDescription() {
        return description;
    }

    public boolean isFeatured() {
        return featured;
    }
}
