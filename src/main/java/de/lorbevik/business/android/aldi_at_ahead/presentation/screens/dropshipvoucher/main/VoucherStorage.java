/*
 * Where the presenter saves the amount on success, the error title on failure, and the status when
 * the view is ready.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher.main;

public interface VoucherStorage {
    void saveResultCode(String code);

    void saveAmount(String amount);

    void saveStatus(String code, Boolean error);
}
