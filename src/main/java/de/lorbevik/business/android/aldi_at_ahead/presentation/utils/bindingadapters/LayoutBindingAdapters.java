/*
 * Static data binding adapters that set a layout width, a background from a color resource and a
 * Boolean-driven visibility. Generated binding code calls them when a bound attribute changes.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.BindingAdapter;

public class LayoutBindingAdapters {
  private LayoutBindingAdapters() {}

  @BindingAdapter("layoutWidth")
  public static void setLayoutWidth(ViewGroup view, Float width) {
    // The view must sit in a ConstraintLayout or this cast throws. A null width throws on
    // unboxing.
    final ConstraintLayout.LayoutParams layoutParams =
        (ConstraintLayout.LayoutParams) view.getLayoutParams();
    // The width takes the value, truncated to whole pixels (12.7 becomes 12).
    layoutParams.width = width.intValue();
    // Setting the params back makes the view request a new layout, which changing the field alone
    // does not.
    view.setLayoutParams(layoutParams);
  }

  @BindingAdapter("backgroundColorRes")
  public static void setViewBackgroundRes(View view, @ColorRes int colorRes) {
    // Zero means no resource, so the current background is kept.
    if (colorRes == 0) {
      return;
    }
    view.setBackgroundResource(colorRes);
  }

  @BindingAdapter("android:visibility")
  public static void setVisibilityFlag(@NonNull View view, Boolean showFlag) {
    // A null flag hides the view just as false does. GONE also frees the view's layout space.
    view.setVisibility(
        (showFlag != null
                && showFlag.booleanValue())
            ? View.VISIBLE
            : View.GONE);
  }

}
