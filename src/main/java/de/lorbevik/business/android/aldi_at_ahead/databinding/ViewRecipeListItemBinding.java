/*
 * Base for a row binding that holds typed references to fourteen parts and two bindable inputs: an
 * expanded flag and a ListingItem view model. The parts are five image views, six text views, two
 * guidelines and one nested RatingBinding. A subclass finds these parts, passes them to the
 * constructor in the listed order and implements the two setters. Those setters decide how the
 * inputs reach the parts. Every reference is final and set once, so it stays fixed for the
 * binding's life.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ViewRecipeListItemBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView rightImage;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView footerText;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline endGuideline;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView priceText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView leftImage;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView arrowIcon;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView view2;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView view4;

  /**
   * This field holds a child binding, not a view, so the parts it binds are reached through it.
   */
  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.databinding.RatingBinding itemBinding;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView separator;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline startGuideline;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView view7;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView icon;

  /**
   * Starts at false. No code here writes it, so any other value comes from a subclass.
   */
  @Bindable
  protected boolean mExpanded;

  /**
   * Null until a subclass stores a view model.
   */
  @Bindable
  protected de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ListingItem mViewModel;

  /**
   * Each argument is stored in the field of the same name. Several arguments share a type, five
   * AppCompatImageView and five AppCompatTextView, so swapping two of the same type still
   * compiles. _localFieldCount tells the base class how many observed objects a subclass may
   * register.
   */
  protected ViewRecipeListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView rightImage,
      androidx.appcompat.widget.AppCompatTextView footerText,
      androidx.constraintlayout.widget.Guideline endGuideline,
      androidx.appcompat.widget.AppCompatTextView priceText,
      androidx.appcompat.widget.AppCompatImageView leftImage,
      androidx.appcompat.widget.AppCompatImageView arrowIcon,
      android.widget.TextView title,
      androidx.appcompat.widget.AppCompatImageView view2,
      androidx.appcompat.widget.AppCompatTextView view4,
      de.lorbevik.business.android.aldi_at_ahead.databinding.RatingBinding itemBinding,
      androidx.appcompat.widget.AppCompatTextView separator,
      androidx.constraintlayout.widget.Guideline startGuideline,
      androidx.appcompat.widget.AppCompatTextView view7,
      androidx.appcompat.widget.AppCompatImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rightImage = rightImage;
    this.footerText = footerText;
    this.endGuideline = endGuideline;
    this.priceText = priceText;
    this.leftImage = leftImage;
    this.arrowIcon = arrowIcon;
    this.title = title;
    this.view2 = view2;
    this.view4 = view4;
    this.itemBinding = itemBinding;
    this.separator = separator;
    this.startGuideline = startGuideline;
    this.view7 = view7;
    this.icon = icon;
  }

  /**
   * The parameter is a primitive, so callers always pass true or false despite the annotation.
   */
  public abstract void setExpanded(@Nullable boolean expanded);

  /**
   * The signature accepts null, and how the views respond to it is left to the implementation.
   */
  public abstract void setViewModel(@Nullable de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ListingItem viewModel);
}
