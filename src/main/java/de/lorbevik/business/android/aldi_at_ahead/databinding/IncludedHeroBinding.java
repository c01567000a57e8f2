package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.rating.AverageRatingViewModel;

public abstract class IncludedHeroBinding extends ViewDataBinding {

  /**
   * The write-a-review action of the ratings header.
   */
  @NonNull
  public final TextView headerAction;

  /**
   * The hint shown above the action for products.
   */
  @NonNull
  public final TextView productHint;

  /**
   * The average rating as a number, with its stars and review count below.
   */
  @NonNull
  public final TextView averageRatingText;

  @NonNull
  public final RatingBinding averageStars;

  @Bindable
  protected AverageRatingViewModel averageRating;

  /**
   * The label of the write-a-review action.
   */
  @Bindable
  protected String searchQuery;

  protected IncludedHeroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerAction, TextView productHint, TextView averageRatingText, RatingBinding averageStars) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerAction = headerAction;
    this.productHint = productHint;
    this.averageRatingText = averageRatingText;
    this.averageStars = averageStars;
  }

  public abstract void setAverageRating(@Nullable AverageRatingViewModel averageRating);

  public abstract void setSearchQuery(@Nullable String searchQuery);
}
