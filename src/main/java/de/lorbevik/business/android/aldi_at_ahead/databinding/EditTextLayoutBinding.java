/*
 * Ties an input built around an EditTextLayout to a RegistrationUserNameViewModel, with helper,
 * counter and error labels and six icon slots. Each icon slot is held as a CheckboxTextBinding
 * rather than a View, so its views are reached through that object's own fields. The constructor
 * stores every part in a final field. The view model sits in a protected bindable field that
 * outside code writes only through setEditTextViewModel.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.RegistrationUserNameViewModel;

public abstract class EditTextLayoutBinding extends ViewDataBinding {
   @NonNull
   public final CheckboxTextBinding iconStart;
   @NonNull
   public final AppCompatTextView helperLabel;
   @NonNull
   public final CheckboxTextBinding iconEnd;
   @NonNull
   public final CheckboxTextBinding iconTop;
   @NonNull
   public final CheckboxTextBinding iconBottom;
   @NonNull
   public final AppCompatTextView counterLabel;
   @NonNull
   public final CheckboxTextBinding iconClear;
   @NonNull
   public final CheckboxTextBinding iconInfo;
   @NonNull
   public final AppCompatTextView errorLabel;
   @Bindable
   protected RegistrationUserNameViewModel editTextViewModel;
   @NonNull
   public final EditTextLayout inputLayout;

   /**
    * All six CheckboxTextBinding arguments share one type, and so do all three AppCompatTextView
    * arguments, so swapping any two compiles without error. Keep the order iconStart, helperLabel,
    * iconEnd, iconTop, iconBottom, counterLabel, iconClear, iconInfo, errorLabel.
    */
   protected EditTextLayoutBinding(@NonNull Object _bindingComponent, @NonNull View _root,
                                   int _localFieldCount, @NonNull CheckboxTextBinding iconStart,
                                   @NonNull AppCompatTextView helperLabel, @NonNull CheckboxTextBinding iconEnd,
                                   @NonNull CheckboxTextBinding iconTop, @NonNull CheckboxTextBinding iconBottom,
                                   @NonNull AppCompatTextView counterLabel,
                                   @NonNull CheckboxTextBinding iconClear, @NonNull CheckboxTextBinding iconInfo,
                                   @NonNull AppCompatTextView errorLabel, @NonNull EditTextLayout inputLayout) {
      super(_bindingComponent, _root, _localFieldCount);
      this.iconStart = iconStart;
      this.helperLabel = helperLabel;
      this.iconEnd = iconEnd;
      this.iconTop = iconTop;
      this.iconBottom = iconBottom;
      this.counterLabel = counterLabel;
      this.iconClear = iconClear;
      this.iconInfo = iconInfo;
      this.errorLabel = errorLabel;
      this.inputLayout = inputLayout;
   }

   /**
    * Null is an accepted argument. The subclass decides how the views respond to the value it
    * receives.
    */
   public abstract void setEditTextViewModel(@Nullable RegistrationUserNameViewModel editTextViewModel);
}
