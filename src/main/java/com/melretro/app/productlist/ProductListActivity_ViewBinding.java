/*
 * Fills the four @BindView fields of ProductListActivity: the constructor looks each one up by id
 * in the source view, and unbind clears them again.
 */
package com.melretro.app.productlist;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_de.R;

public class ProductListActivity_ViewBinding implements Unbinder {
  private ProductListActivity target;

  public ProductListActivity_ViewBinding(ProductListActivity target, View source) {
    this.target = target;

    // findRequiredView fails at bind time if the layout lacks one of these ids, instead of leaving
    // a null field.
    target.contentView = Utils.findRequiredViewAsType(source, R.id.product_list_content, "field 'contentView'", ViewGroup.class);
    target.loadingView = Utils.findRequiredView(source, R.id.loading, "field 'loadingView'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_products, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ProductListActivity target = this.target;
    // A second unbind throws, because target is nulled during the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentView = null;
    target.loadingView = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
