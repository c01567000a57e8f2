/*
 * Binds the reminder row's views into its holder. The details button and the popup anchor are
 * plain View lookups. The container and the three text fields use type-checked lookups that throw
 * if the layout does not match. unbind nulls all six fields and refuses a second call.
 */
package com.melretro.app.reminder.overview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_de.R;

public class ReminderBuilder$ViewHolderReminder_ViewBinding implements Unbinder {
  private ReminderBuilder.ViewHolderReminder target;

  public ReminderBuilder$ViewHolderReminder_ViewBinding(ReminderBuilder.ViewHolderReminder target,
      View source) {
    this.target = target;

    target.btnMore = Utils.findRequiredView(source, R.id.D4_to_details, "field 'btnMore'");
    target.toDetailsAnchor = Utils.findRequiredView(source, R.id.to_details_anchor, "field 'toDetailsAnchor'");
    // The details container must really be a LinearLayout, or the type-checked lookup throws.
    target.toDetailsContainer = Utils.findRequiredViewAsType(source, R.id.to_details_container, "field 'toDetailsContainer'", LinearLayout.class);
    target.txtReminderDate = Utils.findRequiredViewAsType(source, R.id.txt_reminder_date, "field 'txtReminderDate'", TextView.class);
    target.txtReminderType = Utils.findRequiredViewAsType(source, R.id.txt_reminder_type, "field 'txtReminderType'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ReminderBuilder.ViewHolderReminder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnMore = null;
    target.toDetailsAnchor = null;
    target.toDetailsContainer = null;
    target.txtReminderDate = null;
    target.txtReminderType = null;
    target.txtTitle = null;
  }
}
