/*
 * Drives the product-details ViewPager. setProduct fills it with one product and
 * restoreFromArguments with the injected argument list; both build a ProductPagerAdapter, request
 * a load for the product id and code, and hide the loading view. Selecting a page updates
 * currentPosition, the current key in the arguments, the activity title and the options menu; only
 * swipe-driven changes are tracked. onPause, onResume, saveState and restoreState pass through to
 * each per-page ProductDetailsViewManager the adapter holds.
 */
package com.melretro.app.productdetails;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretro.app.AppInjector;
import com.melretro.app.BaseActivity;
import com.melretro.app.product.content.loader.ProductLoadEvent;
import com.melretro.app.product.content.loader.ProductLoader;
import com.melretro.app.product.model.Product;
import com.melretro.app.tracking.Tracker;
import com.melretro.app.tracking.TrackingEvent;

import de.greenrobot.event.EventBus;

import de.lorbevik.business.android.aldi_de.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * View manager for the view pager on the product details screen.
 * The per-product work is done by {@link ProductDetailsViewManager}.
 */
public class ProductViewPagerViewManager implements ProductActions.ProductViewCallback {
  /**
   * Filled by AppInjector in the constructor; none of these may be used before that call.
   */
  @Inject
  ProductDetailsArguments detailsArguments;
  @Inject
  EventBus eventBus;
  @Inject
  ProductLoader productLoader;
  @Inject
  ProductActionController actionController;
  @Inject
  Tracker tracker;

  @BindView(R.id.loading) View loadingView;
  @BindView(R.id.swipe_content) ViewGroup swipeContent;
  @BindView(R.id.product_view_pager) ViewPager viewPager;

  final private BaseActivity activity;

  /**
   * Null until bindProducts runs; several methods check for this before using it.
   */
  private ProductPagerAdapter pagerAdapter;
  private String productCode;
  private boolean isDragging = false;
  private String productId;
  private int currentPosition = 0;
  /** List of products bound to the view pager. */
  private List<Product> products;
  private Bundle savedState;

  /**
   * Injection must come first because the next lines use productLoader and actionController, and
   * binding must come before swipeContent and loadingView are used. The loading view stays visible
   * until bindProducts hides it.
   */
  public ProductViewPagerViewManager(BaseActivity activity) {
    AppInjector.getComponent().inject(this);
    ButterKnife.bind(this, activity);
    productLoader.bind(new ProductLoader.ContentBinder(swipeContent));
    actionController.setCallback(this);
    loadingView.setVisibility(View.VISIBLE);
    this.activity = activity;
  }

  /**
   * Gives a counter title when there are several products and the position is in range, e.g.
   * position 1 of 3 products gives 2 / 3; otherwise it gives the plain details title.
   */
  static String buildTitle(Context context, List<Product> products, int currentPosition) {
    if (products == null
        || !hasMultipleProducts(products)
        || currentPosition >= products.size()) {
      return context.getString(R.string.PRODUCT_DETAILS_TITLE);
    }
    return String.format(Locale.getDefault(), "%d / %d", currentPosition + 1, products.size());
  }

  /**
   * The list must be non-null; buildTitle checks that before calling it.
   */
  static boolean hasMultipleProducts(List<Product> products) {
    return products.size() > 1;
  }

  /**
   * Runs before currentPosition is updated, so the old position decides the direction: moving from
   * 2 to 1 tracks previous, and any other change tracks next. Changes made while not dragging,
   * such as scrollToPage or restoreState, post and track nothing.
   */
  private void trackPageChange(int newPosition) {
    if (!isDragging) {
      return;
    }
    eventBus.post(new SwipeEvent());
    int actionRes = newPosition == currentPosition - 1
        ? R.string.tracking_action_previous_product
        : R.string.tracking_action_next_product;
    String productName = getCurrentProduct().getName();
    this.activity.trackAction(this.activity.getString(actionRes), productName);
    tracker.track(TrackingEvent.create(
        this.activity.getString(R.string.tracking_category_product_details),
        productName));
  }

  private SparseArray<ProductDetailsViewManager> getActiveViewManagers() {
    return pagerAdapter.getViewManagers();
  }

  private boolean hasActiveViewManagers() {
    return pagerAdapter != null && getActiveViewManagers() != null;
  }

  /**
   * Both the id and the code must be non-empty; otherwise no load is requested.
   */
  private void requestProductLoad() {
    if (TextUtils.isEmpty(productCode) || TextUtils.isEmpty(productId)) {
      return;
    }
    productLoader.load(new ProductLoadEvent(productId, productCode));
  }

  /**
   * The loading view is hidden once the pager is set up, not when the requested load finishes.
   */
  private void bindProducts() {
    setupViewPager();
    requestProductLoad();
    loadingView.setVisibility(View.GONE);
  }

  private void setupViewPager() {
    pagerAdapter = new ProductPagerAdapter(activity, this, products, savedState);
    viewPager.setAdapter(pagerAdapter);
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

      // The settling state matches no case, so isDragging stays true after a released drag until
      // the pager is idle, and a page selected in between counts as a swipe.
      @Override public void onPageScrollStateChanged(int state) {
        // 0: idle, 1: dragging
        switch (state) {
          case ViewPager.SCROLL_STATE_DRAGGING:
            isDragging = true;
            break;
          case ViewPager.SCROLL_STATE_IDLE:
            isDragging = false;
            break;
        }
      }

      // Tracking runs first because it compares against the previous currentPosition;
      // refreshCurrentPage does nothing while isDragging is still true.
      @Override public void onPageSelected(int newPosition) {
        trackPageChange(newPosition);
        currentPosition = newPosition;
        detailsArguments.setCurrentKey(products.get(newPosition).getKey());
        activity.setTitle(buildTitle(activity, products, newPosition));
        refreshCurrentPage();
        activity.invalidateOptionsMenu();
      }
    });
    Resources resources = activity.getResources();
    int pageMargin = resources.getDimensionPixelSize(R.dimen.product_list_item_margin);
    viewPager.setPageMargin(pageMargin);
  }

  private void refreshCurrentPage() {
    if (isDragging) {
      return;
    }
    if (hasCurrentViewManager()) {
      getCurrentViewManager().refreshProductDetails();
    }
  }

  /**
   * Entries are reached through keyAt because SparseArray keys need not be contiguous.
   */
  public void onPause() {
    if (hasActiveViewManagers()) {
      SparseArray<ProductDetailsViewManager> viewManagerSparseArray = getActiveViewManagers();
      for (int i = 0; i < viewManagerSparseArray.size(); i++) {
        viewManagerSparseArray.get(viewManagerSparseArray.keyAt(i)).releaseResources();
      }
    }
  }

  void scrollToPage(int page) {
    viewPager.setCurrentItem(page, false);
  }

  /**
   * A null bundle keeps the current position; the bundle is stored so that a pager adapter created
   * later also receives it.
   */
  public void restoreState(Bundle savedState) {
    this.savedState = savedState;
    if (pagerAdapter != null) {
      pagerAdapter.restoreState(savedState);
    }
    if (savedState != null) {
      currentPosition = savedState.getInt("currentPosition", 0);
    }
    // If this changes the pager's item, onPageSelected runs and updates the title and current key.
    viewPager.setCurrentItem(currentPosition);
    if (hasActiveViewManagers()) {
      SparseArray<ProductDetailsViewManager> viewManagers = getActiveViewManagers();
      for (int i = 0; i < viewManagers.size(); i++) {
        viewManagers.get(viewManagers.keyAt(i)).loadState(savedState);
      }
    }
  }

  /**
   * With no products the menu item is left as it is.
   */
  void updateMenuItem(MenuItem menuItem) {
    Product product = getCurrentProduct();
    if (product == null) {
      return;
    }
    menuItem.setVisible(actionController.isActionAvailable(product));
  }

  /**
   * Wraps the product in a one-item list, so the title stays the plain details title and no
   * counter is shown.
   */
  void setProduct(Product product) {
    products = new ArrayList<>(1);
    products.add(product);
    productId = product.getId();
    productCode = product.getCode();
    bindProducts();
  }

  public void onResume() {
    if (hasActiveViewManagers()) {
      SparseArray<ProductDetailsViewManager> viewManagerSparseArray = getActiveViewManagers();
      for (int i = 0; i < viewManagerSparseArray.size(); i++) {
        viewManagerSparseArray.get(viewManagerSparseArray.keyAt(i)).refreshProductDetails();
      }
    }
    activity.setTitle(buildTitle(activity, products, currentPosition));
  }

  public void saveState(Bundle savedState) {
    savedState.putInt("currentPosition", currentPosition);
    if (hasActiveViewManagers()) {
      SparseArray<ProductDetailsViewManager> viewManagerSparseArray = getActiveViewManagers();
      for (int i = 0; i < viewManagerSparseArray.size(); i++) {
        viewManagerSparseArray.get(viewManagerSparseArray.keyAt(i)).saveState(savedState);
      }
    }
  }

  Product getCurrentProduct() {
    return (products == null || products.isEmpty())
        ? null
        : products.get(viewPager.getCurrentItem());
  }

  /**
   * Looks up by currentPosition; the result can be null, which hasCurrentViewManager checks.
   */
  ProductDetailsViewManager getCurrentViewManager() {
    if (pagerAdapter == null) {
      return null;
    }
    return pagerAdapter.getViewManager(currentPosition);
  }

  boolean hasCurrentViewManager() {
    return pagerAdapter != null && getCurrentViewManager() != null;
  }

  boolean hasPages() {
    return pagerAdapter != null && pagerAdapter.getPageCount() != 0;
  }

  void restoreFromArguments() {
    products = detailsArguments.getProducts();
    productId = detailsArguments.getProductId();
    productCode = detailsArguments.getProductCode();
    currentPosition = detailsArguments.getPosition();
    bindProducts();
  }

  boolean isMultiProduct() {
    return hasMultipleProducts(products);
  }

  /**
   * Empty marker posted on the EventBus for each tracked swipe.
   */
  class SwipeEvent {}
}
