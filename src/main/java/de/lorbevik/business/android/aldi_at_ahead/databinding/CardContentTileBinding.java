/*
 * Abstract binding base that holds one content tile view as a public final field. A subclass
 * constructor passes the binding component, root view and local field count up to ViewDataBinding
 * and supplies the tile, which this base only stores.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CardContentTileBinding extends ViewDataBinding {
  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.tiles.CardContentTile contentTile;

  protected CardContentTileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.tiles.CardContentTile contentTile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTile = contentTile;
  }
}
