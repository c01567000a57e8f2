/*
 * Bundles a recipe's main Tile with two GenericMobileTileModel values, one returned as the image
 * and one as the thumbnail, and a list of step tiles. Tile, image and thumbnail are fixed by the
 * constructor. Only the steps list can be swapped later, so the steps can be set after the rest of
 * the tile is fixed.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.recipe;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.tiles.GenericMobileTileModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.tiles.Tile;

import java.util.List;

public class RecipeTile {
    @NonNull
    private Tile tile;
    @NonNull
    private GenericMobileTileModel image;
    @NonNull
    private GenericMobileTileModel thumbnail;
    @NonNull
    private List<Tile> steps;

    public RecipeTile(@NonNull Tile tile,
                      @NonNull GenericMobileTileModel image,
                      @NonNull GenericMobileTileModel thumbnail,
                      @NonNull List<Tile> steps) {
        this.tile = tile;
        this.image = image;
        this.thumbnail = thumbnail;
        this.steps = steps;
    }

    @NonNull
    public Tile getTile() {
        return tile;
    }

    @NonNull
    public GenericMobileTileModel getImage() {
        return image;
    }

    @NonNull
    public GenericMobileTileModel getThumbnail() {
        return thumbnail;
    }

    @NonNull
    public List<Tile> getSteps() {
        return steps;
    }

    /**
     * Replaces the list given to the constructor by reference, so getSteps returns this new list
     * from then on.
     */
    public void setSteps(@NonNull List<Tile> steps) {
        this.steps = steps;
    }
}
