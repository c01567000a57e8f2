/*
 * Binding adapters for text views and the see-more text views: background and text colors,
 * strikethrough, visibility from text, content description, and two-way binding of the collapsed
 * state. For two-way binding, generated code reads the state through an inverse adapter and
 * registers its listener through the matching AttrChanged adapter. The view's toggle callback
 * fires that listener, and the new value is then read back into the model.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingAdapter;
import androidx.databinding.InverseBindingListener;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.SeeMoreRightTextView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.SeeMoreTextView;

public class ViewBindingAdapters {
  private ViewBindingAdapters() {}

  /**
   * There is no zero check here, so a zero resource id clears the background. Data binding picks
   * between adapters for the same attribute by view type.
   */
  @BindingAdapter("backgroundColorRes")
  public static void setBackgroundColorRes(
      TextView view, @ColorRes int colorRes) {
    view.setBackgroundResource(colorRes);
  }

  @InverseBindingAdapter(attribute = "collapsedValue")
  public static boolean getCollapsedValue(SeeMoreRightTextView collapsedValueTextView) {
    return collapsedValueTextView.isCollapsed();
  }

  @BindingAdapter("collapsedValueAttrChanged")
  public static void setCollapsedValueAttrChanged(
      SeeMoreRightTextView collapsedValueTextView, InverseBindingListener changeListener) {
    // The method reference forwards each toggle to the listener, which makes data binding call
    // getCollapsedValue and store the result.
    collapsedValueTextView.setToggleCallback(changeListener::onChange);
  }

  @BindingAdapter("collapsed")
  public static void setCollapsed(SeeMoreTextView seeMoreTextView, boolean value) {
    // Returning on an equal value keeps a state that came from the view itself from being applied
    // again while the binding round-trips.
    if (seeMoreTextView.isCollapsed() == value) {
      return;
    }
    seeMoreTextView.setTextCollapsed(value);
  }

  @InverseBindingAdapter(attribute = "collapsed")
  public static boolean getCollapsed(SeeMoreTextView seeMoreTextView) {
    return seeMoreTextView.isCollapsed();
  }

  @BindingAdapter("collapsedValue")
  public static void setCollapsedValue(SeeMoreRightTextView seeMoreTextView, boolean value) {
    // Same early return as setCollapsed, for the right-aligned variant.
    if (seeMoreTextView.isCollapsed() == value) {
      return;
    }
    seeMoreTextView.setTextCollapsed(value);
  }

  @BindingAdapter("collapsedAttrChanged")
  public static void setCollapsedAttrChanged(
      SeeMoreTextView seeMoreTextView, InverseBindingListener changeListener) {
    // Each toggle notifies the listener, so data binding reads getCollapsed and writes the value
    // back to the model.
    seeMoreTextView.setToggleCallback(changeListener::onChange);
  }

  @BindingAdapter("android:visibility")
  public static void setVisibilityIfNotEmpty(View view, String text) {
    // TextUtils.isEmpty treats both null and "" as empty and hides the view. A string of spaces
    // still shows it.
    view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
  }

  @BindingAdapter("strikethrough")
  public static void setStrikethrough(TextView textView, boolean isStrikethrough) {
    // OR sets only the strikethrough bit, and AND with its complement clears only that bit. Both
    // branches read the current flags first, so all other paint flags stay as they were.
    int newFlags;
    if (isStrikethrough) {
      int currentFlags = textView.getPaintFlags();
      newFlags = currentFlags | Paint.STRIKE_THRU_TEXT_FLAG;
    } else {
      int currentFlags = textView.getPaintFlags();
      newFlags = currentFlags & ~Paint.STRIKE_THRU_TEXT_FLAG;
    }
    textView.setPaintFlags(newFlags);
  }

  /**
   * The basket row reads prices and units to accessibility services as the view's content
   * description.
   */
  @BindingAdapter("accessibleText")
  public static void setAccessibleText(View view, String text) {
    view.setContentDescription(text);
  }

  @BindingAdapter("textColorRes")
  public static void setTextColorRes(TextView view, @ColorRes int colorRes) {
    // Zero skips the call and keeps the current color. Otherwise the id is resolved to a color
    // value through the view's context, since setTextColor takes a color rather than a resource
    // id.
    if (colorRes == 0) {
      return;
    }
    view.setTextColor(ContextCompat.getColor(view.getContext(), colorRes));
  }
}
