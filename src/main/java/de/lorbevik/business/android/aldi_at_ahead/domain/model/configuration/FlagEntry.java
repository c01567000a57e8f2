package de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration;

import androidx.annotation.Nullable;

/**
 * One walkthrough page: its image, its title and the text below it. Each value is passed on as
 * the configuration sends it and may be null.
 */
public class FlagEntry {

    @Nullable
    private final String imageUrl;
    @Nullable
    private final String title;
    @Nullable
    private final String description;

    public FlagEntry(@Nullable String imageUrl, @Nullable String title, @Nullable String description) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.description = description;
    }

    @Nullable
    public String getImageUrl() {
        return imageUrl;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    @Nullable
    public String getDescription() {
        return description;
    }
}
