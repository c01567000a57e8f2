package com.melretro.app.reminder;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.melretro.app.persistence.Reminder;
import com.melretro.app.product.model.Product;
import com.melretro.app.shoppinglist.ShoppingListRepository;
import com.melretro.app.tracking.Tracker;

import de.lorbevik.business.android.aldi_de.R;

import java.util.Date;

import javax.inject.Inject;

/**
 * Base of the reminder pages (in-app, e-mail, calendar): reads the product and a stored reminder
 * from the arguments, shows the product, offers to add it to the shopping list and sets up the day
 * and time pickers.
 */
public abstract class BaseReminderFragment extends Fragment {

    protected Product product;

    @Inject
    ReminderManager reminderManager;

    @Inject
    ShoppingListRepository shoppingListRepository;

    @Inject
    Tracker baseTracker;

    /** Subclasses attach their presenter; the fields are injected by then. */
    protected void attachPresenter() {
    }

    protected Product readProduct(Bundle arguments) {
        return arguments == null ? null : arguments.getParcelable("product_details");
    }

    protected Product getProduct(Bundle arguments) {
        return readProduct(arguments);
    }

    /** The stored reminder whose id the arguments carry, or null for a new one (-1). */
    protected Reminder readReminder(Bundle arguments) {
        long id = arguments == null ? -1L : arguments.getLong("reminder", -1L);
        return id < 0 ? null : reminderManager.getReminder(id);
    }

    protected Reminder getReminder(Bundle arguments) {
        return readReminder(arguments);
    }

    /**
     * Shows the product's title and hides the shopping list button when the reminder was opened
     * from the shopping list.
     */
    protected void initViews(Bundle bundle, View contentView, View loadingView) {
        TextView title = contentView.findViewById(R.id.txt_title);
        if (title != null && product != null) {
            title.setText(product.getTitle());
        }
        boolean fromShoppingList = getArguments() != null && getArguments().getBoolean("is_from_shopping_list", false);
        View shoppingButton = contentView.findViewById(R.id.A4_shopping_button);
        if (shoppingButton != null) {
            shoppingButton.setVisibility(fromShoppingList || product == null ? View.GONE : View.VISIBLE);
        }
        loadingView.setVisibility(View.GONE);
    }

    /** The pickers start at the stored reminder's date, else at the given one. */
    protected ReminderDateViewManager createDateViewManager(Bundle savedInstanceState, Date date, Reminder reminder,
                                                           View contentView) {
        ReminderDateViewManager manager = new ReminderDateViewManager(requireContext(), date);
        manager.bindViews(contentView, savedInstanceState, reminder != null ? reminder.getDate() : null);
        return manager;
    }

    protected void addToShoppingList(View contentView) {
        if (product == null) {
            return;
        }
        shoppingListRepository.addProduct(product);
        trackAction(R.string.tracking_action_add_to_shoppinglist, product.getTitle());
        Snackbar.make(contentView, R.string.PRODUCT_DETAILS_ADD_SHOPPINGLIST_SUCCESS, Snackbar.LENGTH_LONG).show();
    }

    protected void addProductToShoppingList(View contentView) {
        addToShoppingList(contentView);
    }

    protected void trackAction(int actionRes, String label) {
        baseTracker.trackEvent(getString(R.string.tracking_category_reminder), getString(actionRes), label);
    }
}
