/*
 * Builds the shop tile list. Each item goes through AemTileDispatchMapper, the optional main tile
 * is put at the front, and then every HeroTileViewModel is removed. Because the filter runs last,
 * it also drops a main tile or an item that maps to a hero.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.shop;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.shop.ShopTiles;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.tiles.Tile;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.HeroTileViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.TileViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles.AemTileDispatchMapper;

import java.util.List;

import javax.inject.Inject;

public class AemShopMapper extends BaseMapper<ShopTiles, List<TileViewModel>> {

    /**
     * Shared by the item mapping and the main tile, so both follow the same type dispatch.
     */
    @NonNull
    private AemTileDispatchMapper tileDispatchMapper;

    @Inject
    AemShopMapper(@NonNull final AemTileDispatchMapper tileDispatchMapper) {
        super();
        this.tileDispatchMapper = tileDispatchMapper;
    }

    @NonNull
    @Override
    public List<TileViewModel> map(@NonNull final ShopTiles model) {
        // This list is changed afterwards by add(0, ...) and remove(i), so it must support both
        // operations.
        final List<TileViewModel> tiles = Stream.of(model.getItems())
                .map(this::mapTile)
                .toList();

        // The main tile is only checked for null; if it maps to a hero view model, the loop below
        // removes it again.
        if(model.getTile() != null) {
            tiles.add(0, tileDispatchMapper.map(model.getTile()));
        }

        // remove hero tiles from the list
        for(int i = tiles.size() - 1; i >= 0; i--) {
            // Walking from the end keeps the indexes that are still to be visited valid. For
            // [hero, a, hero, b]: index 3 is kept, 2 is removed, 1 is kept and 0 is removed, which
            // leaves [a, b].
            if(tiles.get(i) instanceof HeroTileViewModel) {
                // An int argument selects remove by index, not remove(Object).
                tiles.remove(i);
            }
        }

        return tiles;
    }

    private TileViewModel mapTile(final Tile model) {
        return tileDispatchMapper.map(model);
    }
}
