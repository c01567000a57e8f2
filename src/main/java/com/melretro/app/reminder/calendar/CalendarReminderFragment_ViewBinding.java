/*
 * Connects a CalendarReminderFragment to its inflated layout. The constructor looks up the loading
 * view and both buttons by id, and fails if any of them is absent. It wires the buttons through
 * debouncing listeners that drop rapid repeat taps and call activateReminder and
 * addTopShoppingList. unbind reverses all of this and may run only once per instance.
 */
package com.melretro.app.reminder.calendar;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_de.R;

public class CalendarReminderFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which marks these bindings as released.
   */
  private CalendarReminderFragment target;

  private View activateButtonView;

  private View shoppingButtonView;

  public CalendarReminderFragment_ViewBinding(final CalendarReminderFragment target, View source) {
    this.target = target;

    target.loadingView = Utils.findRequiredView(source, R.id.reminder_email_loading, "field 'loadingView'");
    View view;
    view = Utils.findRequiredView(source, R.id.A4_activate_button, "method 'activateReminder'");
    activateButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.activateReminder();
      }
    });
    view = Utils.findRequiredView(source, R.id.A4_shopping_button, "method 'addTopShoppingList'");
    shoppingButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addTopShoppingList();
      }
    });
  }

  @Override
  public void unbind() {
    CalendarReminderFragment target = this.target;
    // A second unbind call throws rather than touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;

    // Removing the listeners drops the views' references to the fragment.
    activateButtonView.setOnClickListener(null);
    activateButtonView = null;
    shoppingButtonView.setOnClickListener(null);
    shoppingButtonView = null;
  }
}
