package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher.main;

/**
 * HiltComponentActivity.inject casts the result of generatedComponent() to this to fill the activity's fields.
 */
public interface RedeemVoucherInjector {

  void injectActivity(RedeemVoucherActivity redeemVoucherActivity);
}
