/*
 * Declares the single view of a calendar layout, a CalendarItem, which a subclass takes from the
 * inflated hierarchy and passes in through the constructor.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.calendar_item.CalendarItem;

public abstract class CalendarBinding extends ViewDataBinding {
  @NonNull
  public final CalendarItem calendarItem;

  protected CalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalendarItem calendarItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarItem = calendarItem;
  }
}
