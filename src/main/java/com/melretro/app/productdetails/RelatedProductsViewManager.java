/*
 * Shows a product's related products. bind must come first: it attaches the header and list views
 * and stores the activity and listener. showProduct then shows or hides both views depending on
 * whether the product has related products, and if it has some it inflates one product_list_item
 * row per product and sends row clicks to the listener's onProductClicked. release dismisses any
 * popup menu held by the latest view builder.
 */
package com.melretro.app.productdetails;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretro.app.product.model.Product;
import com.melretro.app.product.view.ProductViewBuilder;
import com.melretro.app.productlist.ProductListAdapter;

import de.lorbevik.business.android.aldi_de.R;

import java.util.List;

class RelatedProductsViewManager {
  interface RelatedProductListener extends ProductListAdapter.ProductActionListener {
    void onProductClicked(Product product);
  }
  private RelatedProductListener listener;
  private ProductViewBuilder viewBuilder;
  private Activity activity;

  @BindView(R.id.txt_related_products_header) TextView headerView;
  @BindView(R.id.list_related_products) LinearLayout listRelatedProducts;

  private void setViewVisible(View view, boolean visible) {
    if (view == null) {
      return;
    }
    view.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  private void showRelatedProducts(List<Product> products) {
    // A new builder is made on each call, so release dismisses only the popup of the most recent
    // one.
    viewBuilder = new ProductViewBuilder(activity, listener);
    // Old rows are removed first so repeated calls replace the list rather than append to it.
    listRelatedProducts.removeAllViews();
    if (products == null) {
      return;
    }
    LayoutInflater inflater = activity.getLayoutInflater();
    for (int i = 0, l = products.size(); i < l; i++) {
      Product p = products.get(i);
      ViewGroup productView = (ViewGroup)
          inflater.inflate(R.layout.product_list_item, listRelatedProducts, false);
      viewBuilder.bindProductView(productView, p);
      // listener is read at click time, and p is the product captured for this row.
      productView.setOnClickListener(__ -> {
        if (listener != null) {
          listener.onProductClicked(p);
        }
      });
      listRelatedProducts.addView(productView);
    }
  }

  private void setHeaderTitle() {
    headerView.setText(R.string.PRODUCT_DETAIL_RELATED_PRODUCTS_TITLE);
  }

  public void release() {
    if (viewBuilder != null) {
      viewBuilder.dismissPopupMenu();
    }
  }

  public void bind(Activity activity, ViewGroup container, RelatedProductListener listener) {
    this.activity = activity;
    ButterKnife.bind(this, container);
    this.listener = listener;
  }

  public void showProduct(Product product) {
    final boolean hasRelated = hasRelatedProducts(product);
    setViewVisible(headerView, hasRelated);
    setViewVisible(listRelatedProducts, hasRelated);
    if (hasRelated) {
      setHeaderTitle();
      showRelatedProducts(product.getRelatedProducts());
    }
  }

  boolean hasRelatedProducts(Product product) {
    // An empty list counts as no related products, which hides the header and the list.
    return product != null && product.getRelatedProducts() != null && product.getRelatedProducts().size() != 0;
  }
}
