/*
 * Detail screen for a single product named by intent extras. Each onResume attaches this view to
 * the injected loader and requests the product by id and data type, and the loader answers through
 * showProduct or onProductLoaded. Load errors go to the injected StateManager, which draws into
 * swipeContent, while ProductViewPagerViewManager holds the pages and MenuHandler drives the menu
 * items. onPause detaches the loader and releases sharing. Up and back lead to the home screen
 * unless the screen was opened from the reminder overview.
 */
package com.melretro.app.productdetails;

import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretro.app.AppInjector;
import com.melretro.app.BaseActivity;
import com.melretro.app.ResultHandler;
import com.melretro.app.product.ProductShareData;
import com.melretro.app.product.model.Product;
import com.melretro.app.sharing.ShareHelper;
import com.melretro.app.sharing.ShareManager;
import com.melretro.app.state.ContentLoadError;
import com.melretro.app.state.ContentState;
import com.melretro.app.state.ErrorViewConfig;
import com.melretro.app.state.StateManager;
import com.melretro.app.utils.IntentFactory;

import de.lorbevik.business.android.aldi_de.R;

import javax.inject.Inject;

public class ProductDetailsNotificationActivity extends BaseActivity
    implements ProductDetailsContract.ProductDetailsView, ShareHelper.ShareCallbacks {

  @BindView(R.id.loading) View loadingView;
  @BindView(R.id.product_view_pager) ViewPager productViewPager;
  @BindView(R.id.swipe_content) ViewGroup swipeContent;
  @Inject
  ShareManager shareManager;
  @Inject
  ProductDetailsLoader loader;
  @Inject
  ResultHandler resultHandler;
  @Inject
  StateManager presenter;

  private MenuHandler menuHandler;
  /**
   * Set from the intent extras in loadProduct and never reset to false afterwards.
   */
  private boolean comingFromReminder;
  private ProductViewPagerViewManager viewPagerManager;

  private void showStatus(ContentLoadError err) {
    setLoadingVisible(false);
    // isLoaded is read at this moment, so the state reflects whether any pages are already shown.
    presenter.setState(new ContentState(err, false, isLoaded(), ContentState.BannerType.CONTENT, null, getTrackingCategory()));
  }

  private void loadProduct() {
    setLoadingVisible(true);
    // Earlier state is cleared before each request so a stale error is not left on screen while
    // loading.
    presenter.clearState();
    Bundle extras = getIntent().getExtras();
    String code = null;
    int type = 0;
    // Without extras the loader is still called, with a null code and type 0.
    if (extras != null) {
      code = extras.getString("product_id");
      type = extras.getInt("data_type");
      if (extras.containsKey("coming.from.reminder.overview") && extras.getBoolean("coming.from.reminder.overview", false)) {
        comingFromReminder = true;
      }
    }
    loader.load(code, type);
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
  public void onProductLoaded(ContentLoadError error) {
    showStatus(error);
  }

  @Override
  public void showProduct(Product product) {
    viewPagerManager.setProduct(product);
    setLoadingVisible(false);
    // Each menu item is checked separately because the menu may not be prepared yet when the
    // product arrives; the first item is refreshed from the pager before it is enabled.
    if (menuHandler != null && menuHandler.getSecondItem() != null) {
      menuHandler.getSecondItem().setEnabled(true);
    }
    if(menuHandler != null && menuHandler.getThirdItem() != null) {
      menuHandler.getThirdItem().setEnabled(true);
    }
    if (menuHandler != null && menuHandler.getFirstItem() != null) {
      viewPagerManager.updateMenuItem(menuHandler.getFirstItem());
      menuHandler.getFirstItem().setEnabled(true);
    }
  }

  @Override
  public void setLoadingVisible(boolean visible) {
    loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @Override
  public boolean handleOptionsItem(MenuItem item) {
    // Up ends the screen, and it opens home first unless the user came from the reminder overview.
    if (item.getItemId() == android.R.id.home) {
      if (!comingFromReminder) {
        IntentFactory.navigateHome(getApplicationContext());
      }
      finish();
      return true;
    } else if (menuHandler.handleMenuItem(item)) {
      return true;
    } else if (item.getItemId() == R.id.action_share) {
      // Shares the product on the currently visible page and tracks the share with its code.
      Product product = viewPagerManager.getCurrentProduct();
      trackAction(getString(R.string.tracking_action_share), product.getCode());
      ProductShareData shareData = new ProductShareData(product);
      shareManager.share(getApplicationContext(), shareData);
      return true;
    }
    return super.handleOptionsItem(item);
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
  public void showGeneralContent() {
    setLoadingVisible(false);
    presenter.setState(new ContentState(ContentLoadError.GENERAL, false, isLoaded(),
        ContentState.BannerType.CONTENT, null, getTrackingCategory()));
  }

  public boolean isLoaded() {
    // True once the pager manager has pages to show.
    return viewPagerManager.hasPages();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    resultHandler.handle(resultTarget, requestCode, resultCode, data);
  }

  @Override
  public void onBackPressed() {
    // Back opens home and finishes instead of using the default back navigation, except when
    // opened from the reminder overview, where normal back applies.
    if (!comingFromReminder) {
      IntentFactory.navigateHome(getApplicationContext());
      finish();
      return;
    }
    super.onBackPressed();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AppInjector.getInstance().inject(this);
    // Views must be bound before setErrorConfig, which receives swipeContent, and viewPagerManager
    // must exist before MenuHandler is built on it.
    ButterKnife.bind(this);
    presenter.setErrorConfig(new ErrorViewConfig(swipeContent, R.id.error_view, R.id.swipe_content));
    loader.attachView(this);
    shareManager.setCallbacks(this);
    viewPagerManager = new ProductViewPagerViewManager(this);
    // Pager state written in onSaveInstanceState is read back here; savedInstanceState is null on
    // a fresh launch.
    viewPagerManager.restoreState(savedInstanceState);
    menuHandler = new MenuHandler(viewPagerManager);
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Detaching stops loader callbacks while paused; onResume attaches again and reloads, so the
    // product is fetched on every resume.
    loader.detach();
    shareManager.release();
    viewPagerManager.onPause();
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {
    menuHandler.prepareMenu(menu);
    return super.onPrepareOptionsMenu(menu);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Reattaches the view detached in onPause, loads, then resumes the pager manager.
    loader.attachView(this);
    loadProduct();
    viewPagerManager.onResume();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    viewPagerManager.saveState(outState);
  }

}
