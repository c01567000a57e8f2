/*
 * Binds the overview screen's list, loading view and root layout into the activity. The list and
 * the root use type-checked lookups, and a missing id throws. unbind nulls all three fields and
 * throws if called a second time.
 */
package com.melretro.app.reminder.overview;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_de.R;

public class ReminderOverviewActivity_ViewBinding implements Unbinder {
  private ReminderOverviewActivity target;

  public ReminderOverviewActivity_ViewBinding(ReminderOverviewActivity target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list_reminder, "field 'list'", RecyclerView.class);
    target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
    target.rootView = Utils.findRequiredViewAsType(source, R.id.reminder_overview_root, "field 'rootView'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    ReminderOverviewActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.loading = null;
    target.rootView = null;
  }
}
