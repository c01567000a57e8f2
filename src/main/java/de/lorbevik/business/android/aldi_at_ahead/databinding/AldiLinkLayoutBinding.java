/*
 * Holds the views of a layout with a title TextView and an AldiLink inside a ConstraintLayout. The
 * protected constructor forwards its first three arguments to ViewDataBinding and keeps each view
 * in a final field.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLink;

public abstract class AldiLinkLayoutBinding extends ViewDataBinding {
   @NonNull
   public final ConstraintLayout rootLayout;
   @NonNull
   public final TextView titleText;
   @NonNull
   public final AldiLink linkView;

   /**
    * There is no bindable property or setter, so every change goes through the three exposed
    * views.
    */
   protected AldiLinkLayoutBinding(@NonNull Object _bindingComponent, @NonNull View _root,
                                   int _localFieldCount, @NonNull ConstraintLayout rootLayout,
                                   @NonNull TextView titleText, @NonNull AldiLink linkView) {
      super(_bindingComponent, _root, _localFieldCount);
      this.rootLayout = rootLayout;
      this.titleText = titleText;
      this.linkView = linkView;
   }
}
