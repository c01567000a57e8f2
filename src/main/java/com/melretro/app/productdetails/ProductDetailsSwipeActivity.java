/*
 * Swipeable product detail screen: ProductViewPagerViewManager builds its pages from the intent
 * arguments and saved state, while MenuHandler and the share case handle menu actions. A one-time
 * swipe hint is inflated from a ViewStub until the user accepts it or a SwipeEvent arrives over
 * the EventBus. The acceptance is stored in SharedPreferences under preferenceHintAccepted. Events
 * are received only between onStart and onStop, and every finish reports the closing to
 * RatingManager.
 */
package com.melretro.app.productdetails;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretro.app.AppInjector;
import com.melretro.app.BaseActivity;
import com.melretro.app.ResultHandler;
import com.melretro.app.product.ProductShareData;
import com.melretro.app.product.model.Product;
import com.melretro.app.rating.RatingManager;
import com.melretro.app.sharing.ShareHelper;
import com.melretro.app.sharing.ShareManager;

import de.greenrobot.event.EventBus;
import de.lorbevik.business.android.aldi_de.R;

import javax.inject.Inject;

public class ProductDetailsSwipeActivity extends BaseActivity implements ShareHelper.ShareCallbacks {

  @BindView(R.id.loading) View loadingView;
  @BindView(R.id.product_view_pager) ViewPager viewPager;
  private ProductViewPagerViewManager viewPagerManager;
  /**
   * Stays null unless the hint was inflated in showSwipeHintIfNeeded.
   */
  View swipeHintView;

  @Inject

  ShareManager shareManager;
  @Inject
  ResultHandler resultHandler;
  @Inject
  EventBus eventBus;
  @Inject
  RatingManager ratingManager;
  @Inject
  SharedPreferences preferences;

  private MenuHandler menuHandler;

  private void hideSwipeHint() {
    if (swipeHintView != null) {
      swipeHintView.setVisibility(View.GONE);
    }
    // The preference is written even when no hint view exists, so any call marks the hint as
    // accepted for later launches.
    preferences.edit().putBoolean("preferenceHintAccepted", true).apply();
  }

  private void showSwipeHintIfNeeded() {
    if (!preferences.getBoolean("preferenceHintAccepted", false)) {
      // Runs once from onCreate; the stub is replaced by the hint layout, and its accept button
      // hides the hint.
      swipeHintView = ((ViewStub) findViewById(R.id.swipe_hint_stub)).inflate();
      swipeHintView.findViewById(R.id.accept_swipe_hint).setOnClickListener(view -> hideSwipeHint());
    }
  }

  @Override
  public void showMessage(int resId) {
    Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
  }

  @Override
  public void startIntentForResult(Intent intent, int requestCode) {
    startActivityForResult(intent, requestCode);
  }

  @Override
  public void setLoadingVisible(boolean visible) {
    loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @Override
  public boolean handleOptionsItem(MenuItem item) {
    // MenuHandler sees each item first; only items it does not handle reach the home, share or
    // base-class cases.
    if (menuHandler.handleMenuItem(item)) {
      return true;
    } else {
      switch (item.getItemId()) {
        case android.R.id.home:
          finish();
          return true;
        case R.id.action_share:
          Product product = viewPagerManager.getCurrentProduct();
          // Tracks the share with the visible product's code before handing the product to the
          // share manager.
          trackAction(getString(R.string.tracking_action_share), product.getCode());
          ProductShareData shareData = new ProductShareData(product);
          shareManager.share(this, shareData);
          return true;
        default:
          return super.handleOptionsItem(item);
      }
    }
  }

  @Override
  public void finish() {
    // Every finish, including the up button path, notifies RatingManager before the activity
    // closes.
    ratingManager.onScreenClosed();
    super.finish();
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.product_details_swipe_activity;
  }

  @Override
  protected int getMenuResId() {
    return R.menu.menu_product_details;
  }

  @Override
  public String getTrackingCategory() {
    return getString(R.string.tracking_category_product_details);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    resultHandler.handle(resultTarget, requestCode, resultCode, data);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
    AppInjector.getInstance().inject(this);
    viewPagerManager = new ProductViewPagerViewManager(this);
    shareManager.setCallbacks(this);
    viewPagerManager.restoreFromArguments();
    // Saved state is applied after the intent arguments; on a fresh launch savedInstanceState is
    // null.
    viewPagerManager.restoreState(savedInstanceState);
    menuHandler = new MenuHandler(viewPagerManager);
    showSwipeHintIfNeeded();
  }

  /**
   * EventBus calls this for each SwipeEvent while the activity is registered, and each call
   * rewrites the accepted flag.
   */
  public void onEvent(ProductViewPagerViewManager.SwipeEvent e) {
    hideSwipeHint();
  }

  @Override
  protected void onPause() {
    super.onPause();
    viewPagerManager.onPause();
    shareManager.release();
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {
    menuHandler.prepareMenu(menu);
    return super.onPrepareOptionsMenu(menu);
  }

  @Override
  protected void onResume() {
    super.onResume();
    viewPagerManager.onResume();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    viewPagerManager.saveState(outState);
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Registration is paired with onStop so that no events reach a stopped activity.
    eventBus.register(this);
  }

  @Override
  protected void onStop() {
    super.onStop();
    eventBus.unregister(this);
  }
}
