/*
 * Abstract binding base exposing a single GenericMobileTile view as a public final field, set once
 * from the constructor argument and never reassigned.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.tiles.GenericMobileTile;

public abstract class GenericTileBinding extends ViewDataBinding {
  @NonNull
  public final GenericMobileTile tile;

  protected GenericTileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GenericMobileTile tile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tile = tile;
  }
}
