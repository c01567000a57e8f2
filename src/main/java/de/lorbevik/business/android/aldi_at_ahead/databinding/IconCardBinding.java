/*
 * Typed holder for a CardView that shows an image and, separately, an icon view. No variables are
 * bound.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class IconCardBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView image;

  /**
   * This is an AppCompatImageView, unlike the plain ImageView above, so AppCompat tinting support
   * applies to it.
   */
  @NonNull
  public final AppCompatImageView icon;

  protected IconCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, ImageView image, AppCompatImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.image = image;
    this.icon = icon;
  }
}
