/*
 * Empty final TileViewModel subclass adding no members, giving only a distinct type.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.tiles;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.TileViewModel;

public final class TileListItem extends TileViewModel {
}
