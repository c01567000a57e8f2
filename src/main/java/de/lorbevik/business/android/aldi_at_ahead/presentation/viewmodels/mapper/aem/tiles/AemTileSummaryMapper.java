/*
 * Maps an ActionTile to a FeatureTileViewModel. The tile code is used both as the identifier and
 * for the special-buys test.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.WebviewOptions;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.tiles.ActionTile;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.FeatureTileViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import javax.inject.Inject;

public class AemTileSummaryMapper extends BaseMapper<ActionTile, FeatureTileViewModel> {

    @Inject
    AemTileSummaryMapper() {
        super();
    }

    @NonNull
    @Override
    public FeatureTileViewModel map(@NonNull final ActionTile actionTile) {
        // The code must not be null, because equals is called on it; a code of
        // "specialbuys_screen" sets the flag. The title, image URL, subtitle and CTA label are
        // passed on as they are. The link URL, description and footnote fall back to "", and the
        // config falls back to a new WebviewOptions.
        return new FeatureTileViewModel(
                actionTile.getCode(),
                actionTile.getTitle(),
                actionTile.getImageUrl(),
                actionTile.getSubtitle(),
                ValueUtils.firstNonNull(actionTile.getLinkUrl(), ""),
                actionTile.getCode().equals("specialbuys_screen"),
                actionTile.getCtaLabel(),
                ValueUtils.firstNonNull(actionTile.getConfig(), new WebviewOptions()),
                ValueUtils.firstNonNull(actionTile.getDescription(), ""),
                ValueUtils.firstNonNull(actionTile.getFootnote(), "")
        );
    }
}
