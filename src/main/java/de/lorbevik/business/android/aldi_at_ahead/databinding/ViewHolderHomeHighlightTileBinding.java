/*
 * Holds the views of a highlight tile: card, container, image, title, current, old and unit price
 * texts, an add button and a RecyclerView. It has no bindable variables, so whoever owns the
 * binding writes the views directly. The constructor forwards the binding component, root and
 * observed-field count to ViewDataBinding, then stores each of the nine views.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewHolderHomeHighlightTileBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView oldPriceText;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton addButton;

  @NonNull
  public final androidx.cardview.widget.CardView card;

  @NonNull
  public final ImageView image;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;

  /**
   * The views are taken in this fixed order. A subclass that passes same-typed views in another
   * order, such as swapping priceText and oldPriceText, would compile and fill the wrong fields.
   */
  protected ViewHolderHomeHighlightTileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      androidx.appcompat.widget.AppCompatTextView titleText, TextView priceText,
      TextView oldPriceText, TextView unitText,
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton addButton,
      androidx.cardview.widget.CardView card, ImageView image,
      androidx.constraintlayout.widget.ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.priceText = priceText;
    this.oldPriceText = oldPriceText;
    this.unitText = unitText;
    this.addButton = addButton;
    this.card = card;
    this.image = image;
    this.container = container;
  }
}
