package de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.tiles;

/**
 * Base class for tiles.
 */
public class Tile {
}
