/*
 * Binds a page built around a ViewFlipper, with title, subtitle, footer and status labels, an icon
 * and a PrimaryButton. Two values are bindable: an ItemKeyValue and a String label. Each is kept
 * in a protected field and written through its own abstract setter. The constructor forwards its
 * first three arguments to ViewDataBinding and stores the seven views in final fields.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.ItemKeyValue;

public abstract class PageFlipperBinding extends ViewDataBinding {
   @Bindable
   protected ItemKeyValue pageViewModel;
   @NonNull
   public final PrimaryButton primaryAction;
   @NonNull
   public final AppCompatTextView titleLabel;
   /**
    * This String is a value, not a view. No view field here is tied to it, and it reaches the page
    * only through setLabel.
    */
   @Bindable
   protected String label;
   @NonNull
   public final AppCompatTextView subtitleLabel;
   @NonNull
   public final AppCompatImageView iconImage;
   @NonNull
   public final AppCompatTextView footerLabel;
   @NonNull
   public final ViewFlipper flipper;
   @NonNull
   public final AppCompatTextView statusLabel;

   /**
    * The four AppCompatTextView parameters share a type and are matched by position, so swapped
    * arguments compile but wire the wrong labels.
    */
   protected PageFlipperBinding(@NonNull Object _bindingComponent, @NonNull View _root,
                                int _localFieldCount, @NonNull PrimaryButton primaryAction,
                                @NonNull AppCompatTextView titleLabel, @NonNull AppCompatTextView subtitleLabel,
                                @NonNull AppCompatImageView iconImage,
                                @NonNull AppCompatTextView footerLabel, @NonNull ViewFlipper flipper,
                                @NonNull AppCompatTextView statusLabel) {
      super(_bindingComponent, _root, _localFieldCount);
      this.primaryAction = primaryAction;
      this.titleLabel = titleLabel;
      this.subtitleLabel = subtitleLabel;
      this.iconImage = iconImage;
      this.footerLabel = footerLabel;
      this.flipper = flipper;
      this.statusLabel = statusLabel;
   }

   public abstract void setLabel(@Nullable String label);

   public abstract void setPageViewModel(@Nullable ItemKeyValue pageViewModel);
}
