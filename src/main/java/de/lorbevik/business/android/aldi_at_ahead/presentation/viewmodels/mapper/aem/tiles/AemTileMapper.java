/*
 * Converts a ContentTile into a ContentTileViewModel whose content type is Regular. It is the
 * ContentTile branch of AemTileDispatchMapper, reached when that dispatcher is used without the
 * AemTileCompositeMapper override.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.WebviewOptions;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.tiles.ContentTile;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.ContentTileViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import javax.inject.Inject;

public class AemTileMapper extends BaseMapper<ContentTile, ContentTileViewModel> {

    @Inject
    AemTileMapper() {
        super();
    }

    @NonNull
    @Override
    public ContentTileViewModel map(@NonNull final ContentTile contentTile) {
        // The constructor call is the same as in AemContentTileMapper except for
        // ContentType.Regular. Putting the literal first in equals makes a null image URL give
        // false rather than throw. Subtitle, image, video, extra, footnote and legal fall back to
        // "", and the config falls back to a new WebviewOptions.
        return new ContentTileViewModel(
                contentTile.getLinkUrl(),
                contentTile.getTitle(),
                contentTile.getKey(),
                ValueUtils.firstNonNull(contentTile.getSubtitle(), ""),
                ValueUtils.firstNonNull(contentTile.getImageUrl(), ""),
                ValueUtils.firstNonNull(contentTile.getVideoUrl(), ""),
                contentTile.isFeatured(),
                ContentTileViewModel.ContentType.Regular.INSTANCE,
                "specialbuys_screen".equals(contentTile.getImageUrl()),
                contentTile.getBadge(),
                contentTile.getLabel(),
                contentTile.getCtaUrl(),
                contentTile.getPrice(),
                ValueUtils.firstNonNull(contentTile.getConfig(), new WebviewOptions()),
                ValueUtils.firstNonNull(contentTile.getExtra(), ""),
                ValueUtils.firstNonNull(contentTile.getFootnote(), ""),
                ValueUtils.firstNonNull(contentTile.getLegal(), "")
        );
    }
}
