/*
 * Holds references to a row of three icons, a label and a small secondary button, plus a bindable
 * ButtonViewModel set through an abstract setter that the concrete subclass implements.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button_small.SecondaryButtonSmall;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ButtonViewModel;

public abstract class ThreeIconRowBinding extends ViewDataBinding {
  /**
   * iconOne, iconTwo and iconThree share ImageView, so the constructor tells them apart only by
   * position.
   */
  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final TextView label;

  @NonNull
  public final SecondaryButtonSmall actionButton;

  /**
   * setViewModel accepts null, so readers of this field must allow for it.
   */
  @Bindable
  protected ButtonViewModel viewModel;

  protected ThreeIconRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconOne, ImageView iconTwo, ImageView iconThree, TextView label,
      SecondaryButtonSmall actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.label = label;
    this.actionButton = actionButton;
  }

  public abstract void setViewModel(@Nullable ButtonViewModel viewModel);
}
