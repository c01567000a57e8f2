/*
 * Wraps a list of presentation-layer TileViewModel objects; the list is kept and returned exactly
 * as passed in, without copying.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.TileViewModel;

import java.util.List;

public class TileList {


    List<TileViewModel> tiles;

    public TileList( List<TileViewModel> tiles) {
        this.tiles = tiles;
    }

    public List<TileViewModel> getTiles() {
        return tiles;
    }

}
