/*
 * Screen for setting a calendar reminder for a product. The activate button shows a spinner and
 * asks the injected presenter to build a calendar intent for the product's date. The presenter
 * answers through two view callbacks: one starts that intent and leaves the screen, the other
 * hides the spinner and shows an error toast when the short URL fails. The view is bound, injected
 * and attached in onCreateView, detached in onPause and reattached in onResume. Product reading,
 * view setup, tracking and the shopping-list action come from the base fragment.
 */
package com.melretro.app.reminder.calendar;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melretro.app.AppInjector;
import com.melretro.app.product.model.Product;
import com.melretro.app.rating.RatingManager;
import com.melretro.app.reminder.BaseReminderFragment;
import com.melretro.app.utils.ActivityHelper;

import de.lorbevik.business.android.aldi_de.R;

import java.util.Date;

import javax.inject.Inject;

public class CalendarReminderFragment extends BaseReminderFragment implements CalendarReminderContract.CalendarReminderView {

  @BindView(R.id.reminder_email_loading)
  View loadingView;

  @Inject

  CalendarReminderPresenter presenter;

  @Inject

  RatingManager ratingManager;

  /**
   * Offer date copied from the product in onCreateView; it stays null when no product could be
   * read and is then passed to the presenter as null.
   */
  private Date reminderDate;
  private ViewGroup contentView;

  /**
   * Constructs a new instance.
   *
   * @param product    the Product
   * @param isFromList whether the reminder was opened from the shopping list
   * @return a CalendarReminderFragment.
   */
  public static CalendarReminderFragment newInstance(Product product, boolean isFromList) {
    CalendarReminderFragment fragment = new CalendarReminderFragment();
    // The keys are read back from getArguments() in onCreateView through the base fragment's
    // readProduct and initViews.
    Bundle args = new Bundle();
    args.putParcelable("product_details", product);
    args.putBoolean("is_from_shopping_list", isFromList);
    fragment.setArguments(args);
    return fragment;
  }

  @OnClick(R.id.A4_activate_button)
  public void activateReminder() {
    // register for calendar
    loadingView.setVisibility(View.VISIBLE);
    // The spinner shown above stays visible until onShortUrlFailed, onResume or leaving the screen
    // hides it.
    trackAction(R.string.tracking_action_activate_reminder_calendar, product.getName());
    presenter.createCalendarIntent(product, reminderDate);
  }

  @Override
  public void onShortUrlFailed() {
    // Hides the spinner shown by activateReminder so the user can try again.
    loadingView.setVisibility(View.GONE);
    Toast.makeText(getActivity(), R.string.REMINDER_CALENDER_SHORT_URL_FAILED, Toast.LENGTH_LONG)
        .show();
  }

  @Override
  public void openCalendarIntent(Intent calendarReminderIntent) {
    // Records a created reminder with the rating manager, starts the calendar intent and then
    // closes this screen, so going back does not land here again.
    ratingManager.trackSignificantEvent();
    startActivity(calendarReminderIntent);
    ActivityHelper.navigateBack(getActivity());
  }

  @Override
  protected void attachPresenter() {
    super.attachPresenter();
    presenter.attachView(this);
  }

  @OnClick(R.id.A4_shopping_button)
  public void addTopShoppingList() {
    addToShoppingList(contentView);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Order matters: views are bound before injection and presenter attach, and the product is
    // read before initViews, which receives the loading view bound here.
    contentView =
        (ViewGroup) inflater.inflate(R.layout.reminder_calendar_fragment, container, false);
    ButterKnife.bind(this, contentView);
    AppInjector.getComponent().inject(this);
    attachPresenter();
    Bundle arguments = getArguments();
    product = readProduct(arguments);
    if (product != null) {
      reminderDate = product.getDate();
    }
    initViews(arguments, contentView, loadingView);
    return contentView;
  }

  @Override
  public void onPause() {
    super.onPause();
    // Detaching here, with reattachment in onResume, stops the presenter holding this view while
    // it is paused.
    presenter.detachView();
  }

  @Override
  public void onResume() {
    super.onResume();
    presenter.attachView(this);
    // Clears a spinner left visible by activateReminder, for example when returning from the
    // calendar app.
    loadingView.setVisibility(View.GONE);
  }
}
