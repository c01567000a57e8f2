/*
 * Exposes a single CardContentTile from its layout. The protected constructor initializes
 * ViewDataBinding with the binding component, the root and the local field count, then keeps the
 * tile in a final field.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.tiles.CardContentTile;

public abstract class ViewComingSoonGuestCardBinding extends ViewDataBinding {
   @NonNull
   public final CardContentTile tile;

   protected ViewComingSoonGuestCardBinding(@NonNull Object _bindingComponent, @NonNull View _root,
                                     int _localFieldCount, @NonNull CardContentTile tile) {
      super(_bindingComponent, _root, _localFieldCount);
      this.tile = tile;
   }
}
