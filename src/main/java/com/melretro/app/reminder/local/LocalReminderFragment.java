/*
 * Fragment where the user picks a date and turns on an in-app reminder for one product, or adds
 * that product to the shopping list. newInstance stores the product, reminder id and shopping-list
 * flag as arguments. onCreateView binds views, injects dependencies, attaches the presenter, reads
 * the arguments and builds the date manager. Activation hands the product and the chosen date to
 * the presenter. The view callbacks onSubscribed and close both finish the host activity, and the
 * chosen date is saved with the instance state.
 */
package com.melretro.app.reminder.local;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melretro.app.AppInjector;
import com.melretro.app.persistence.Reminder;
import com.melretro.app.product.model.Product;
import com.melretro.app.rating.RatingManager;
import com.melretro.app.reminder.BaseReminderFragment;
import com.melretro.app.reminder.ReminderDateViewManager;
import com.melretro.app.utils.ActivityHelper;

import de.lorbevik.business.android.aldi_de.R;

import javax.inject.Inject;

public class LocalReminderFragment extends BaseReminderFragment implements LocalReminderContract.ReminderLocalView {

    @Inject LocalReminderPresenter presenter;
    @Inject RatingManager ratingManager;
    @BindView(R.id.reminder_email_loading) View loadingView;
    private ReminderDateViewManager dateManager;
    private ViewGroup contentView;

    /**
     * Arguments are kept by the framework across fragment recreation, so the product and reminder
     * id are read from them in onCreateView and never held only in fields.
     */
    public static LocalReminderFragment newInstance(Product product, long reminderId, boolean isFromShoppingList) {
        LocalReminderFragment fragment = new LocalReminderFragment();
        Bundle args = new Bundle();
        args.putParcelable("product_details", product);
        args.putLong("reminder", reminderId);
        args.putBoolean("is_from_shopping_list", isFromShoppingList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void close() {
        ActivityHelper.finishActivity(getActivity());
    }

    /**
     * dateManager is assigned in onCreateView, so this click handler depends on the view having
     * been created first.
     */
    @OnClick(R.id.A4_activate_button)
    public void activateReminder() {
        presenter.activateReminder(product, dateManager.getSelectedDate());
    }

    @OnClick(R.id.A4_shopping_button)
    public void addTopShoppingList() {
        addProductToShoppingList(contentView);
    }

    /**
     * Success path: it counts a significant event for rating prompts, tracks the action with the
     * product title, confirms with a toast and closes the screen.
     */
    @Override
    public void onSubscribed() {
        ratingManager.registerSignificantEvent();
        trackAction(R.string.tracking_action_activate_reminder_app, product.getTitle());
        Toast.makeText(getActivity(), R.string.REMINDER_TYPE_APP, Toast.LENGTH_SHORT).show();
        ActivityHelper.finishActivity(getActivity());
    }

    @Override protected void attachPresenter() {
        super.attachPresenter();
        presenter.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        contentView = (ViewGroup) inflater.inflate(R.layout.reminder_local_fragment, container, false);
        // Binding has to come after inflation, and injection before attachPresenter, because
        // attachPresenter calls the injected presenter field.
        ButterKnife.bind(this, contentView);
        AppInjector.getComponent().inject(this);
        attachPresenter();

        Bundle args = getArguments();
        product = getProduct(args);
        Reminder reminder = getReminder(args);

        // Runs after product is assigned because it needs product.getDate(). It is given
        // savedInstanceState so that a date saved in onSaveInstanceState is restored.
        dateManager = createDateViewManager(savedInstanceState, product.getDate(), reminder, contentView);
        initViews(savedInstanceState, contentView, loadingView);
        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The loading view is hidden again on every resume, not only the first.
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The selected date is written to the bundle so createDateViewManager can read it back on
        // recreation.
        dateManager.saveState(outState);
    }
}
