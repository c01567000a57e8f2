/*
 * Connects layout views to StoreListViewManager's fields and routes clicks on the list sheet and
 * on the loading overlay to its handlers. The constructor looks up each required view in source,
 * throwing if one is missing or of the wrong type. It keeps the two clickable views so that unbind
 * can detach their listeners. unbind nulls every bound field and can succeed only once.
 */
package com.melretro.app.storefinder.clean.presentation.list;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_de.R;

public class StoreListViewManager_ViewBinding implements Unbinder {
  private StoreListViewManager target;

  private View viewBottomSheet;

  private View viewLoading;

  @UiThread
  public StoreListViewManager_ViewBinding(final StoreListViewManager target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bottom_sheet_list, "field 'bottomSheet' and method 'onClick'");
    target.bottomSheet = view;
    viewBottomSheet = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession before
    // calling the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    // Giving the overlay a click listener makes it clickable, so taps on it are consumed instead
    // of reaching views beneath.
    view = Utils.findRequiredView(source, R.id.bottom_sheet_loading, "field 'loadingView' and method 'onClickLoadingView'");
    target.loadingView = view;
    viewLoading = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLoadingView();
      }
    });
    target.myLocation = Utils.findRequiredViewAsType(source, R.id.current_location, "field 'myLocation'", FloatingActionButton.class);
    target.recyclerViewStores = Utils.findRequiredViewAsType(source, R.id.list_stores, "field 'recyclerViewStores'", RecyclerView.class);
    target.sectionHeader = Utils.findRequiredViewAsType(source, R.id.txt_section_header, "field 'sectionHeader'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreListViewManager target = this.target;
    // A second call throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomSheet = null;
    target.loadingView = null;
    target.myLocation = null;
    target.recyclerViewStores = null;
    target.sectionHeader = null;

    viewBottomSheet.setOnClickListener(null);
    viewBottomSheet = null;
    viewLoading.setOnClickListener(null);
    viewLoading = null;
  }
}
