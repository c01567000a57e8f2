/*
 * Picks a view-model mapper for a Tile by its runtime type and returns that mapper's result. The
 * checks run in a fixed order and the first match wins, so a tile that matches several types goes
 * to the earliest branch. An empty carousel, or a tile of a type not listed, falls through to a
 * plain TileViewModel. AemTileCompositeMapper overrides map and calls this one for the types it
 * does not handle itself.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.tiles.ActionTile;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.tiles.CarouselTileModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.tiles.ContentTile;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.tiles.HeroTileModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.tiles.MBoxTileModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.tiles.PreiskickCarouselTileModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.tiles.PromoTile;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.tiles.Tile;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.TileViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.carousel.CarouselTileMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.preiskick.PreiskickCarouselMapper;

import javax.inject.Inject;

public class AemTileDispatchMapper {

    /**
     * Each field holds the mapper for one branch of map and is assigned only in the constructor.
     */
    @NonNull
    private AemTileDetailMapper aemTileDetailMapper;
    @NonNull
    private AemTileMapper aemTileMapper;
    @NonNull
    private AemTileSummaryMapper aemTileSummaryMapper;
    @NonNull
    private TileDetailMapper tileDetailMapper;
    @NonNull
    private CarouselTileMapper carouselTileMapper;
    @NonNull
    private PreiskickCarouselMapper preiskickCarouselMapper;
    @NonNull
    private ShopTileMapper shopTileMapper;

    /**
     * Package-private; the injector, the static factory and the composite subclass all call it
     * with the same seven mappers.
     */
    @Inject
    AemTileDispatchMapper(
            @NonNull final AemTileDetailMapper aemTileDetailMapper,
            @NonNull final AemTileMapper aemTileMapper,
            @NonNull final AemTileSummaryMapper aemTileSummaryMapper,
            @NonNull final TileDetailMapper tileDetailMapper,
            @NonNull final CarouselTileMapper carouselTileMapper,
            @NonNull final PreiskickCarouselMapper preiskickCarouselMapper,
            @NonNull final ShopTileMapper shopTileMapper
    ) {
        this.aemTileDetailMapper = aemTileDetailMapper;
        this.aemTileMapper = aemTileMapper;
        this.aemTileSummaryMapper = aemTileSummaryMapper;
        this.tileDetailMapper = tileDetailMapper;
        this.carouselTileMapper = carouselTileMapper;
        this.preiskickCarouselMapper = preiskickCarouselMapper;
        this.shopTileMapper = shopTileMapper;
    }

    @NonNull
    public TileViewModel map(@NonNull final Tile tile) {
        // ActionTile is checked first and yields a FeatureTileViewModel.
        if(tile instanceof ActionTile) {
            return aemTileSummaryMapper.map((ActionTile) tile);
        } else if(tile instanceof ContentTile) {
            // Reached only when the subclass override does not catch the tile first; it yields a
            // Regular ContentTileViewModel.
            return aemTileMapper.map((ContentTile) tile);
        } else if(tile instanceof PromoTile) {
            // PromoTile goes through mapItem, the entry point of AbstractMapper, not through map.
            return aemTileDetailMapper.mapItem((PromoTile) tile);
        } else if(tile instanceof HeroTileModel) {
            // A hero model becomes the hero view model that AemShopMapper later filters out of its
            // list.
            return tileDetailMapper.map((HeroTileModel) tile);
        } else if(tile instanceof CarouselTileModel && !((CarouselTileModel)tile).getItemModels().isEmpty()) {
            // Reached only when getItemModels is non-empty. A carousel with zero items skips this
            // branch and, unless it matches a later type, ends at the fallback.
            return carouselTileMapper.map((CarouselTileModel)tile);
        } else if(tile instanceof PreiskickCarouselTileModel) {
            // Preiskick carousels have no empty-list check, unlike the plain carousel above.
            return preiskickCarouselMapper.map((PreiskickCarouselTileModel) tile);
        } else if(tile instanceof MBoxTileModel) {
            // An MBox model is mapped by the shop tile mapper.
            return shopTileMapper.map((MBoxTileModel) tile);
        }

        // The fallback for an empty carousel or an unknown tile type. The shop and recipe mappers
        // keep this plain view model in their lists.
        return new TileViewModel();
    }
}
