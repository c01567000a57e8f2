/*
 * Abstract base for a binding that exposes one HeroTile as its public tile field. The subclass
 * supplies that view and the local field count.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.tiles.HeroTile;

/**
 * Wraps a single tile view, set once and never null.
 */
public abstract class ViewHolderHeroTileBinding extends ViewDataBinding {
  @NonNull
  public final HeroTile tile;

  protected ViewHolderHeroTileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeroTile tile) {
    super(_bindingComponent, _root, _localFieldCount);
    // The tile comes from the subclass's mapped bindings array, at slot 1.
    this.tile = tile;
  }
}
