/*
 * Redeems a voucher code through a use case. On failure, it turns the error into an ErrorDetail
 * for the caller and records a lock in preferences. The first error detail decides the lock: a
 * numeric hint gives its length in seconds, a detail of 7, 8 or 9 gives a fixed 86400 seconds, and
 * anything else clears the stored lock date. The interval and the formatted lock end time are
 * stored under two preference keys, which the getters read back and clearStoredErrors resets.
 * Voucher status is loaded through a second use case.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.redeemvoucher.VoucherStatus;
import de.lorbevik.business.android.aldi_at_ahead.data.utils.PreferenceStore;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.ServerException;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.ServerException.ErrorDetail;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.redeemvoucher.RedeemVoucher;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.ResetConfigurationUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.redeemvoucher.RedeemVoucherStorageUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.redeemvoucher.RedeemVoucherUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

public class RedeemVoucherInteractor extends AppSettingsInteractor {

    @NonNull
    private RedeemVoucherUseCase redeemVoucherUseCase;

    private PreferenceStore preferenceStorage;

    /**
     * Preference key for the formatted lock end time. It is a public non-final field, so changing
     * it moves where every read and write of the lock date goes.
     */
    public String lockDateError = "ERROR_LOCK_DATE";

    /**
     * Preference key for the lock length in seconds, stored as text.
     */
    public String subjectIntervalError = "ERROR_SUBJECT_INTERVAL";

    private RedeemVoucherStorageUseCase redeemVoucherStorageUseCase;

    /**
     * Lock length applied for lock codes: 86400 seconds, which is one day.
     */
    int intervalSeconds = 86400;

    @NonNull
    private ResetConfigurationUseCase configurationUseCase;

    @Inject
    RedeemVoucherInteractor(@NonNull SchedulerProvider schedulerProvider,
                            @NonNull io.reactivex.disposables.CompositeDisposable compositeDisposable,
                            @NonNull RedeemVoucherUseCase redeemVoucherUseCase, @NonNull PreferenceStore preferenceStorage,
                            RedeemVoucherStorageUseCase redeemVoucherStorageUseCase,
                            ResetConfigurationUseCase configurationUseCase
    ) {
        super(schedulerProvider, compositeDisposable);
        this.redeemVoucherUseCase = redeemVoucherUseCase;
        this.preferenceStorage = preferenceStorage;
        this.redeemVoucherStorageUseCase = redeemVoucherStorageUseCase;
        this.configurationUseCase = configurationUseCase;
    }

    /**
     * roundThat maps the RedeemVoucher result to T for onSuccess. Failures go through
     * handleRedeemError, so errorConsumer sees ErrorDetail values rather than Throwables.
     * onComplete is passed to the base helper as its finally action.
     */
    public <T> void redeemVoucher(@NonNull String voucher,
                                  @NonNull Consumer<T> onSuccess,
                                  @NonNull Consumer<ServerException.ErrorDetail> errorConsumer,
                                  @NonNull Function<RedeemVoucher, T> roundThat,
                                  @NonNull io.reactivex.functions.Action onComplete) {
        runSingleWithInputMappedFinally(redeemVoucherUseCase, voucher, onSuccess,
                error -> handleRedeemError(errorConsumer, error),
                roundThat, onComplete);
    }

    private void handleRedeemError(Consumer errorConsumer,
                                   Throwable error) throws Exception {
        // A ServerException with an empty error list leaves the preferences untouched. It and any
        // other failure get a generic detail with code 11.
        if (error instanceof ServerException) {
            List<ErrorDetail> errors = Stream.of(((ServerException) error)
                                                    .getErrors())
                    .toList();
            if (!errors.isEmpty()) {
                handleErrorList(errorConsumer, errors);
            } else {
                errorConsumer.accept(new ErrorDetail(11, "Generic", "", "", "", "",
                        "", ""));
            }
        } else {
            errorConsumer.accept(new ErrorDetail(11, "Generic", "", "", "", "",
                    "", ""));
        }
    }

    private void handleErrorList(@NonNull Consumer<ErrorDetail> errorConsumer,
                                 List<ErrorDetail> errors) throws Exception {
        // Only the first error is consulted. A hint is read as seconds added to the current time:
        // for a hint of "90", the interval key gets "90" and the lock date key gets the time 90
        // seconds from now. A hint that is not an integer makes parseInt throw before either key
        // is written.
        if (errors.get(0).getHint() != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.SECOND, Integer.parseInt(errors.get(0).getHint()));
            preferenceStorage.putString(subjectIntervalError, errors.get(0).getHint());
            // The fields are written as day.month.year hour:minute:second without zero padding, so
            // minute 5 appears as "5". Calendar.MONTH is zero-based, hence the plus one.
            preferenceStorage.putString(lockDateError, calendar.get(Calendar.DAY_OF_MONTH) + "." + (calendar.get(Calendar.MONTH) + 1) + "." + calendar.get(Calendar.YEAR) + " " +
                    calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE) + ":" + calendar.get(Calendar.SECOND));
        } else if (isLockCode(errors.get(0).getDetail())) {
            Calendar calendar = Calendar.getInstance();
            // With no hint, a detail of 7, 8 or 9 locks for intervalSeconds, and the interval key
            // records "86400".
            calendar.add(Calendar.SECOND, intervalSeconds);
            preferenceStorage.putString(subjectIntervalError, "" + intervalSeconds);
            preferenceStorage.putString(lockDateError, calendar.get(Calendar.DAY_OF_MONTH) + "." + (calendar.get(Calendar.MONTH) + 1) + "." + calendar.get(Calendar.YEAR) + " " +
                    calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE) + ":" + calendar.get(Calendar.SECOND));
        } else {
            // Only the lock date is cleared here; any previously stored interval stays as it was.
            preferenceStorage.putString(lockDateError, null);
        }
        // The first error is forwarded as it is when it has a detail. Otherwise the caller gets a
        // generic detail that keeps the original code, so code 4 with a null detail arrives as a
        // generic detail with code 4.
        if (errors.get(0).getDetail() != null) {
            errorConsumer.accept(errors.get(0));
        } else {
            errorConsumer.accept(new ErrorDetail(errors.get(0).getCode(), "Generic", "", "", "", "",
                    "", ""));
        }
    }

    /**
     * Null, or any text other than "7", "8" or "9", gives false; the empty cases fall through to
     * the shared return true.
     */
    private boolean isLockCode(String detail) {
        if (detail != null) {
            switch (detail) {
                case "7":

                case "8":

                case "9":
                    return true;
                default:
                    return false;
            }
        }
        return false;
    }

    /**
     * Use this function to clear the stored lock date and interval.
     */
    public void clearStoredErrors() {
        preferenceStorage.putString(lockDateError, null);
        preferenceStorage.putString(subjectIntervalError, null);
    }

    /**
     * Returns the stored interval text, or null when nothing is stored under the interval key.
     */
    public String getSubjectIntervalError() {
        return preferenceStorage.getString(subjectIntervalError, null);
    }

    /**
     * Returns the formatted lock end time, or null when none is stored.
     */
    public String getLockDateError() {
        return preferenceStorage.getString(lockDateError, null);
    }

    /**
     * Loads the VoucherStatus through redeemVoucherStorageUseCase with no input and maps it to T
     * for onSuccess.
     */
    public <T> void fetchVoucherDetails(@NonNull Consumer<T> onSuccess,
                                        @NonNull Consumer<Throwable> onError, @NonNull Function<VoucherStatus, T> mapper) {
        runSingleMapped(redeemVoucherStorageUseCase, onSuccess, onError, mapper);
    }
}
