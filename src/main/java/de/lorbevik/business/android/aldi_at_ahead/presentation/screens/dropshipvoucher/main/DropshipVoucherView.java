/*
 * Screen callbacks the presenter calls: errors by PinErrorType, the input-error flag, loading, the
 * redeemed voucher, service unavailable and closing.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher.main;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;
import de.lorbevik.business.android.aldi_at_ahead.utils.PinErrorType;

public interface DropshipVoucherView extends BaseView {

    void showError(PinErrorType errorType);

    /**
     * The presenter calls this only with false, in onViewReady.
     */
    void setLoading2(boolean isLoading);

    void showInvalidVoucher();

    void showEmptyCode();

    void close();

    void showCodeLengthError();

    void showRedeemed(@NonNull String voucherCode, @NonNull String title, @NonNull String description);

    void setInputError(boolean hasError);

    void showServiceUnavailable();

}
