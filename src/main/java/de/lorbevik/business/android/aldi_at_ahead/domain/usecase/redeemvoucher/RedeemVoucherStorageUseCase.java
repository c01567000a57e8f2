/*
 * Exposes the stored voucher codes as a use case with no parameter. execute hands back the voucher
 * code repository's Single of VoucherStatus unchanged, so its timing, caching and errors are
 * whatever that repository provides.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.redeemvoucher;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.redeemvoucher.VoucherStatus;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.VoucherCodeRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.SingleUseCase;

import io.reactivex.Single;

import javax.inject.Inject;

public class RedeemVoucherStorageUseCase implements SingleUseCase<VoucherStatus> {

    /**
     * Set once through the injected constructor and read on every execute call.
     */
    @androidx.annotation.NonNull
    private VoucherCodeRepository voucherCodeRepository;

    @Inject
    public RedeemVoucherStorageUseCase(@NonNull VoucherCodeRepository voucherCodeRepository) {
        this.voucherCodeRepository = voucherCodeRepository;
    }

    @NonNull
    @Override
    public Single<VoucherStatus> execute() {
        return voucherCodeRepository.getVoucherCodes();
    }
}
