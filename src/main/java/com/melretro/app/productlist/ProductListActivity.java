/*
 * Shows one product list in a swipe-to-refresh RecyclerView and turns the user's actions on each
 * product into tracking calls, manager calls and screen launches. Each resume runs reloadProducts,
 * which hides the list and asks shoppingListManager to load the list by the id and expand level
 * taken from the launching intent. The manager answers through onProductListLoaded or
 * showLoadError, which rebuild the adapter or show an error state and re-enable the list. The
 * Paginator keeps the scroll position across pauses and saved state. productSelection holds the
 * loaded list, its items and the product last opened, so a later load can scroll back to that
 * product.
 */
package com.melretro.app.productlist;

import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.snackbar.Snackbar;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import com.melretro.app.AppInjector;
import com.melretro.app.BaseActivity;
import com.melretro.app.ResultHandler;
import com.melretro.app.product.ProductShareData;
import com.melretro.app.product.content.loader.ProductLoadEvent;
import com.melretro.app.product.content.loader.ProductLoader;
import com.melretro.app.product.model.Product;
import com.melretro.app.product.view.ImprintDialog;
import com.melretro.app.product.view.ListItem;
import com.melretro.app.product.view.ProductItemView;
import com.melretro.app.productdetails.ProductDetailsArguments;
import com.melretro.app.productlist.ProductListModel;
import com.melretro.app.rating.RatingManager;
import com.melretro.app.reminder.ReminderChecker;
import com.melretro.app.sharing.ShareCallbacks;
import com.melretro.app.sharing.ShareManager;
import com.melretro.app.shoppinglist.ShoppingListActivity;
import com.melretro.app.state.ContentLoadError;
import com.melretro.app.state.ContentState;
import com.melretro.app.state.ErrorViewConfig;
import com.melretro.app.state.StateManager;
import com.melretro.app.tracking.TrackingEvent;
import com.melretro.app.utils.IntentFactory;
import com.melretro.app.utils.Paginator;
import com.melretro.app.utils.view.RefreshController;
import com.melretro.app.utils.view.RefreshScrollListener;

import de.lorbevik.business.android.aldi_de.R;

import java.util.List;

public class ProductListActivity extends BaseActivity implements ProductListContract.ProductListView, ShareCallbacks.Listener {

    @BindView(R.id.product_list_content) ViewGroup contentView;
    @Inject StateManager stateController;
    @Inject ProductLoader productLoader;
    @Inject ProductDetailsArguments productSelection;
    @Inject ShoppingListManager shoppingListManager;
    @Inject ResultHandler resultHandler;
    @Inject RatingManager ratingPrompt;
    @Inject ReminderChecker reminderChecker;
    @Inject ShareManager sharer;
    @Inject ProductItemView productViewHelper;
    @BindView(R.id.loading) View loadingView;

    private ImprintDialog imprintDialog;
    private RefreshController swipeRefreshController;
    @BindView(R.id.list_products) RecyclerView recyclerView;
    @BindView(R.id.refresh_layout) SwipeRefreshLayout refreshLayout;
    private String productListId;
    private int expandLevel;
    private ProductListAdapter adapter;
    private RefreshScrollListener refreshScrollListener;
    private Paginator paginator;

    @Override
    protected int getLayoutResource() {
        return R.layout.product_list_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before any @Inject field is read, and ButterKnife.bind comes next, so
        // refreshLayout, recyclerView and contentView are set before stateController.init and the
        // setup methods use them.
        AppInjector.getComponent().inject(this);
        ButterKnife.bind(this);
        stateController.init(new ErrorViewConfig(refreshLayout, R.id.error_network_scrollview, R.id.list_products));
        // The view is attached here and again in onResume, because onPause detaches it.
        shoppingListManager.attachView(this);
        productLoader.bind(new ProductLoader.ContentBinder(contentView));
        sharer.attach(this);
        // productListId is null if the extra is absent, and expandLevel falls back to 2; both are
        // passed unchanged to loadProductList on every reload.
        productListId = getIntent().getStringExtra("product_list");
        expandLevel = getIntent().getIntExtra("expand", 2);
        // The paginator must exist before setupRecyclerView attaches the layout manager to it and
        // before the refresh callback can use it.
        paginator = new Paginator();
        paginator.restoreState(savedInstanceState);
        setupRefreshLayout();
        setupRecyclerView();

        imprintDialog = new ImprintDialog(this, () -> trackAction(getString(R.string.tracking_action_show_imprint)));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The listener is removed once and the field nulled, so a repeated call skips the removal.
        if ((refreshScrollListener != null) && (recyclerView != null)) {
            recyclerView.removeOnScrollListener(refreshScrollListener);
            refreshScrollListener = null;
        }
    }

    private void setupRefreshLayout() {
        swipeRefreshController = new RefreshController();
        // Runs on a user swipe: it tracks the reload and resets the paginator, then takes the same
        // reloadProducts path used on resume.
        swipeRefreshController.setup(refreshLayout, () -> {
            trackAction(getString(R.string.tracking_action_reload));
            paginator.reset();
            reloadProducts();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        resultHandler.handleResult(resultTarget, requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        shoppingListManager.attachView(this);
        sharer.attach(this);
        // The list is reloaded on every resume, including on return from product details or the
        // shopping list, and that load's callback drives the scroll restore in
        // handleProductsLoaded.
        reloadProducts();
    }

    @Override
    protected void onPause() {
        super.onPause();

        shoppingListManager.detachView();
        imprintDialog.dismiss();
        sharer.detach();
        // The position is saved on each pause so that handleProductsLoaded can restore it after
        // the reload that onResume starts.
        paginator.savePosition();
        if (adapter != null) {
            adapter.pause();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        paginator.saveState(outState);
    }

    @Override
    public void showMessage(int messageRes) {
        Toast.makeText(this, messageRes, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void launchForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void showLoadError(ContentLoadError error) {
        // hasProducts tells the error state whether earlier items are on screen, and the retry
        // action calls reloadProducts; the list, hidden by reloadProducts, is shown again only if
        // it still holds items.
        stateController.show(new ContentState(error, true, hasProducts(), ContentState.BannerType.CONTENT, view -> reloadProducts(), getTrackingCategory()));
        recyclerView.setEnabled(true);
        swipeRefreshController.setRefreshing(false);
        if (hasProducts()) {
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        setLoading(false);
    }

    @Override
    public void onProductListLoaded(ProductListModel productList) {
        updateTitle(productList);
        showProducts(productList);
        loadProductData(productList);
    }

    private void loadProductData(ProductListModel productList) {
        String id = productList.getContentId();
        // If the list has no content id, the loader is cleared instead of loaded. Otherwise the
        // list id and content id go into one ProductLoadEvent.
        if (TextUtils.isEmpty(id)) {
            productLoader.clear();
            return;
        }
        productLoader.load(new ProductLoadEvent(productList.getId(), id));
    }

    private void showProducts(ProductListModel productList) {
        storeProductList(productList);
        recyclerView.setHasFixedSize(false);
        List<ListItem> itemList = ListItem.fromProductList(this, productList);
        // Each load builds a new adapter that replaces the previous one, and the same item list is
        // handed to productSelection for the details screen.
        adapter = new ProductListAdapter(this, itemList, new ProductMenuActions(), imprintDialog);
        productSelection.setItems(itemList);
        recyclerView.setAdapter(adapter);
        // Swipe-to-refresh stays disabled while the paginator reports it is restoring a position.
        if (paginator.isRestoring()) {
            refreshLayout.setEnabled(false);
        } else {
            refreshLayout.setEnabled(true);
        }
        swipeRefreshController.setRefreshing(false);
        recyclerView.setEnabled(true);
        recyclerView.setVisibility(View.VISIBLE);
        handleProductsLoaded(itemList);
    }

    private void handleProductsLoaded(List<ListItem> itemList) {
        // A product opened from this list takes precedence over the saved scroll position
        if (productSelection.getSelectedProductId() != null) {
            // The id is cleared after the scroll, so the jump to the opened product happens once
            // and later loads fall back to the saved position.
            paginator.scrollTo(productSelection.getSelectedPosition());
            productSelection.setSelectedProductId(null);
            return;
        }

        // The saved position is restored only if the list is long enough. For example, a saved
        // position of 12 with 10 items skips the restore, while 12 items restores it.
        if (itemList.size() >= paginator.getSavedPosition()) {
            paginator.restorePosition();
        }
    }

    private void storeProductList(ProductListModel productList) {
        productSelection.setProductList(productList);
    }

    private void updateTitle(ProductListModel productList) {
        // A null list or an empty title leaves the current title unchanged.
        if ((productList == null) || (TextUtils.isEmpty(productList.getTitle()))) {
            return;
        }
        setTitle(productList.getTitle());
    }

    @Override
    public void setLoading(boolean loading) {
        loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void finish() {
        ratingPrompt.dismiss();
        super.finish();
    }

    @Override
    public String getTrackingCategory() {
        return getString(R.string.tracking_category_product_list);
    }

    public boolean hasProducts() {
        // Returns false before the first load, while adapter is still null, and for an empty list.
        return (adapter != null) && (adapter.getItemCount() != 0);
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        paginator.attach(layoutManager);
        recyclerView.setLayoutManager(layoutManager);
        refreshScrollListener = new RefreshScrollListener(refreshLayout);
        recyclerView.addOnScrollListener(refreshScrollListener);
    }

    private void reloadProducts() {
        // The product loader and the error state are cleared, the spinner is shown, and the list
        // is hidden and disabled. The list stays that way until onProductListLoaded or
        // showLoadError turns it back on.
        productLoader.clear();
        stateController.clear();
        recyclerView.setVisibility(View.GONE);
        swipeRefreshController.setRefreshing(true);
        recyclerView.setEnabled(false);
        shoppingListManager.loadProductList(productListId, expandLevel);
    }

    @Override public void showAddToShoppingListSuccess(Product product) {
        // The snackbar action opens the shopping list with REQUEST_SHOPPING_LIST, so its result
        // comes back through onActivityResult to resultHandler.
        Snackbar.make(recyclerView, R.string.PRODUCT_DETAILS_ADD_SHOPPINGLIST_SUCCESS, Snackbar.LENGTH_LONG)
                .setAction(R.string.PRODUCT_DETAILS_ADD_SHOPPINGLIST_SUCCESS_SNACKBAR_BUTTON, view -> {
                    tracker.trackEvent(getString(R.string.tracking_category_shoppinglist_add_product),
                            getString(R.string.tracking_action_open_shoppinglist_from_snackbar), product.getTrackingLabel());
                    Intent openShoppingListIntent = new Intent(ProductListActivity.this, ShoppingListActivity.class);
                    startActivityForResult(openShoppingListIntent, ResultHandler.REQUEST_SHOPPING_LIST);
                })
                .setActionTextColor(ContextCompat.getColor(this, R.color.text_orange))
                .show();
        // Any rating prompt on screen is dismissed before showIfDue decides whether to show one.
        ratingPrompt.dismiss();
        ratingPrompt.showIfDue(this);
    }

    @Override
    public void showAddToShoppingListFailed() {
        Snackbar.make(recyclerView,
                R.string.PRODUCT_DETAILS_ADD_SHOPPINGLIST_FAILED,
                Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showRemoveReminderFailed() {
        setLoading(false);
        Toast.makeText(ProductListActivity.this, R.string.PRODUCT_DETAILS_DELETE_REMINDER_FAILED, Toast.LENGTH_LONG).show();
    }

    private void removeReminder(Product product) {
        // The loading view stays visible until hideLoading or showRemoveReminderFailed hides it.
        setLoading(true);
        shoppingListManager.deleteReminder(product);
    }

    /**
     * Receives item actions from ProductListAdapter and runs them against this activity's
     * managers, tracker and intents.
     */
    private class ProductMenuActions implements ProductListAdapter.ProductActionListener {

        @Override public void configureMenuItem(MenuItem item, Product product) {
            // An existing reminder is checked first. Only when there is none does reminderChecker
            // decide whether creating one is allowed, and if not the item is hidden.
            if (shoppingListManager.hasReminder(product)) {
                item.setVisible(true);
                trackAction(getString(R.string.tracking_action_delete_reminder), product.getTrackingLabel());
                removeReminder(product);
            } else {
                if (reminderChecker.canCreateReminder(product)) {
                    item.setVisible(true);
                    trackAction(getString(R.string.tracking_action_create_reminder), product.getTrackingLabel());
                    startActivity(IntentFactory.createReminderIntent(getApplicationContext(), product, false));
                } else {
                    item.setVisible(false);
                }
            }
        }

        @Override public void addToShoppingList(Product product) {
            trackAction(getString(R.string.tracking_action_add_to_shoppinglist), product.getTrackingLabel());
            shoppingListManager.addToShoppingList(product);
        }

        @Override public void openProductDetails(String id, String name, String trackingLocation) {
            // The selected id is stored before launching details, and handleProductsLoaded reads
            // it when the list reloads on return.
            productSelection.setSelectedProductId(id);
            trackAction(getString(R.string.tracking_action_show_product_details), name);
            Intent intent = IntentFactory.productDetailsIntent(ProductListActivity.this);
            intent.putExtra("intent.extra.viewtracking", TrackingEvent.of(getString(R.string.tracking_category_product_details), name));
            startActivity(intent);
        }

        @Override public void shareProduct(Product product) {
            trackAction(getString(R.string.tracking_action_share), product.getTrackingLabel());
            ProductShareData shareData = new ProductShareData(product);
            sharer.share(ProductListActivity.this, shareData);
        }
    }
}
