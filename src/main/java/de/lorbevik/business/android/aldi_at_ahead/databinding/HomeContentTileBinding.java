/*
 * Wraps a layout whose only exposed view is a HomeContentTile. The protected constructor
 * initializes ViewDataBinding with the binding component, the root and the local field count, then
 * keeps the tile in a final field.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.tiles.HomeContentTile;

public abstract class HomeContentTileBinding extends ViewDataBinding {
   @NonNull
   public final HomeContentTile tile;

   protected HomeContentTileBinding(@NonNull Object _bindingComponent, @NonNull View _root,
                                    int _localFieldCount, @NonNull HomeContentTile tile) {
      super(_bindingComponent, _root, _localFieldCount);
      this.tile = tile;
   }
}
