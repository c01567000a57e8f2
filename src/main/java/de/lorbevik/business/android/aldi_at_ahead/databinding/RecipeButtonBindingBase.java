/*
 * Holds direct references to the five views of a recipe button: its card, root layout, title,
 * arrow image and a Space named shadowSpace. No bindable variable is declared, so callers set
 * content through these public fields.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class RecipeButtonBindingBase extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView recipeButtonArrow;

  @NonNull
  public final androidx.cardview.widget.CardView recipeButtonCard;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final android.widget.TextView recipeButtonTitle;

  @NonNull
  public final android.widget.Space shadowSpace;

  /**
   * Subclasses pass in the views they located. Each view goes into a final field, and the first
   * three arguments go unchanged to ViewDataBinding.
   */
  protected RecipeButtonBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView recipeButtonArrow,
      androidx.cardview.widget.CardView recipeButtonCard,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      android.widget.TextView recipeButtonTitle,
      android.widget.Space shadowSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recipeButtonArrow = recipeButtonArrow;
    this.recipeButtonCard = recipeButtonCard;
    this.rootLayout = rootLayout;
    this.recipeButtonTitle = recipeButtonTitle;
    this.shadowSpace = shadowSpace;
  }
}
