/*
 * Empty final TileViewModel subclass with no members of its own, giving only a separate type.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.tiles;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.TileViewModel;

public final class TileListState extends TileViewModel {
}
