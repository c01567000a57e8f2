/*
 * Declares a recipe carousel card's binding base. It keeps the card, image and title itself and
 * forwards four more views to ListingBinding's constructor, so the fields of both layers are
 * filled in one construction.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ViewDetailCarouselRecipeBinding extends ListingBinding {
  @NonNull
  public final androidx.cardview.widget.CardView card;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView image;

  @NonNull
  public final android.widget.TextView title;

  protected ViewDetailCarouselRecipeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.cardview.widget.CardView card,
      androidx.appcompat.widget.AppCompatImageView image,
      android.widget.TextView title,
      androidx.appcompat.widget.AppCompatImageView leadingIcon,
      androidx.appcompat.widget.AppCompatImageView trailingIcon,
      androidx.appcompat.widget.AppCompatImageView closeIcon,
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer infoMessage) {
    // The leading, trailing and close icons and the info message go to the parent in that order;
    // swapping two of the same-typed icon arguments would still compile but attach each field to
    // the wrong view.
    super(_bindingComponent, _root, _localFieldCount, leadingIcon, trailingIcon, closeIcon, infoMessage);
    this.card = card;
    this.image = image;
    this.title = title;
  }
}
