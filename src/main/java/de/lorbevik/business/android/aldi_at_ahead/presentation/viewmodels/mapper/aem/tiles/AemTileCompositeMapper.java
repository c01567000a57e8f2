/*
 * Extends the tile dispatcher so that ContentTile instances become Promoted view models through
 * AemContentTileMapper. Every other tile follows the parent's type checks. The override runs
 * before the parent's chain, so the parent's AemTileMapper branch is never reached for ContentTile
 * input when this class is injected.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.tiles.ContentTile;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.tiles.Tile;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.TileViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.carousel.CarouselTileMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.preiskick.PreiskickCarouselMapper;

import javax.inject.Inject;

public class AemTileCompositeMapper extends AemTileDispatchMapper {

    /**
     * Held only here; the parent owns the other seven mappers.
     */
    @NonNull
    private AemContentTileMapper contentTileMapper;

    @Inject
    AemTileCompositeMapper(
            @NonNull final AemTileDetailMapper aemTileDetailMapper,
            @NonNull final AemTileMapper aemTileMapper,
            @NonNull final AemTileSummaryMapper aemTileSummaryMapper,
            @NonNull final TileDetailMapper tileDetailMapper,
            @NonNull final CarouselTileMapper carouselTileMapper,
            @NonNull final AemContentTileMapper contentTileMapper,
            @NonNull final PreiskickCarouselMapper preiskickCarouselMapper,
            @NonNull final ShopTileMapper shopTileMapper
    ) {
        // The seven parent mappers are passed in the parent constructor's order. The content tile
        // mapper is left out of that call.
        super(aemTileDetailMapper, aemTileMapper, aemTileSummaryMapper, tileDetailMapper, carouselTileMapper, preiskickCarouselMapper, shopTileMapper);
        this.contentTileMapper = contentTileMapper;
    }

    @NonNull
    @Override
    public TileViewModel map(@NonNull final Tile tile) {
        // Checked before the parent's chain, so any ContentTile goes here even if it also matches
        // ActionTile, which the parent checks first.
        if(tile instanceof ContentTile) {
            return contentTileMapper.map((ContentTile) tile);
        }

        return super.map(tile);
    }
}
