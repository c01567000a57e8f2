/*
 * Abstract binding base exposing four views of a card as public final fields: the CardView, an
 * image, a title TextView and a plain overlay View.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardImageBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final View overlay;

  /**
   * Subclasses pass the views in this order, and each argument is stored unchanged in its own
   * field.
   */
  protected CardImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, ImageView image, TextView title, View overlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.image = image;
    this.title = title;
    this.overlay = overlay;
  }
}
