/*
 * Connects LocalReminderFragment to its layout. It assigns the loading view and routes the two
 * buttons to activateReminder and addTopShoppingList through debouncing click listeners.
 * findRequiredView throws if an id is missing from the layout. The button references are kept only
 * so unbind can detach their listeners.
 */
package com.melretro.app.reminder.local;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_de.R;

public class LocalReminderFragment_ViewBinding implements Unbinder {
  private LocalReminderFragment target;

  private View activateButton;

  private View shoppingButton;

  public LocalReminderFragment_ViewBinding(final LocalReminderFragment target, View source) {
    this.target = target;

    View view;
    target.loadingView = Utils.findRequiredView(source, R.id.reminder_email_loading, "field 'loadingView'");
    view = Utils.findRequiredView(source, R.id.A4_activate_button, "method 'activateReminder'");
    activateButton = view;
    // The debouncing listener drops extra clicks that arrive before the first click has been
    // dispatched, so a double tap does not activate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.activateReminder();
      }
    });
    view = Utils.findRequiredView(source, R.id.A4_shopping_button, "method 'addTopShoppingList'");
    shoppingButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addTopShoppingList();
      }
    });
  }

  @Override
  public void unbind() {
    LocalReminderFragment target = this.target;
    // target is cleared first, so a second unbind call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;

    // Removing the listeners stops the buttons from keeping a reference to the fragment after
    // unbind.
    activateButton.setOnClickListener(null);
    activateButton = null;
    shoppingButton.setOnClickListener(null);
    shoppingButton = null;
  }
}
