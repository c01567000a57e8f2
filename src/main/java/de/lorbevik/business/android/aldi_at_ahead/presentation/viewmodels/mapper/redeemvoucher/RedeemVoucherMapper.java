/*
 * Copies a domain RedeemVoucher into the presentation RedeemVoucherInfo, passing four fields
 * straight through without conversion. The mapper holds no state, so one injected instance can
 * serve every call.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.redeemvoucher;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.redeemvoucher.RedeemVoucher;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.redeemvoucher.RedeemVoucherInfo;

import javax.inject.Inject;

/**
 * This class maps the {@link de.lorbevik.business.android.aldi_at_ahead.domain.model.redeemvoucher.RedeemVoucher} to {@link de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.redeemvoucher.RedeemVoucherInfo}.
 */
public class RedeemVoucherMapper extends BaseMapper<RedeemVoucher, RedeemVoucherInfo> {
    @NonNull
    @Override
    public RedeemVoucherInfo map(@NonNull RedeemVoucher redeemVoucher) {
        // The argument order must match the RedeemVoucherInfo constructor: image URL, code, expiry
        // date, barcode.
        return new RedeemVoucherInfo(redeemVoucher.getImageUrl(), redeemVoucher.getCode(), redeemVoucher.getExpiryDate(), redeemVoucher.getBarcode());
    }

    @Inject
    public RedeemVoucherMapper() {
    }
}
