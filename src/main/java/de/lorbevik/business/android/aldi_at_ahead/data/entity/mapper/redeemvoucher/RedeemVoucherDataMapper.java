/*
 * Converts a voucher redemption record into the domain RedeemVoucher, passing each nullable field
 * through ValueUtils.firstNonNull so that numeric fields fall back to 0 and text fields to an
 * empty string.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.redeemvoucher;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.AbstractMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.redeemvoucher.VoucherRedemption;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.redeemvoucher.RedeemVoucher;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import javax.inject.Inject;

public class RedeemVoucherDataMapper extends AbstractMapper<VoucherRedemption, RedeemVoucher> {

    @Inject
    public RedeemVoucherDataMapper() {
    }

    @NonNull
    @Override
    public RedeemVoucher mapItem(@NonNull VoucherRedemption voucherRedemption) {
        // The arguments are positional, so their order must match RedeemVoucher's constructor:
        // branch, store, status, status message, product id, pin, value, price, name, image,
        // formatted price, timestamp. The timestamp alone is passed as returned, with no fallback.
        return new RedeemVoucher(
                ValueUtils.firstNonNull(voucherRedemption.getBranch(), 0),
                ValueUtils.firstNonNull(voucherRedemption.getStore(), 0),
                ValueUtils.firstNonNull(voucherRedemption.getStatus(), 0),
                ValueUtils.firstNonNull(voucherRedemption.getStatusMessage(), ""),
                ValueUtils.firstNonNull(voucherRedemption.getProductId(), ""),
                ValueUtils.firstNonNull(voucherRedemption.getPin(), ""),
                ValueUtils.firstNonNull(voucherRedemption.getValue(), 0),
                ValueUtils.firstNonNull(voucherRedemption.getPrice(), 0),
                ValueUtils.firstNonNull(voucherRedemption.getName(), ""),
                ValueUtils.firstNonNull(voucherRedemption.getImage(), ""),
                ValueUtils.firstNonNull(voucherRedemption.getFormattedPrice(), ""),
                voucherRedemption.getTimestamp()
        );
    }
}
