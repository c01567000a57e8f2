/*
 * Maps a PromoTile to a CategoryTileViewModel. It decides the special-buys flag from the tile key
 * and gives defaults for a missing link URL, footnote and webview config. It extends
 * AbstractMapper, so callers use mapItem, as AemTileDispatchMapper does.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.WebviewOptions;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.AbstractMapper;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.tiles.PromoTile;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.CategoryTileViewModel;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import javax.inject.Inject;

public class AemTileDetailMapper extends AbstractMapper<PromoTile, CategoryTileViewModel> {

    @Inject
    AemTileDetailMapper() {
        super();
    }

    @NonNull
    @Override
    public CategoryTileViewModel mapItem(@NonNull final PromoTile promoTile) {
        // The key must not be null, because equals is called on it; a key of "specialbuys_screen"
        // sets the flag. The image URL, CTA label, description and badge are passed on unchanged.
        // The link URL and footnote fall back to "" and the config to a new WebviewOptions.
        return new CategoryTileViewModel(
                promoTile.getKey(),
                promoTile.getTitle(),
                promoTile.getImageUrl(),
                promoTile.getKey().equals("specialbuys_screen"),
                ValueUtils.firstNonNull(promoTile.getLinkUrl(), ""),
                promoTile.getCtaLabel(),
                promoTile.getDescription(),
                promoTile.getBadge(),
                ValueUtils.firstNonNull(promoTile.getConfig(), new WebviewOptions()),
                ValueUtils.firstNonNull(promoTile.getFootnote(), ""));
    }
}
