/*
 * Provides the shopping-list edit screen, passing its state and lifecycle calls to
 * ShoppingListEditViewManager. The reset menu entry clears the current selection. The delete entry
 * only opens a confirmation dialog, and a positive answer submits the selection. The delete entry
 * is disabled and tinted whenever the view manager reports no selection.
 */
package com.melretro.app.shoppinglist.edit;

import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import butterknife.ButterKnife;

import com.melretro.app.BaseActivity;
import com.melretro.app.shoppinglist.DeleteConfirmationDialog;
import com.melretro.app.utils.MenuItemUtils;

import de.lorbevik.business.android.aldi_de.R;

public class ShoppingListEditActivity extends BaseActivity implements DeleteConfirmationDialog.Listener {

    private ShoppingListEditViewManager viewManager;

    @Override
    protected int getLayoutResId() {
        return R.layout.shopping_list_edit_activity;
    }

    @Override
    protected int getMenuResId() {
        return R.menu.menu_shopping_list_edit;
    }

    @Override
    public String getTrackingCategory() {
        return getString(R.string.tracking_category_shoppinglist_edit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Created here and used without null checks by the other lifecycle and menu methods, which
        // therefore rely on onCreate having run.
        viewManager = new ShoppingListEditViewManager(this);
        viewManager.init(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The manager's teardown runs on every pause, and onResume then shows its loading view
        // again.
        viewManager.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewManager.showLoadingView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        viewManager.saveState(outState);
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
    protected void createOptionsMenu(MenuInflater inflater, Menu menu) {
        super.createOptionsMenu(inflater, menu);
        // The delete entry's enabled state is recalculated each time the options menu is built.
        updateDeleteMenuItem(menu.findItem(R.id.C2_delete));
    }

    /**
     * Checks and updates {@link MenuItem#setEnabled(boolean)}.
     */
    private void updateDeleteMenuItem(MenuItem item) {
        // When the view manager does not exist yet, the entry stays enabled and untinted.
        boolean selectionAvailable = true;
        if (viewManager != null) {
            if (!viewManager.hasSelection()) {
                // Tinting with a faded color gives the disabled entry a visual cue in addition to
                // setEnabled(false).
                MenuItemUtils.tint(item, androidx.core.content.ContextCompat.getColor(this, R.color.aldi_white_50));
                selectionAvailable = false;
            }
        }
        item.setEnabled(selectionAvailable);
    }

    @Override
    public boolean handleMenuItem(MenuItem item) {
        int id = item.getItemId();
        if (R.id.C2_reset == id) {
            viewManager.clearSelection();
            return true;
        } else if (R.id.C2_delete == id) {
            // Deletion is not done here; it happens only through onDialogPositiveClick once the
            // user confirms.
            new DeleteConfirmationDialog()
                    .show(getSupportFragmentManager(), DeleteConfirmationDialog.TAG);
            return true;
        }

        return false;
    }

    // region DeleteConfirmationDialog.Listener implementation
    @Override
    public void onDialogPositiveClick(DialogFragment dialog) {
        // Submits whatever is currently selected; cancelling the dialog leaves the selection
        // untouched.
        viewManager.submitSelection();
    }

    @Override
    public void onCancel(DialogFragment dialog) {
        // nothing to do
    }
    // endregion
}
