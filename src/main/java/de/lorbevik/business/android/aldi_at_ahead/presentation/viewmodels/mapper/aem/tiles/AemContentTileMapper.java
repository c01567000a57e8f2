/*
 * Converts a ContentTile into a ContentTileViewModel whose content type is Promoted. Optional text
 * fields go through ValueUtils.firstNonNull with an empty-string default, and the webview config
 * defaults to a new WebviewOptions. The link URL, title, key, featured flag, badge, label, CTA URL
 * and price are passed on as they are. AemTileCompositeMapper uses it for every ContentTile.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.WebviewOptions;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.tiles.ContentTile;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.ContentTileViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import javax.inject.Inject;

public class AemContentTileMapper extends BaseMapper<ContentTile, ContentTileViewModel> {

    /**
     * A stateless no-argument constructor, so the injector can create instances directly.
     */
    @Inject
    public AemContentTileMapper() {
    }

    @NonNull
    @Override
    public ContentTileViewModel map(@NonNull final ContentTile contentTile) {
        // The argument layout is the same as in AemTileMapper except for the content type, which
        // is always Promoted here. The special-buys flag compares the image URL, not the key, with
        // "specialbuys_screen". A null image URL becomes "" first, so the comparison gives false
        // instead of throwing.
        return new ContentTileViewModel(
                contentTile.getLinkUrl(),
                contentTile.getTitle(),
                contentTile.getKey(),
                ValueUtils.firstNonNull(contentTile.getSubtitle(), ""),
                ValueUtils.firstNonNull(contentTile.getImageUrl(), ""),
                ValueUtils.firstNonNull(contentTile.getVideoUrl(), ""),
                contentTile.isFeatured(),
                ContentTileViewModel.ContentType.Promoted.INSTANCE,
                ValueUtils.firstNonNull(contentTile.getImageUrl(), "").contentEquals("specialbuys_screen"),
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
