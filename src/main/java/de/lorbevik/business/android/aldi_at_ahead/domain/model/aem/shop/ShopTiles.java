/*
 * Pairs a heading Tile with the list of Tile items under it; both are set once and only read
 * afterwards.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.shop;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.tiles.Tile;

import java.util.List;

import javax.inject.Inject;

public class ShopTiles {
    @NonNull
    private Tile tile;
    @NonNull
    private List<Tile> items;

    /**
     * Marked for javax.inject constructor injection, so an injector can build this class when it
     * can supply a Tile and a List<Tile>.
     */
    @Inject
    public ShopTiles(@NonNull Tile tile,
                     @NonNull List<Tile> items) {
        this.tile = tile;
        this.items = items;
    }

    @NonNull
    public List<Tile> getItems() {
        return items;
    }

    @NonNull
    public Tile getTile() {
        return tile;
    }
}
