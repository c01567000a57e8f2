/*
 * Groups a header tile, a GreetingModel layout and a list of Tile objects into one section, with
 * an expanded flag fixed at construction. The header, layout and expanded flag are set only by the
 * constructor. Tiles and title can be replaced later through setters, so a section can be built
 * first and filled or renamed afterwards.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.home;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.tiles.HomeHighlightedTileModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.tiles.Tile;

import java.util.List;

public class HomeSection {
    @NonNull
    private final HomeHighlightedTileModel header;
    @NonNull
    private boolean expanded;
    @NonNull
    private String title;
    @NonNull
    private GreetingModel layout;
    @NonNull
    private List<Tile> tiles;

    public HomeSection(@NonNull HomeHighlightedTileModel header,
                       @NonNull GreetingModel layout,
                       @NonNull List<Tile> tiles,
                       boolean expanded) {
        this.header = header;
        this.layout = layout;
        this.tiles = tiles;
        // Title is not a constructor argument, so it starts as the empty string, and getTitle
        // returns a non-null value until setTitle is called.
        this.title = "";
        this.expanded = expanded;
    }

    @NonNull
    public GreetingModel getLayout() {
        return layout;
    }

    @NonNull
    public HomeHighlightedTileModel getHeader() {
        return header;
    }

    @NonNull
    public List<Tile> getTiles() {
        return tiles;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * Stores the passed list by reference and replaces the earlier one; getTiles returns this same
     * list object.
     */
    public void setTiles(List<Tile> tiles) {
        this.tiles = tiles;
    }

    public void setTitle(@NonNull String title) {
        this.title = title;
    }

}
