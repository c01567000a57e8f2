/*
 * Declares the views of a facet row (a title text, an icon and their ConstraintLayout container)
 * and a bindable FacetItem model. Subclasses set the model through the abstract setViewModel.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetItem;

public abstract class FacetItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final ConstraintLayout container;

  @Bindable
  protected FacetItem viewModel;

  protected FacetItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, AppCompatImageView iconImage, ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.container = container;
  }

  /**
   * Marked nullable, so implementations have to cope with a missing model.
   */
  public abstract void setViewModel(@Nullable FacetItem viewModel);
}
