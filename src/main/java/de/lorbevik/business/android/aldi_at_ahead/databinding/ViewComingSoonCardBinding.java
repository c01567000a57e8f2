/*
 * Typed holder for a card that shows a CalendarItem with a day text. It is laid out in a
 * ConstraintLayout container, with a Space as a spacer. No variables are bound, so callers fill
 * the views directly.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.calendar_item.CalendarItem;

public abstract class ViewComingSoonCardBinding extends ViewDataBinding {
  @NonNull
  public final CalendarItem calendarItem;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final ConstraintLayout container;

  /**
   * A Space draws nothing and only takes up room in the layout, so changing its size changes the
   * spacing.
   */
  @NonNull
  public final Space spacer;

  protected ViewComingSoonCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalendarItem calendarItem, CardView card, TextView dayText, ConstraintLayout container,
      Space spacer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarItem = calendarItem;
    this.card = card;
    this.dayText = dayText;
    this.container = container;
    this.spacer = spacer;
  }
}
