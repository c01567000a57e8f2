/*
 * Holds a row's icon, title and ConstraintLayout root in final fields, plus a bindable, nullable
 * description String. The description has no view field of its own here. It is kept in a protected
 * field and supplied through setDescription, which a subclass implements.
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

public abstract class ViewRowTitleNextBinding extends ViewDataBinding {
   @NonNull
   public final AppCompatImageView iconImage;
   @NonNull
   public final ConstraintLayout rootLayout;
   @NonNull
   public final TextView titleText;
   @Bindable
   protected String description;

   /**
    * The three view parameters all have different types, so a call with misordered arguments fails
    * to compile instead of wiring the wrong views.
    */
   protected ViewRowTitleNextBinding(@NonNull Object _bindingComponent, @NonNull View _root,
                               int _localFieldCount, @NonNull AppCompatImageView iconImage,
                               @NonNull ConstraintLayout rootLayout, @NonNull TextView titleText) {
      super(_bindingComponent, _root, _localFieldCount);
      this.iconImage = iconImage;
      this.rootLayout = rootLayout;
      this.titleText = titleText;
   }

   public abstract void setDescription(@Nullable String description);
}
