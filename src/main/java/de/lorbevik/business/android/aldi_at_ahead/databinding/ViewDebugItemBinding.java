/*
 * Declares the binding base for a debug row: two required text views plus a protected LabelPair
 * slot, with an abstract setter that each concrete binding implements.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.LabelPair;

/**
 * Two text views bound from one LabelPair variable. The variable is replaced only through
 * setViewModel, which accepts null.
 */
public abstract class ViewDebugItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  /**
   * Protected so the implementing subclass can store the value passed to setViewModel; nothing in
   * this class reads it.
   */
  @Bindable
  protected LabelPair viewModel;

  protected ViewDebugItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView firstText, AppCompatTextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
  }

  public abstract void setViewModel(@Nullable LabelPair viewModel);
}
