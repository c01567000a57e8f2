/*
 * Screen that lists the user's reminders. onCreate binds views, injects dependencies, configures
 * the StateManager with the error view and attaches the presenter. Each onResume re-attaches the
 * presenter, sets a layout manager and starts a load through showLoading; onPause dismisses any
 * open popup and detaches. Loaded reminders arrive in onRemindersLoaded, which builds a fresh
 * adapter. Row actions pass through ReminderItemActions to the presenter, and delete and
 * unsubscribe results reload the whole list. Both banner kinds pass a handler that reloads through
 * showLoading.
 */
package com.melretro.app.reminder.overview;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretro.app.AppInjector;
import com.melretro.app.BaseActivity;
import com.melretro.app.state.ContentLoadError;
import com.melretro.app.state.ContentState;
import com.melretro.app.state.ErrorViewConfig;
import com.melretro.app.state.StateManager;
import com.melretro.app.product.model.Product;
import com.melretro.app.reminder.ReminderDetails;
import com.melretro.app.reminder.ReminderKey;
import com.melretro.app.tracking.TrackingEvent;
import com.melretro.app.utils.IntentFactory;
import com.melretro.app.utils.KeyboardUtils;

import de.lorbevik.business.android.aldi_de.R;

import java.util.Map;

import javax.inject.Inject;

public class ReminderOverviewActivity extends BaseActivity implements ReminderOverviewContract.ReminderOverviewView {

    @Inject ReminderOverviewPresenter presenter;
    /**
     * setup in onCreate must run before show or clear are called on it.
     */
    @Inject StateManager messageQueue;
    @BindView(R.id.reminder_overview_root) ViewGroup rootView;
    @BindView(R.id.list_reminder) RecyclerView list;
    @BindView(R.id.loading) View loading;
    private ReminderAdapter adapter;

    @Override
    public String getTrackingCategory() {
        return getString(R.string.tracking_category_reminder_overview);
    }

    /**
     * False until the first adapter exists, and also when the loaded map produced no rows.
     */
    public boolean hasReminders() {
        return adapter != null && adapter.getItemCount() != 0;
    }

    @Override public void hideLoading() {
        loading.setVisibility(View.GONE);
    }

    @Override public void showList() {
        list.setVisibility(View.VISIBLE);
    }

    @Override protected int getLayoutId() {
        return R.layout.reminder_overview_activity;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        AppInjector.getComponent().inject(this);
        messageQueue.setup(new ErrorViewConfig(rootView, R.id.error_view, R.id.list_reminder));
        // The presenter is attached here and again in onResume; onPause detaches it, so it stays
        // attached only while the screen is in the foreground.
        presenter.attachView(this);
    }

    @Override protected void onPause() {
        super.onPause();
        if (adapter != null) {
            adapter.dismissPopupMenu();
        }
        presenter.detachView();
    }

    @Override protected void onResume() {
        super.onResume();
        presenter.attachView(this);
        // Runs on every resume and replaces the layout manager; the adapter stays until the next
        // load replaces it.
        setupRecycler();
        showLoading();
    }

    private void setupRecycler() {
        list.setLayoutManager(new LinearLayoutManager(ReminderOverviewActivity.this));
        list.setItemAnimator(new DefaultItemAnimator());
    }

    @Override public void showContent(ContentLoadError contentLoadError) {
        // The item count is taken before the state is shown. The same value goes into ContentState
        // and decides whether the list is revealed, so with zero reminders the list stays hidden.
        boolean showList = hasReminders();
        messageQueue.show(new ContentState(contentLoadError, false, showList, ContentState.BannerType.CONTENT, view -> {
            showLoading();
        }, getTrackingCategory()));

        if (showList) {
            showList();
        }
    }

    @Override public void showError(ContentLoadError contentLoadError) {
        // Unlike showContent, this always passes true in that slot and uses the ACTION banner; its
        // handler reloads as well.
        messageQueue.show(new ContentState(contentLoadError, false, true, ContentState.BannerType.ACTION, view -> {
            showLoading();
        }, getTrackingCategory()));
    }

    @Override public void onRemindersLoaded(Map<ReminderKey, ReminderDetails> reminders) {
        showReminders(reminders);
    }

    @Override public void onEditReminder(Product product, ReminderItem reminderItem) {
        trackAction(getString(R.string.tracking_action_edit_reminder), product.getTitle());
        // Opens the reminder screen for this product, passing the existing reminder's id.
        startActivity(IntentFactory.createReminderIntent(getApplicationContext(), product, reminderItem.getReminder().getId()));
    }

    /**
     * Only tracks the deletion; the delete itself was started through presenter.deleteReminder in
     * ReminderItemActions.
     */
    @Override public void onDeleteReminder(ReminderItem reminderItem) {
        trackAction(getString(R.string.tracking_action_delete_reminder), reminderItem.getProduct().getTitle());
    }

    /**
     * Reloads whatever the outcome so the list matches what is stored; the toast appears only on
     * failure.
     */
    @Override public void onDeleteResult(boolean success) {
        showLoading();
        if (!success) {
            Toast.makeText(this, R.string.PRODUCT_DETAILS_DELETE_REMINDER_FAILED, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Reloads after an unsubscribe attempt and shows a success or failure toast either way.
     */
    @Override public void onUnsubscribeResult(boolean success) {
        showLoading();
        Toast.makeText(this, success ? R.string.REMINDER_UNSUBSCRIBE_SUCCESS : R.string.REMINDER_UNSUBSCRIBE_FAILED, Toast.LENGTH_LONG).show();
    }

    @Override public void trackUnsubscribe() {
        trackAction(getString(R.string.tracking_action_unsubscribe));
    }

    private void showReminders(Map<com.melretro.app.reminder.ReminderKey, com.melretro.app.reminder.ReminderDetails> reminders) {
        // A new adapter is built for every load, and its listener is set before the adapter is
        // attached to the list.
        adapter = new ReminderAdapter(this, reminders);
        adapter.setListener(new ReminderOverviewActivity.ReminderItemActions());
        list.setAdapter(adapter);
    }

    /**
     * Hides the list, shows the spinner, clears banners and asks the presenter for reminders. The
     * list becomes visible again only through showList.
     */
    private void showLoading() {
        list.setVisibility(View.GONE);
        loading.setVisibility(View.VISIBLE);
        messageQueue.clear();
        presenter.loadReminders();

    }

    /**
     * Turns row actions into presenter calls. Delete, edit and unsubscribe first show the spinner,
     * while a row click opens product details directly.
     */
    private class ReminderItemActions implements ReminderAdapter.ReminderItemListener {

        @Override public void onUnsubscribe(String mail) {
            loading.setVisibility(View.VISIBLE);
            presenter.unsubscribe(mail);
        }

        @Override public void onItemDelete(int position, ReminderItem item) {
            loading.setVisibility(View.VISIBLE);
            presenter.deleteReminder(item);
        }

        @Override public void onItemEdit(int position, ReminderItem item) {
            loading.setVisibility(View.VISIBLE);
            presenter.editReminder(item);
        }

        @Override public void onItemClick(int position, ReminderItem item) {
            trackAction(getString(R.string.tracking_action_show_product_details), item.getProduct().getTitle());
            Intent intent = IntentFactory.createProductDetailsIntent(getApplicationContext(), item.getProduct().getId(), 0);
            // The extras carry a tracking event for the details screen and a flag saying the user
            // came from this overview.
            intent.putExtra("intent.extra.viewtracking", TrackingEvent.create(getString(R.string.tracking_category_product_details), item.getProduct().getTitle()));
            intent.putExtra("coming.from.reminder.overview", true);
            startActivity(intent);
        }

        @Override public void hideKeyboard() {
            View currentFocus = getCurrentFocus();
            // Only hides the keyboard when some view has focus, since hiding needs a focused view.
            if (currentFocus != null) {
                KeyboardUtils.hideKeyboard(ReminderOverviewActivity.this, currentFocus);
            }
        }
    }
}
