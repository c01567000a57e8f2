/*
 * ButterKnife view binding for NavigationDrawerController: the constructor finds the drawer layout
 * and navigation view in the source view by id and type and writes them into the target's fields,
 * and unbind sets those fields back to null.
 */
package com.melretro.app.navigation;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_de.R;

public class NavigationDrawerController_ViewBinding implements Unbinder {
  private NavigationDrawerController target;

  public NavigationDrawerController_ViewBinding(NavigationDrawerController target, View source) {
    this.target = target;

    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
  }

  @Override
  public void unbind() {
    NavigationDrawerController target = this.target;
    // A second unbind throws because the first clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerLayout = null;
    target.navigationView = null;
  }
}
