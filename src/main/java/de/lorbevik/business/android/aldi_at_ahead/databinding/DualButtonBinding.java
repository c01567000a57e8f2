/*
 * Exposes an icon, a title, a subtitle, a PrimaryButton and a SecondaryButton inside a
 * ConstraintLayout. The protected constructor forwards its first three arguments to
 * ViewDataBinding and stores each view in a final field. There are no bindable values, so callers
 * set text and listeners on these views directly.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton;

public abstract class DualButtonBinding extends ViewDataBinding {
   @NonNull
   public final AppCompatImageView iconImage;
   @NonNull
   public final TextView titleText;
   @NonNull
   public final ConstraintLayout rootLayout;
   @NonNull
   public final TextView subtitleText;
   @NonNull
   public final PrimaryButton primaryButton;
   @NonNull
   public final SecondaryButton secondaryButton;

   /**
    * The parameter order differs from the field order: subtitleText comes before rootLayout here.
    * titleText and subtitleText share a type, so swapping them compiles but binds each name to the
    * wrong view.
    */
   protected DualButtonBinding(@NonNull Object _bindingComponent, @NonNull View _root,
                               int _localFieldCount, @NonNull AppCompatImageView iconImage,
                               @NonNull TextView titleText, @NonNull TextView subtitleText,
                               @NonNull ConstraintLayout rootLayout, @NonNull PrimaryButton primaryButton,
                               @NonNull SecondaryButton secondaryButton) {
      super(_bindingComponent, _root, _localFieldCount);
      this.iconImage = iconImage;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.rootLayout = rootLayout;
      this.primaryButton = primaryButton;
      this.secondaryButton = secondaryButton;
   }
}
