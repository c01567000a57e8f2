/*
 * Exposes the image, card, root layout and title of a carousel product layout, plus a bindable
 * PromoTypeViewModel; subclasses implement setListingViewModel to accept the model.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.PromoTypeViewModel;

public abstract class ViewPreiskickCarouselProductBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final CardView card;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView title;

  /**
   * The field name listingViewModel differs from its type PromoTypeViewModel; the setter below
   * uses the field name.
   */
  @Bindable
  protected PromoTypeViewModel listingViewModel;

  protected ViewPreiskickCarouselProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView image, CardView card, ConstraintLayout rootLayout,
      AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.card = card;
    this.rootLayout = rootLayout;
    this.title = title;
  }

  /**
   * Abstract, so concrete subclasses define how the model reaches the views; null is an allowed
   * argument.
   */
  public abstract void setListingViewModel(@Nullable PromoTypeViewModel listingViewModel);
}
