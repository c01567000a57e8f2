/*
 * Wires the search bar manager to its views. The constructor finds the bar container, the search
 * field and both shadow views in the source and stores them on the manager. It also sets a touch
 * listener on the search field that forwards every event to the manager's onTouch, whose return
 * value decides whether the event is consumed. unbind reverses this once by clearing the fields
 * and removing the listener.
 */
package com.melretro.app.storefinder.clean.presentation.searchbar;

import android.annotation.SuppressLint;
import com.google.android.material.textfield.TextInputEditText;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_de.R;

public class StoreSearchBarViewManager_ViewBinding implements Unbinder {
  private StoreSearchBarViewManager target;

  /**
   * Kept here so unbind can still remove the touch listener after it has set the target's
   * searchField to null.
   */
  private View searchFieldTouchView;

  @SuppressLint("ClickableViewAccessibility")
  public StoreSearchBarViewManager_ViewBinding(StoreSearchBarViewManager target, View source) {
    this.target = target;

    target.searchBar = Utils.findRequiredViewAsType(source, R.id.searchBar, "field 'searchBar'", ViewGroup.class);
    View view;
    view = Utils.findRequiredView(source, R.id.searchField, "field 'searchField' and method 'onTouch'");
    target.searchField = Utils.castView(view, R.id.searchField, "field 'searchField'", TextInputEditText.class);
    searchFieldTouchView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    target.searchShadow = Utils.findRequiredView(source, R.id.search_bar_shadow, "field 'searchShadow'");
    target.toolbarShadow = Utils.findRequiredView(source, R.id.toolbar_shadow, "field 'toolbarShadow'");
  }

  @Override
  public void unbind() {
    StoreSearchBarViewManager target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchBar = null;
    target.searchField = null;
    target.searchShadow = null;
    target.toolbarShadow = null;

    searchFieldTouchView.setOnTouchListener(null);
    searchFieldTouchView = null;
  }
}
