package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher.main;

/**
 * The name under which the activity component lists the voucher screen's injection.
 */
public interface DropshipVoucherInjector extends RedeemVoucherInjector {
}
