/*
 * Exposes five star ImageViews and a bindable StarRatings view model; subclasses implement
 * setRatingViewModel to accept the model.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.rating.StarRatings;

public abstract class RatingStarsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ImageView star4;

  @NonNull
  public final ImageView star5;

  /**
   * Protected, and null until a subclass setter assigns it.
   */
  @Bindable
  protected StarRatings ratingViewModel;

  protected RatingStarsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView star1, ImageView star2, ImageView star3, ImageView star4, ImageView star5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
  }

  /**
   * Abstract here, so each concrete binding decides how the model is stored and when it is bound;
   * the annotation permits a null argument.
   */
  public abstract void setRatingViewModel(@Nullable StarRatings ratingViewModel);
}
