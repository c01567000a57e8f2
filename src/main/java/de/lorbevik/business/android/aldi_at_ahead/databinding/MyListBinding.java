/*
 * Base binding for a list row layout. It holds nine views as public final fields: a border, two
 * guidelines, left, right and type icons, a free text layout and two text views. It also holds a
 * bindable MyListItem viewModel. A subclass finds the views, passes them in the constructor's
 * order and implements setViewModel, which stores the item for the binding pass.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class MyListBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View bottomBorder;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline endGuideline;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline endGuideline1;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView leftIcon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView rightIcon;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout freeTextLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView view4;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView typeIcon;

  /**
   * Protected, with no getter in this class. It is written through setViewModel.
   */
  @Bindable
  protected de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mylist.MyListItem viewModel;

  /**
   * Each parameter is assigned to the field of the same name, so a caller must pass the views in
   * exactly this order.
   */
  protected MyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View bottomBorder,
      androidx.constraintlayout.widget.Guideline endGuideline,
      androidx.constraintlayout.widget.Guideline endGuideline1,
      androidx.appcompat.widget.AppCompatImageView leftIcon,
      androidx.appcompat.widget.AppCompatImageView rightIcon,
      androidx.constraintlayout.widget.ConstraintLayout freeTextLayout,
      androidx.appcompat.widget.AppCompatTextView view4,
      androidx.appcompat.widget.AppCompatTextView titleText,
      androidx.appcompat.widget.AppCompatImageView typeIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBorder = bottomBorder;
    this.endGuideline = endGuideline;
    this.endGuideline1 = endGuideline1;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.freeTextLayout = freeTextLayout;
    this.view4 = view4;
    this.titleText = titleText;
    this.typeIcon = typeIcon;
  }

  public abstract void setViewModel(@Nullable de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mylist.MyListItem viewModel);
}
