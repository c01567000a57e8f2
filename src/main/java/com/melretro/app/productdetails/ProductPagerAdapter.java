/*
 * Builds one details page per product on demand and pairs it with a ProductDetailsViewManager that
 * binds it. Managers are keyed by position in a SparseArray for as long as the pager keeps that
 * page. A destroyed page releases its manager, so getViewManager returns null for positions not
 * currently instantiated. The saved state given at construction or through restoreState is passed
 * to every page bound afterwards.
 */
package com.melretro.app.productdetails;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.melretro.app.BaseActivity;
import com.melretro.app.product.model.Product;

import de.lorbevik.business.android.aldi_de.R;

import java.util.List;

/**
 * One details page per product. Each page is run by its own ProductDetailsViewManager, kept while
 * the page exists.
 */
class ProductPagerAdapter extends PagerAdapter {

    private final BaseActivity activity;
    private final ProductViewPagerViewManager pagerManager;
    private final List<Product> products;
    private final SparseArray<ProductDetailsViewManager> viewManagers = new SparseArray<>();
    private Bundle savedState;

    ProductPagerAdapter(BaseActivity activity, ProductViewPagerViewManager pagerManager, List<Product> products,
                        Bundle savedState) {
        this.activity = activity;
        this.pagerManager = pagerManager;
        this.products = products;
        this.savedState = savedState;
    }

    SparseArray<ProductDetailsViewManager> getViewManagers() {
        return viewManagers;
    }

    ProductDetailsViewManager getViewManager(int position) {
        return viewManagers.get(position);
    }

    int getPageCount() {
        return getCount();
    }

    /** The state pages created from now on restore. */
    void restoreState(Bundle savedState) {
        this.savedState = savedState;
    }

    @Override
    public int getCount() {
        return products == null ? 0 : products.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = LayoutInflater.from(activity).inflate(R.layout.product_details_page, container, false);
        container.addView(page);
        // Each manager gets the whole product list and its position in it, not a single product.
        ProductDetailsViewManager viewManager = new ProductDetailsViewManager(activity, pagerManager, position, products);
        // Pages created after restoreState bind with that newer bundle; pages already bound keep
        // the state they were bound with.
        viewManager.bind(page, savedState, true);
        viewManagers.put(position, viewManager);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ProductDetailsViewManager viewManager = viewManagers.get(position);
        if (viewManager != null) {
            // The manager is released and dropped from the map before its view leaves the
            // container; a later page at the same position gets a new manager.
            viewManager.releaseResources();
            viewManager.clearListeners();
            viewManagers.remove(position);
        }
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
