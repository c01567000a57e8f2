/*
 * Hosts the drop-ship voucher redemption screen and its presenter. onCreate sets up the layout,
 * toolbar and click listeners, then calls presenter.onViewReady; the presenter drives the flow
 * through the view methods below, which swap an entry fragment and a confirmation fragment in
 * fragment_container, show PIN errors and send tracking events. PIN edits from the entry fragment
 * go back to the presenter through the listener methods.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import de.lorbevik.business.android.aldi_at_ahead.databinding.BaseToolbarOverlayBinding;
import de.lorbevik.business.android.aldi_at_ahead.databinding.ViewModelBinding;
import de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.EcommerceTracker;
import de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.PageTracker;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher.confirmation.DropshipConfirmationFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher.entry.DropshipVoucherEntryFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.RefreshListenerRegistry;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DialogHelper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.KeyboardVisibilityListener;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewAnimations;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ButtonViewModel;
import de.lorbevik.business.android.aldi_at_ahead.utils.PinErrorType;
import de.lorbevik.business.android.aldi_de.R;

import javax.inject.Inject;

public class RedeemVoucherActivity extends HiltComponentActivity<DropshipVoucherPresenter>
    implements DropshipVoucherView, DropshipVoucherEntryFragment.LandingScreenAdapterListener,
    VoucherStorage {

  /**
   * Set by the members injector when HiltComponentActivity injects; onCreate uses it straight
   * after super.onCreate, so injection must have happened by then.
   */
  @Inject
  DropshipVoucherPresenter presenter;

  private BaseToolbarOverlayBinding binding;

  private ButtonViewModel toolbarViewModel;

  private boolean fromPdpScreen;

  private Fragment entryFragment;

  private KeyboardVisibilityListener keyboardListener;

  /**
   * Only valid after onCreate has set binding.
   */
  @Override
  protected ViewModelBinding getOfflineBinding() {
    return binding.offlineBar;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_dropship_voucher);
    if (getIntent() != null) {
      // A missing extra, or an intent created without createIntent, gives false and so the plain
      // white toolbar.
      fromPdpScreen = getIntent().getBooleanExtra("from_pdp_screen", false);
    }
    applyToolbarStyle();
    bindClickListeners();
    // Called last so the toolbar view model, button listeners and keyboard listener all exist
    // before the presenter drives the view.
    presenter.onViewReady();
  }

  @Override
  public void onPause() {
    super.onPause();
    // Removing on pause pairs with the add in onResume, so the listener is never registered twice.
    binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
  }

  @Override
  public void onResume() {
    super.onResume();
    // keyboardListener is created in onCreate, which runs before onResume, so it is not null here.
    binding.getRoot().getViewTreeObserver()
        .addOnGlobalLayoutListener(keyboardListener);
  }

  @Override
  protected void onStart() {
    super.onStart();
    presenter.onStart();
  }

  @Override
  public void setInputError(boolean inputEnabled) {
    ((DropshipVoucherEntryFragment) entryFragment).setInputEnabled(inputEnabled);
    binding.primaryButton.setEnabled(inputEnabled);
  }

  @Override
  public void showError(PinErrorType errorString) {
    // Each listed error type maps to one message; any other value shows nothing and leaves the
    // button as it is.
    switch (errorString) {
      case TECHNICAL_ERROR:
        showPinError(getString(R.string.label_pin_technical_error_message));
        break;
      case TRY_AGAIN_HRS:
        showPinError(getString(R.string.label_pin_locked_day_error_message));
        break;
      case TRY_AGAIN_MINS:
        showPinError(getString(R.string.label_pin_locked_minutes_error_message));
        break;
      case PIN_ALREADY_BURNT:
        showPinError(getString(R.string.label_pin_already_redeemed_error_message));
        break;
      case PIN_REDEEM_PERIOD_EXPIRED:
        showPinError(getString(R.string.label_pin_expired_error_message));
        break;
      default:
        break;
    }
  }

  private void showPinError(@NonNull String errorMessage) {
    // Looked up by the tag used in setLoading2; when the confirmation fragment has replaced it,
    // the lookup returns null and neither error nor button change happens.
    DropshipVoucherEntryFragment fragment = (DropshipVoucherEntryFragment) getSupportFragmentManager()
        .findFragmentByTag("DropshipVoucherEntry");
    if (fragment != null) {
      fragment.setPin(errorMessage);
      binding.primaryButton.setEnabled(false);
    }
  }

  @Override
  public void onPinChanged(@NonNull String pin) {
    presenter.setVoucherCode(pin);
  }

  @Override
  public void onEntryComplete() {
    // The button is enabled only while presenter.inputValid is false; when it is true the button
    // state is left unchanged.
    if (!presenter.inputValid) {
      binding.primaryButton.setEnabled(true);
    }
  }

  @Override
  public void close() {
    // Listeners in the registry are told before the activity finishes so other screens can
    // refresh.
    RefreshListenerRegistry.getInstance().notifyAllListeners();
    finish();
    overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
  }

  @Override
  public void saveStatus(@NonNull String statusName, Boolean isLoggedIn) {
    // Sends a page view for the landing page with the given status and login state; the other
    // arguments are fixed.
    PageTracker.trackPageView("Dropship Landing Page", "", null, null, statusName, isLoggedIn, "");
  }

  @Override
  public void setLoading2(boolean loading) {
    // The flag only decides whether slide animations are used; a new entry fragment always
    // replaces the container, e.g. with false the swap happens without animation.
    binding.primaryButton.setText(getString(R.string.redeemdropship_findproduct_label));
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    if (loading) {
      transaction.setCustomAnimations(R.anim.slide_left_in, R.anim.slide_right_out,
          R.anim.slide_right_in, R.anim.slide_left_out);
    }
    // The new instance is kept so setInputError can reach it without a tag lookup.
    entryFragment = DropshipVoucherEntryFragment.newInstance();
    transaction
        .replace(R.id.fragment_container, entryFragment, "DropshipVoucherEntry")
        .commit();
  }

  @Override
  public void showRedeemed(@NonNull String productName, @NonNull String productImage, @NonNull String productPrice) {
    // toolbarViewModel is created in onCreate, so this must not run before it; hiding the left
    // icon removes the toolbar back button on the confirmation page.
    binding.primaryButton.setText(getString(R.string.redeemdropship_confirmproduct_label));
    toolbarViewModel.setLeftIconVisible(false);
    getSupportFragmentManager().beginTransaction()
        .setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out,
            R.anim.slide_left_in, R.anim.slide_right_out)
        .replace(R.id.fragment_container,
            DropshipConfirmationFragment.newInstance(productName, productImage, productPrice),
            "DropshipVoucherConf")
        .commit();
  }

  @Override
  public void showOverlay() {
    ViewAnimations.showLoader(binding.overlayBackground, binding.overlayLogo);
  }

  @Override
  public void hideOverlay() {
    ViewAnimations.hideLoader(binding.overlayBackground, binding.overlayLogo);
  }

  /**
   * System back goes to the presenter, which decides whether to close, instead of the default
   * finish.
   */
  @Override
  public void onBackPressed() {
    presenter.onCloseClicked();
  }

  @Override
  public void showEmptyCode() {
    showPinError(getString(R.string.redeemdropship_erroremptypin_label));
  }

  @Override
  public void showInvalidVoucher() {
    showPinError(getString(R.string.redeemdropship_errorpinalreadyinbasket_label));
  }

  @Override
  public void showCodeLengthError() {
    showPinError(getString(R.string.redeemdropship_errorinvalidpin_label));
  }

  @Override
  public void saveAmount(String totalAmount) {
    EcommerceTracker.trackPinVoucherAdded(totalAmount);
  }

  @Override
  public void saveResultCode(String resultCode) {
    EcommerceTracker.trackPinVoucherError(resultCode);
  }

  @Override
  public void showServiceUnavailable() {
    String title = getString(R.string.app_maintenance_alert_title_text);
    String message = getString(R.string.app_maintenance_alert_description_text);
    // The OK button runs noOp, so the dialog only closes and the flow state is unchanged.
    DialogHelper.createMaintenanceDialog(this, getDrawable(R.drawable.maintenance),
        title, message, getString(R.string.label_okbutton), RedeemVoucherActivity::noOp).show();
  }

  private static void noOp() {
    // nothing to do
  }

  @NonNull
  @Override
  protected DropshipVoucherPresenter getPresenter() {
    return presenter;
  }

  private void applyToolbarStyle() {
    setToolbarStyle(fromPdpScreen);
  }

  private void bindClickListeners() {
    binding.toolbar.setOnClickListenerLeftIcon(this::onBackClicked);
    binding.primaryButton.setOnClickListener(this::onSubmitClicked);
    // Built here because onResume registers it with the view tree and onPause removes it.
    keyboardListener = new KeyboardVisibilityListener(binding.getRoot(), binding.primaryButton);

  }

  private void onSubmitClicked(View view) {
    presenter.onSubmit();
  }

  private void onBackClicked(View view) {
    presenter.onCloseClicked();
  }

  /**
   * Coming from the product details page gives a blue bar with white text and icon; otherwise the
   * builder defaults apply with a white status bar.
   */
  private void setToolbarStyle(boolean fromPdpScreen) {
    if (fromPdpScreen) {
      applyStatusBarColor(R.color.midBlue);
      toolbarViewModel = ButtonViewModel.createBuilder()
          .setBackgroundColor(R.color.midBlue)
          .setTextColor(R.color.white)
          .setText(getString(R.string.redeemdropship_screentitle_label))
          .setLeftIcon(R.drawable.icon_arrow_left_white,
              getString(R.string.accessibility_back_button)).build();
      binding.toolbar.setViewModel(toolbarViewModel);
    } else {
      applyStatusBarColor(R.color.white);
      toolbarViewModel = ButtonViewModel.createBuilder()
          .setText(getString(R.string.redeemdropship_screentitle_label))
          .setLeftIcon(R.drawable.ic_arrow_left, getString(R.string.accessibility_back_button))
          .build();
      binding.toolbar.setViewModel(toolbarViewModel);
    }
  }

  /**
   * The extra name matches the one read in onCreate, which selects the toolbar style.
   */
  public static Intent createIntent(Context context, boolean fromPdpScreen) {
    Intent intent = new Intent(context, RedeemVoucherActivity.class);
    intent.putExtra("from_pdp_screen", fromPdpScreen);
    return intent;
  }
}
