package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher.confirmation;

/**
 * The name under which the fragment component lists the confirmation fragment's injection.
 */
public interface DropshipVoucherConfirmationInjector extends ConfirmationListener {
}
