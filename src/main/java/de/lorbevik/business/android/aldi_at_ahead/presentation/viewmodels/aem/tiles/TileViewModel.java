/*
 * Adds nothing to BaseObservable, so instances offer only its property-change listener support.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles;

import androidx.databinding.BaseObservable;

public class TileViewModel extends BaseObservable {
}
