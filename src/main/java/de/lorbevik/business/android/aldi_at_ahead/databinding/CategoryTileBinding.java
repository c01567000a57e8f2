/*
 * Wraps a layout whose only exposed view is a CategoryTile, giving callers a typed, final
 * reference to it.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.tiles.CategoryTile;

public abstract class CategoryTileBinding extends ViewDataBinding {
  @NonNull
  public final CategoryTile categoryTile;

  /**
   * Forwards the first three arguments to ViewDataBinding and keeps the tile reference.
   */
  protected CategoryTileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CategoryTile categoryTile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryTile = categoryTile;
  }
}
