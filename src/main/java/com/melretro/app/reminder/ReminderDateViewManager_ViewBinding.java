/*
 * Connects the four caption and picker text views of ReminderDateViewManager to views found by id
 * in the given root, and clears them on unbind. Every lookup is required and typed as TextView, so
 * a missing id or a view of another type fails at bind time with the field name in the message.
 */
package com.melretro.app.reminder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_de.R;

public class ReminderDateViewManager_ViewBinding implements Unbinder {
  private ReminderDateViewManager target;

  public ReminderDateViewManager_ViewBinding(
      ReminderDateViewManager target, View source) {
    this.target = target;

    target.captionDate = Utils.findRequiredViewAsType(source, R.id.caption_date, "field 'captionDate'", TextView.class);
    target.captionTime = Utils.findRequiredViewAsType(source, R.id.caption_time, "field 'captionTime'", TextView.class);
    target.txtReminderDays = Utils.findRequiredViewAsType(source, R.id.A4_setDays, "field 'txtReminderDays'", TextView.class);
    target.txtReminderTime = Utils.findRequiredViewAsType(source, R.id.A4_setTime, "field 'txtReminderTime'", TextView.class);
  }

  @Override
  public void unbind() {
    // Throws on a second unbind; nulling the fields drops the manager's references to the views.
    ReminderDateViewManager target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.captionDate = null;
    target.captionTime = null;
    target.txtReminderDays = null;
    target.txtReminderTime = null;
  }
}
