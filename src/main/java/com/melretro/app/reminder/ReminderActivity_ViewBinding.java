/*
 * Connects the five view fields of ReminderActivity to views found by id in the given root, and
 * clears them again on unbind. Every lookup is required, so a layout missing one of these ids, or
 * holding a view of the wrong type, fails at bind time with the field name in the message.
 */
package com.melretro.app.reminder;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melretro.app.utils.tabs.SlidingTabLayout;

import de.lorbevik.business.android.aldi_de.R;

public class ReminderActivity_ViewBinding implements Unbinder {
  private ReminderActivity activity;

  public ReminderActivity_ViewBinding(ReminderActivity activity, View view) {
    this.activity = activity;

    activity.content = Utils.findRequiredViewAsType(view, R.id.reminder_content, "field 'content'", FrameLayout.class);
    activity.shadow = Utils.findRequiredView(view, R.id.shadow, "field 'shadow'");
    activity.tabIndicator = Utils.findRequiredViewAsType(view, R.id.tabindicator, "field 'tabIndicator'", SlidingTabLayout.class);
    activity.toolbarShadow = Utils.findRequiredView(view, R.id.toolbar_shadow, "field 'toolbarShadow'");
    activity.viewPager = Utils.findRequiredViewAsType(view, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // A second unbind finds the reference already cleared and throws instead of passing silently;
    // nulling the fields drops the activity's references to the views.
    ReminderActivity target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.content = null;
    target.shadow = null;
    target.tabIndicator = null;
    target.toolbarShadow = null;
    target.viewPager = null;
  }
}
