/*
 * Screen that subscribes an email address to a reminder for a product, or updates an existing
 * reminder passed in the arguments. Activation checks the address, the date chosen in the date
 * view manager and the policy switch. It then shows a spinner and asks the injected presenter to
 * update the saved reminder or request a new subscription. Results come back through the view
 * callbacks: submitSubscription, success, failure, or one of two whitelist dialogs. The presenter
 * is attached in onCreateView, detached in onPause and reattached in onResume, and the chosen date
 * survives recreation through onSaveInstanceState.
 */
package com.melretro.app.reminder.email;

import android.app.AlertDialog;
import android.os.Bundle;
import androidx.appcompat.widget.SwitchCompat;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melretro.app.AppInjector;
import com.melretro.app.persistence.Reminder;
import com.melretro.app.product.model.Product;
import com.melretro.app.rating.RatingManager;
import com.melretro.app.reminder.ReminderDateViewManager;
import com.melretro.app.reminder.BaseReminderFragment;
import com.melretro.app.utils.ActivityHelper;
import com.melretro.app.utils.EmailValidator;

import de.lorbevik.business.android.aldi_de.R;

import java.util.Date;

import javax.inject.Inject;

public class EmailReminderFragment extends BaseReminderFragment implements
    EmailReminderContract.EmailReminderView {

  @Inject

  EmailReminderPresenter presenter;

  @Inject

  RatingManager ratingManager;

  @BindView(R.id.A4_email_text)
  EditText editEmail;

  @BindView(R.id.A4_privacyPolicy)
  SwitchCompat chkPolicy;

  @BindView(R.id.A4_activate_button)
  Button btnActivate;

  @BindView(R.id.reminder_email_loading)
  View loadingView;

  /**
   * Product's own date; the user's chosen date lives in dateManager, and both are sent to the
   * presenter.
   */
  private Date reminderDate;
  private ReminderDateViewManager dateManager;
  /**
   * Non-null when the arguments hold an existing reminder; it switches activation to an update and
   * locks the email field on resume.
   */
  private Reminder savedReminder;
  private ViewGroup contentView;

  /**
   * Constructs a new instance based on the given Product and Reminder.
   *
   * @param product the product
   * @param value the value stored under the reminder key
   * @param isFromList whether the reminder was opened from the shopping list
   * @return an EmailReminderFragment.
   */
  public static EmailReminderFragment newInstance(Product product, long value,
                                                  boolean isFromList) {
    EmailReminderFragment fragment = new EmailReminderFragment();
    Bundle args = new Bundle();
    args.putParcelable("product_details", product);
    // onCreateView hands these same arguments to readReminder to restore savedReminder.
    args.putLong("reminder", value);
    args.putBoolean("is_from_shopping_list", isFromList);
    fragment.setArguments(args);
    return fragment;
  }

  private void updateActivateButton(boolean isChecked) {
    btnActivate.setEnabled(isChecked);
    // A disabled button is drawn at half opacity: false gives alpha 0.5, true restores 1.
    btnActivate.setAlpha(isChecked ? 1f : .5f);
  }

  /**
   * Checks run in order and stop at the first failure. A bad address sets an error on the field
   * and a missing date shows a toast. An unchecked policy switch fails without a message, because
   * the button is already disabled in that state.
   */
  private boolean isInputValid(String email) {
    if (!EmailValidator.isValid(email)) {
      editEmail.setError(getString(R.string.REMINDER_EMAIL_INVALID));
      return false;
    } else if (dateManager.getSelectedDate() == null) {
      Toast.makeText(getActivity(), R.string.REMINDER_ERROR_OFFER_DATE_NOT_VALID,
          Toast.LENGTH_SHORT)
          .show();
      return false;
    } else {
      return chkPolicy.isChecked();
    }
  }

  private void navigateBack() {
    ActivityHelper.navigateBack(getActivity());
  }

  private void setupPolicyCheckbox() {
    //noinspection deprecation
    chkPolicy.setText(Html.fromHtml(getString(R.string.REMINDER_POLICY)));
    chkPolicy.setMovementMethod(LinkMovementMethod.getInstance());
    // Each toggle of the switch enables or disables the activate button to match.
    chkPolicy.setOnCheckedChangeListener((compoundButton, b) -> updateActivateButton(b));
  }

  @OnClick(R.id.A4_activate_button)
  public void activateReminder() {
    String email = editEmail.getText().toString();
    if (isInputValid(email)) {
      editEmail.setError(null);
      loadingView.setVisibility(View.VISIBLE);
      // Cannot be null here, because isInputValid already rejected a missing date.
      Date customOfferDate = dateManager.getSelectedDate();

      // An existing reminder is updated with the current address and date; otherwise a new
      // subscription is requested, and its outcome arrives through the view callbacks below.
      if (savedReminder != null) {
        presenter.updateReminder(savedReminder, email, product, customOfferDate);
      } else {
        presenter.requestSubscription(product, email, reminderDate, customOfferDate);
      }
      // Tracking happens only after validation passes, so rejected taps are not counted.
      trackAction(R.string.tracking_action_activate_reminder_email, product.getName());
    }
  }

  @OnClick(R.id.A4_shopping_button)
  public void addTopShoppingList() {
    addToShoppingList(contentView);
  }

  @Override
  public void submitSubscription() {
    // Reads the field and the date again at callback time, so the values sent are whatever is on
    // screen when the presenter asks.
    String email = editEmail.getText().toString();
    Date customOfferDate = dateManager.getSelectedDate();
    presenter.subscribe(product, email, reminderDate, customOfferDate);
  }

  @Override
  public void onSubscriptionSuccess() {
    // Records the subscription with the rating manager before hiding the spinner, confirming and
    // closing the screen.
    ratingManager.trackSignificantEvent();
    loadingView.setVisibility(View.GONE);
    Toast.makeText(getActivity(), R.string.REMINDER_EMAIL_SUBSCRIPTION_SUCCESSFULL,
        Toast.LENGTH_SHORT)
        .show();

    navigateBack();
  }

  @Override
  protected void attachPresenter() {
    super.attachPresenter();
    presenter.attachView(this);
  }

  @Override
  public void showWhitelistPendingDialog() {
    // Hides the spinner before asking. OK shows it again while the confirmation link is resent to
    // the field's current address; Cancel leaves the screen.
    loadingView.setVisibility(View.GONE);
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    builder.setPositiveButton(R.string.BUTTON_TITLE_OK,
        (dialog, which) -> {
          trackAction(R.string.tracking_action_resend_confirmation_link,
              getString(R.string.tracking_action_ok));
          String email = editEmail.getText().toString();
          loadingView.setVisibility(View.VISIBLE);
          presenter.resendConfirmationLink(email);
        });
    builder.setNegativeButton(R.string.BUTTON_TITLE_CANCEL,
        (dialog, which) -> {
          trackAction(R.string.tracking_action_resend_confirmation_link,
              getString(R.string.tracking_action_cancel));
          navigateBack();
        });
    builder.setTitle(R.string.REMINDER_ERROR_WHITELIST_PENDING_TITLE)
        .setMessage(R.string.REMINDER_ERROR_WHITELIST_PENDING);
    builder.create().show();
  }

  @Override
  public void showNoWhitelistDialog() {
    // Hides the spinner; the OK button closes the screen.
    loadingView.setVisibility(View.GONE);
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    builder.setPositiveButton(R.string.BUTTON_TITLE_OK, (dialog, which) -> navigateBack());
    builder.setTitle(R.string.REMINDER_ERROR_NO_WHITELIST_TITLE)
        .setMessage(R.string.REMINDER_ERROR_NO_WHITELIST);
    builder.create().show();
  }

  @Override
  public void onSubscriptionFailed() {
    // Stays on the screen with the input kept, so the user can retry.
    loadingView.setVisibility(View.GONE);
    Toast.makeText(getActivity(), R.string.REMINDER_SUBSCRIPTION_FAILED, Toast.LENGTH_LONG).show();
  }

  private void restoreEmail() {
    // Runs on every resume, so an existing reminder's address overwrites any edits and the field
    // stays read-only.
    if (savedReminder != null) {
      editEmail.setText(savedReminder.getEmail());
      editEmail.setEnabled(false);
    }
  }

  private void initPolicy() {
    // Sets the button from the switch's current state first, because the listener added next
    // reacts only to later changes.
    updateActivateButton(chkPolicy.isChecked());
    setupPolicyCheckbox();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    contentView = (ViewGroup) inflater.inflate(R.layout.reminder_email_fragment, container, false);
    ButterKnife.bind(this, contentView);
    AppInjector.getComponent().inject(this);
    attachPresenter();

    Bundle extras = getArguments();
    product = readProduct(extras);
    savedReminder = readReminder(extras);
    if (product != null) {
      reminderDate = product.getDate();
    }

    // Receives savedInstanceState so a date picked before recreation is kept; reminderDate and
    // savedReminder must already be read at this point.
    dateManager = createDateViewManager(savedInstanceState, reminderDate, savedReminder, contentView);
    initViews(extras, contentView, loadingView);
    initPolicy();
    return contentView;
  }

  @Override
  public void onPause() {
    super.onPause();
    presenter.detachView();
    // Clears a validation error so it is not shown stale when the screen returns.
    editEmail.setError(null);
  }

  @Override
  public void onResume() {
    super.onResume();
    presenter.attachView(this);
    restoreEmail();
    loadingView.setVisibility(View.GONE);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Pairs with the savedInstanceState passed to createDateViewManager in onCreateView.
    dateManager.saveState(outState);
  }
}
