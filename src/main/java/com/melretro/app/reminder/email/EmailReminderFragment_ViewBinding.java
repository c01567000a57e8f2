/*
 * Connects an EmailReminderFragment to its inflated layout. The constructor finds the activate
 * button, policy switch, email field and loading view by id, checks each against the expected
 * type, and attaches debouncing click listeners that call activateReminder and addTopShoppingList.
 * A missing view or wrong type fails at bind time rather than on first use. unbind clears the
 * fields and listeners and throws if called a second time.
 */
package com.melretro.app.reminder.email;

import androidx.appcompat.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_de.R;

public class EmailReminderFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks these bindings as already released.
   */
  private EmailReminderFragment target;

  private View activateButtonView;

  private View shoppingButtonView;

  public EmailReminderFragment_ViewBinding(final EmailReminderFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.A4_activate_button, "field 'btnActivate' and method 'activateReminder'");
    // One lookup serves both the btnActivate field and the click target, so the cast and the
    // listener refer to the same button.
    target.btnActivate = Utils.castView(view, R.id.A4_activate_button, "field 'btnActivate'", Button.class);
    activateButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.activateReminder();
      }
    });
    target.chkPolicy = Utils.findRequiredViewAsType(source, R.id.A4_privacyPolicy, "field 'chkPolicy'", SwitchCompat.class);
    target.editEmail = Utils.findRequiredViewAsType(source, R.id.A4_email_text, "field 'editEmail'", EditText.class);
    target.loadingView = Utils.findRequiredView(source, R.id.reminder_email_loading, "field 'loadingView'");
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
    EmailReminderFragment target = this.target;
    // A second unbind call throws instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the old view tree be released while the fragment
    // itself lives on.
    target.btnActivate = null;
    target.chkPolicy = null;
    target.editEmail = null;
    target.loadingView = null;

    // Removing the listeners drops the buttons' references to the fragment.
    activateButtonView.setOnClickListener(null);
    activateButtonView = null;
    shoppingButtonView.setOnClickListener(null);
    shoppingButtonView = null;
  }
}
