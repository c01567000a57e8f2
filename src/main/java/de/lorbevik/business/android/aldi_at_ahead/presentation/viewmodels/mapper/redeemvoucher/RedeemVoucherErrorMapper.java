/*
 * Maps a VoucherStatus to a VoucherCode using only the status timestamp, so no other field of the
 * status reaches the result.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.redeemvoucher;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.redeemvoucher.VoucherStatus;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.redeemvoucher.VoucherCode;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper;

import javax.inject.Inject;

/**
 * This class maps the {@link VoucherStatus} to {@link VoucherCode}
 */
public class RedeemVoucherErrorMapper extends BaseMapper<VoucherStatus, VoucherCode> {

    @Inject
    public RedeemVoucherErrorMapper() {
    }

    @NonNull
    @Override
    public VoucherCode map(@NonNull VoucherStatus voucherStatus) {
       // The timestamp is the only argument given to the VoucherCode constructor.
       return new VoucherCode(voucherStatus.getTimestamp());
    }
}
