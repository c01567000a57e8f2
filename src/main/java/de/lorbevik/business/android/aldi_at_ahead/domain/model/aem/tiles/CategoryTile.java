package de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.tiles;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.WebviewOptions;

/**
 * Tile that leads into a shop category, as the data layer builds it: the category tile that
 * AemTileDetailMapper maps as a PromoTile (key = category id, link url = link type, cta label =
 * link, description = text colour, badge = background colour, footnote = tracking id). The home
 * page keeps such tiles out of its regular tile list.
 */
public class CategoryTile extends PromoTile {

    public CategoryTile(@NonNull String title, @NonNull String categoryId, @NonNull String imageUrl,
                        @NonNull String link, @NonNull String linkType, @NonNull String trackingId,
                        @NonNull String backgroundColor, @NonNull String textColor,
                        @NonNull WebviewOptions webviewOptions, @NonNull String id) {
        super(categoryId, title, id, imageUrl, linkType, link, textColor, backgroundColor, webviewOptions, trackingId);
    }
}
