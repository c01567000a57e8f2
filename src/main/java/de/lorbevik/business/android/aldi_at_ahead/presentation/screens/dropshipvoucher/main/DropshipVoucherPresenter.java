/*
 * Runs a voucher entry screen: it checks the typed code, asks the interactor to redeem it, and
 * routes each outcome to a view method, saving amount, result code and status through
 * VoucherStorage. onViewReady comes first. It saves the status, hides loading, reads the
 * interactor's lock date into inputValid and storedPin, and starts fetching voucher details.
 * setVoucherCode must be called before onSubmit, which redeems only while attemptCount is zero.
 * Once a redeem succeeds, the next submit closes the screen. Every view call goes through
 * ifViewAttached rather than calling the view directly.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher.main;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.RedeemVoucherInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.ServerException.ErrorDetail;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.redeemvoucher.VoucherCode;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.redeemvoucher.RedeemVoucherMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.redeemvoucher.RedeemVoucherErrorMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.redeemvoucher.RedeemVoucherInfo;
import de.lorbevik.business.android.aldi_at_ahead.utils.TimeAndAssetUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.PinErrorType;

import javax.inject.Inject;

public class DropshipVoucherPresenter extends BasePresenter<DropshipVoucherView, RedeemVoucherInteractor> {

    @NonNull
    private RedeemVoucherMapper mapper;

    @NonNull
    private VoucherStorage voucherStorage;

    /**
     * Raised only in onRedeemSuccess, so any value above zero makes onSubmit close the screen
     * instead of redeeming again.
     */
    private int attemptCount = 0;
    /**
     * Starts empty, so onSubmit shows the empty-code message if setVoucherCode was never called.
     */
    private String voucherCode = "";
    /**
     * Set to retryMessage in handleRedeemError for detail codes 7 to 10.
     */
    String errorMessage;
    private final String retryMessage = "Please try again in a couple of minutes";

    private RedeemVoucherErrorMapper errorMapper;

    /**
     * Filled in onViewReady from getLockDateError; while it is null, onCodeVerified returns early
     * and isSameCode returns false.
     */
    String storedPin;
    protected boolean inputValid = false;

    /**
     * 86400 is 24 × 60 × 60; a retry interval at or above it shows the hours message, a smaller
     * one the minutes message.
     */
    int thresholdSeconds = 86400; // One day
    /**
     * Checked only for detail strings that no case in handleRedeemError matches.
     */
    final int serviceUnavailableCode = 503;

    @Inject
    protected DropshipVoucherPresenter(
            @NonNull final DropshipVoucherView view,
            @NonNull final RedeemVoucherInteractor interactor,
            @NonNull final VoucherStorage voucherStorage,
            @NonNull RedeemVoucherMapper mapper,
            RedeemVoucherErrorMapper errorMapper
    ) {
        super(view, interactor);
        this.mapper = mapper;
        this.voucherStorage = voucherStorage;
        this.errorMapper = errorMapper;
    }

    /**
     * With no lock date it returns false and leaves the view alone. With a future date it clears
     * the input error and returns true. With a past date it flags the input error, clears stored
     * errors and returns false.
     */
    private boolean validateStoredCode() {
        String errorInterval = interactor.getLockDateError();
        if (errorInterval != null) {
            if (TimeAndAssetUtils.isFutureDate(errorInterval)) {
                ifViewAttached(DropshipVoucherPresenter::clearInputError);
                return true;
            } else {
                ifViewAttached(DropshipVoucherPresenter::showInputError);
                interactor.clearStoredErrors();
            }
        }
        return false;
    }

    private void showRetryDelay(String errorInterval) {
        // The interval must be a plain integer string, or Integer.parseInt throws
        // NumberFormatException; for example "90000" gives hours and "600" gives minutes.
        int retryInterval = Integer.parseInt(errorInterval);
        if (retryInterval >= thresholdSeconds) {
            ifViewAttached(DropshipVoucherPresenter::showRetryHours);
        } else {
            ifViewAttached(DropshipVoucherPresenter::showRetryMinutes);
        }
    }

    /**
     * Returns false if either value is null. When both are present it returns true and shows any
     * stored retry delay if isAfterOneHourFrom holds; otherwise it clears stored errors and
     * returns false.
     */
    private boolean isSameCode(String pin) {
        if (pin != null && storedPin != null) {
            if (TimeAndAssetUtils.isAfterOneHourFrom(pin, storedPin)) {
                String errorInterval = interactor.getSubjectIntervalError();
                if (errorInterval != null) showRetryDelay(errorInterval);
                return true;
            } else {
                interactor.clearStoredErrors();
            }
        }
        return false;
    }

    private static void showVoucher(RedeemVoucherInfo voucher, DropshipVoucherView view) {
        view.showRedeemed(
                voucher.getCode(),
                voucher.getTitle(),
                voucher.getDescription()
        );
    }

    private void onRedeemSuccess(RedeemVoucherInfo redeemed) throws Exception {
        // Counted before saving, so a later onSubmit closes even if the steps below throw.
        attemptCount++;
        // Keeps only digits, dots and commas, so "Worth 25,00 EUR" is saved as "25,00".
        String voucherAmount = redeemed.getDescription().replaceAll("[^0123456789.,]","");
        voucherStorage.saveAmount(voucherAmount);
        ifViewAttached(view -> showVoucher(redeemed, view));
    }

    private void onRedeemFailure(Throwable error) {
        ifViewAttached(DropshipVoucherPresenter::showGenericError);
    }

    /**
     * Maps the server's detail string to a view message; a null detail or errorDetail does nothing
     * and saves no result code.
     */
    private void handleRedeemError(ErrorDetail errorDetail) {
        if (errorDetail != null && errorDetail.getDetail() != null) {
            switch (errorDetail.getDetail()) {
                case "1":
                case "2":
                case "3":
                case "4":
                case "12":
                    ifViewAttached(DropshipVoucherView::showCodeLengthError);
                    break;
                case "5":
                    ifViewAttached(DropshipVoucherPresenter::showServerError);
                    break;
                case "6":
                    ifViewAttached(DropshipVoucherView::showInvalidVoucher);
                    break;
                case "7":
                case "8":
                case "9":
                case "10":
                    // Codes 7 to 10 clear the input error and show a retry delay only when the
                    // interactor holds an interval.
                    String errorInterval = interactor.getSubjectIntervalError();
                    errorMessage = retryMessage;
                    ifViewAttached(DropshipVoucherPresenter::resetInputError);
                    if (errorInterval != null) showRetryDelay(errorInterval);
                    break;
                case "11":
                    ifViewAttached(DropshipVoucherPresenter::showPinBurnt);
                    break;
                case "13":
                    ifViewAttached(DropshipVoucherPresenter::showRedeemPeriodExpired);
                    break;

                default:
                    // An unmatched detail such as "99" shows service unavailable when the code is
                    // 503, otherwise the technical error.
                    if (errorDetail.getCode() == serviceUnavailableCode) {
                        ifViewAttached(DropshipVoucherPresenter::showUnavailable);
                    } else {
                        ifViewAttached(DropshipVoucherPresenter::showGenericError);
                    }
                    break;
            }
            // The title is saved after every matched or default case, once the view has been
            // updated.
            voucherStorage.saveResultCode(errorDetail.getTitle());
        }
    }

    private void onRedeemFinished() throws Exception {
        ifViewAttached(BaseView::hideOverlay);
    }

    private static void clearInputError(DropshipVoucherView view) {
        view.setInputError(false);
    }

    private static void showInputError(DropshipVoucherView view) {
        view.setInputError(true);
    }

    private static void showRetryHours(DropshipVoucherView view) {
        view.showError(PinErrorType.TRY_AGAIN_HRS);
    }

    private static void showRetryMinutes(DropshipVoucherView view) {
        view.showError(PinErrorType.TRY_AGAIN_MINS);
    }

    /**
     * The input is flagged as wrong whenever isSameCode returns false.
     */
    private void showCodeVerification(VoucherCode voucher, DropshipVoucherView view) {
        boolean isSamePin = isSameCode(voucher.getCode());
        view.setInputError(!isSamePin);
    }

    private static void hideLoading(DropshipVoucherView view) {
        view.setLoading2(false);
    }

    private static void showGenericError(DropshipVoucherView view) {
        view.showError(PinErrorType.TECHNICAL_ERROR);
    }

    private static void showServerError(DropshipVoucherView view) {
        view.showError(PinErrorType.TECHNICAL_ERROR);
    }

    private static void resetInputError(DropshipVoucherView view) {
        view.setInputError(false);
    }

    private static void showPinBurnt(DropshipVoucherView view) {
        view.showError(PinErrorType.PIN_ALREADY_BURNT);
    }

    private static void showRedeemPeriodExpired(DropshipVoucherView view) {
        view.showError(PinErrorType.PIN_REDEEM_PERIOD_EXPIRED);
    }

    private static void showUnavailable(DropshipVoucherView view) {
        view.showServiceUnavailable();
    }

    private <T> void onCodeVerified(VoucherCode t) {
        // Skipped while onViewReady has found no stored lock date.
        if (storedPin == null) return;
        ifViewAttached(view -> showCodeVerification(t, view));
    }

    private void redeemVoucher() {
        // The overlay is shown before the call, and onRedeemFinished hides it again.
        ifViewAttached(BaseView::showOverlay);
        // The success, error, mapping and finish callbacks are passed in that order; mapper::map
        // turns the interactor's result into the RedeemVoucherInfo that onRedeemSuccess gets.
        interactor.redeemVoucher(voucherCode,
                this::onRedeemSuccess,
                this::handleRedeemError,
                mapper::map,
                this::onRedeemFinished
        );
    }

    public void onSubmit() {
        if (attemptCount == 0) {
            if (TextFormatUtils.isNullOrEmpty(voucherCode)) {
                ifViewAttached(DropshipVoucherView::showEmptyCode);
            } else if (voucherCode.length() < 16) {
                ifViewAttached(DropshipVoucherView::showCodeLengthError);
            } else {
                redeemVoucher();
            }
        } else {
            ifViewAttached(DropshipVoucherView::close);
        }
    }

    public void onViewReady() {
        voucherStorage.saveStatus(getCrmPK(), isEnabled());
        ifViewAttached(DropshipVoucherPresenter::hideLoading);
        inputValid = validateStoredCode();
        // Must be set before fetchVoucherDetails, since onCodeVerified reads it.
        storedPin = interactor.getLockDateError();
        interactor.fetchVoucherDetails(this::onCodeVerified, this::onRedeemFailure, errorMapper::map);
    }

    public void onCloseClicked() {
        ifViewAttached(DropshipVoucherView::close);
    }

    /**
     * Only stores the code; it is first checked in onSubmit.
     */
    public void setVoucherCode(@NonNull String voucherCode) {
        this.voucherCode = voucherCode;
    }
}
