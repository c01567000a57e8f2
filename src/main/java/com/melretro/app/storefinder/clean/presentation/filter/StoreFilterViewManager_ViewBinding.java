/*
 * Assigns StoreFilterViewManager's four bound view fields by looking up each id in the given root
 * view, and clears them again on unbind. findRequiredViewAsType throws when a view is missing or
 * has the wrong type, and the message names the field. The target reference is dropped on the
 * first unbind, so a second call throws IllegalStateException.
 */
package com.melretro.app.storefinder.clean.presentation.filter;

import com.google.android.material.navigation.NavigationView;
import androidx.drawerlayout.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_de.R;

public class StoreFilterViewManager_ViewBinding implements Unbinder
{
    private StoreFilterViewManager target;


    public StoreFilterViewManager_ViewBinding(StoreFilterViewManager target, View source)
    {
        this.target = target;

        target.containerFilterIcons = Utils.findRequiredViewAsType(source, R.id.container_filter_views, "field 'containerFilterIcons'", ViewGroup.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        target.drawerView = Utils.findRequiredViewAsType(source, R.id.drawer_store_filter_view, "field 'drawerView'", NavigationView.class);
        target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
    }


    public void unbind()
    {
        StoreFilterViewManager target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the four view fields are cleared; the injected fields and filterView stay set.
        target.containerFilterIcons = null;
        target.drawerLayout = null;
        target.drawerView = null;
        target.navigationView = null;
    }
}
