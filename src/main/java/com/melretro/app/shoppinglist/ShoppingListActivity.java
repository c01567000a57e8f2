/*
 * Hosts the shopping list screen and hands list display and state to ShoppingListViewManager and
 * sharing to the injected ShareManager. As ShareFlow.ShareCallbacks, the activity lets the share
 * flow show toasts, start activities for results and toggle the loading view. Lifecycle calls are
 * passed on in pairs: viewManager gets start/stop and reset/release, and the share controller is
 * attached on resume and detached on pause. Menu items start sharing or open the edit screen, and
 * the add button opens the add-product screen; both launched intents carry a tracking event.
 */
package com.melretro.app.shoppinglist;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melretro.app.AppInjector;
import com.melretro.app.BaseActivity;
import com.melretro.app.sharing.ShareFlow;
import com.melretro.app.sharing.ShareManager;
import com.melretro.app.tracking.TrackingEvent;
import com.melretro.app.utils.IntentFactory;

import de.lorbevik.business.android.aldi_de.R;

public class ShoppingListActivity extends BaseActivity implements ShareFlow.ShareCallbacks {

    @Inject
    ShareManager sharingController;
    @BindView(R.id.loading)
    View loading;
    private ShoppingListViewManager viewManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound and dependencies injected before the view manager and share controller
        // are used below.
        ButterKnife.bind(this);
        AppInjector.getComponent().inject(this);
        viewManager = new ShoppingListViewManager(this);
        viewManager.init(savedInstanceState);
        // Attached here as well as in onResume; onPause detaches it again.
        sharingController.attach(this);
    }

    private void shareList(boolean browser) {
        trackAction(getString(R.string.tracking_action_share));
        // The flag is carried in the ShareRequest: true from the open item and false from the
        // share-all item.
        ShareRequest request = new ShareRequest(browser);
        sharingController.share(this, request);
    }

    @Override
    public void showToast(int message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void launchForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void setLoading(boolean isLoading) {
        // GONE is used rather than INVISIBLE, so the hidden loading view takes up no layout space.
        loading.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean handleMenuItem(MenuItem item) {

        final int itemId = item.getItemId();
        switch (itemId) {
            case R.id.C1_share_button:
                // the share button itself only opens its sub-items
                return true;
            case R.id.C1_share_open:
                shareList(true);
                return true;
            case R.id.C1_share_all:
                shareList(false);
                return true;
            case R.id.C1_edit_button:
                trackAction(getString(R.string.tracking_action_edit_mode));
                Intent editIntent = IntentFactory.createEditShoppingListIntent(getApplicationContext());
                // Passes the edit screen's tracking category under the same extra key that the
                // add-product intent uses.
                editIntent.putExtra("intent.extra.viewtracking", TrackingEvent
                        .create(getString(R.string.tracking_category_shoppinglist_edit)));
                startActivity(editIntent);
                return true;
        }
        // Unknown ids return false so the item is not reported as handled.
        return false;
    }

    @Override
    public void trackScreenView() {
        final TrackingEvent trackingEvent = TrackingEvent
                .create(getString(R.string.tracking_category_shoppinglist),
                        getString(R.string.tracking_view_shopping_list_all));
        // Sends an event that carries both the shopping list category and a label for the
        // all-items view.
        tracker.track(trackingEvent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        viewManager.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        viewManager.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        sharingController.attach(this);
        viewManager.reset();
    }

    @Override
    protected void onPause() {
        super.onPause();
        sharingController.detach();
        viewManager.release();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The view manager writes its own state into the bundle, and init in onCreate gets it back
        // after recreation.
        viewManager.saveState(outState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.shopping_list_activity;
    }

    @Override
    protected int getMenuId() {
        return R.menu.menu_shopping_list;
    }

    @Override
    public String getTrackingCategory() {
        return getString(R.string.tracking_category_shoppinglist);
    }

    // ----------------------------------------------------------------------------------------------------
    // VIEW EVENT HANDLING
    // ----------------------------------------------------------------------------------------------------

    @OnClick(R.id.addCustomItem)
    void onClickAdd() {
        trackAction(getString(R.string.tracking_action_add_product));
        Intent addCustomIntent = IntentFactory.createAddProductIntent(getApplicationContext(), null);
        addCustomIntent.putExtra("intent.extra.viewtracking", TrackingEvent
                .create(getString(R.string.tracking_category_shoppinglist_add_product)));
        startActivity(addCustomIntent);
    }

}
