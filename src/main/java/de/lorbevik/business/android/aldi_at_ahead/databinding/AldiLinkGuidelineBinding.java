/*
 * Holds the views of a ConstraintLayout row that places a title, an AldiLink and a caption between
 * two Guideline helpers. A subclass passes the views to the protected constructor. The constructor
 * hands the binding component, the root and the local field count to ViewDataBinding, then keeps
 * each view in a final field. Callers reach the views directly, and no field can be reassigned
 * afterwards.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLink;

public abstract class AldiLinkGuidelineBinding extends ViewDataBinding {
   @NonNull
   public final ConstraintLayout rootLayout;
   @NonNull
   public final Guideline startGuideline;
   @NonNull
   public final TextView titleText;
   @NonNull
   public final AldiLink linkView;
   @NonNull
   public final Guideline endGuideline;
   @NonNull
   public final TextView captionText;

   /**
    * Arguments are matched by position. startGuideline and endGuideline share a type, so passing
    * them in swapped order still compiles but wires each field to the other guideline.
    */
   protected AldiLinkGuidelineBinding(@NonNull Object _bindingComponent, @NonNull View _root,
                                      int _localFieldCount, @NonNull ConstraintLayout rootLayout,
                                      @NonNull Guideline startGuideline, @NonNull TextView titleText,
                                      @NonNull AldiLink linkView, @NonNull Guideline endGuideline,
                                      @NonNull TextView captionText) {
      super(_bindingComponent, _root, _localFieldCount);
      this.rootLayout = rootLayout;
      this.startGuideline = startGuideline;
      this.titleText = titleText;
      this.linkView = linkView;
      this.endGuideline = endGuideline;
      this.captionText = captionText;
   }
}
