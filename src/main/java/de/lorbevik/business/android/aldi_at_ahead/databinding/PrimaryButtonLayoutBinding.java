/*
 * Binds an AlertBanner to a ConstraintLayout holding an icon, a title, a subtitle and a
 * PrimaryButton. The banner sits in a protected bindable field that outside code fills only
 * through setButtonViewModel. The views are final fields, set once by the protected constructor
 * after ViewDataBinding is initialized with the binding component, the root and the local field
 * count.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.AlertBanner;

public abstract class PrimaryButtonLayoutBinding extends ViewDataBinding {
   @NonNull
   public final PrimaryButton primaryButton;
   @NonNull
   public final TextView titleText;
   @NonNull
   public final AppCompatImageView iconImage;
   @NonNull
   public final TextView subtitleText;
   @NonNull
   public final ConstraintLayout rootLayout;
   @Bindable
   protected AlertBanner buttonViewModel;

   /**
    * titleText and subtitleText are both TextView and are matched by position, so passing them in
    * swapped order compiles but wires each field to the other view.
    */
   protected PrimaryButtonLayoutBinding(@NonNull Object _bindingComponent, @NonNull View _root,
                                        int _localFieldCount, @NonNull PrimaryButton primaryButton,
                                        @NonNull TextView titleText, @NonNull AppCompatImageView iconImage,
                                        @NonNull TextView subtitleText, @NonNull ConstraintLayout rootLayout) {
      super(_bindingComponent, _root, _localFieldCount);
      this.primaryButton = primaryButton;
      this.titleText = titleText;
      this.iconImage = iconImage;
      this.subtitleText = subtitleText;
      this.rootLayout = rootLayout;
   }

   public abstract void setButtonViewModel(@Nullable AlertBanner buttonViewModel);
}
