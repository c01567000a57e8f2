/*
 * Holds one list of TileViewModel objects plus the hasMore flag given at construction, which
 * hasMoreItems returns unchanged; the list is stored without copying.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.TileViewModel;

import java.util.List;

public class TilePage {

    boolean hasMore;
    List<TileViewModel> tiles;

    public TilePage(boolean hasMore, List<TileViewModel> tiles) {
        this.hasMore = hasMore;
        this.tiles = tiles;
    }

    public List<TileViewModel> getTiles() {
        return tiles;
    }

    public boolean hasMoreItems() {
        return hasMore;
    }
}
