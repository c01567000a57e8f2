package de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.tiles;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.WebviewOptions;

/**
 * Tile that leads into a shop category. The home page keeps such tiles out of its regular tile
 * list.
 */
public class CategoryTile extends Tile {

    @NonNull
    private final String title;
    @NonNull
    private final String categoryId;
    @NonNull
    private final String imageUrl;
    @NonNull
    private final String link;
    @NonNull
    private final String linkType;
    @NonNull
    private final String trackingId;
    @NonNull
    private final String backgroundColor;
    @NonNull
    private final String textColor;
    @NonNull
    private final WebviewOptions webviewOptions;
    @NonNull
    private final String id;

    public CategoryTile(@NonNull String title, @NonNull String categoryId, @NonNull String imageUrl,
                        @NonNull String link, @NonNull String linkType, @NonNull String trackingId,
                        @NonNull String backgroundColor, @NonNull String textColor,
                        @NonNull WebviewOptions webviewOptions, @NonNull String id) {
        this.title = title;
        this.categoryId = categoryId;
        this.imageUrl = imageUrl;
        this.link = link;
        this.linkType = linkType;
        this.trackingId = trackingId;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.webviewOptions = webviewOptions;
        this.id = id;
    }
}
