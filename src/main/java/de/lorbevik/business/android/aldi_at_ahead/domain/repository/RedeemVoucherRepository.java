/*
 * Declares one redeem call. It takes a non-null bonNumber and voucher id as strings and returns
 * the resulting RedeemVoucher once.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.repository;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.redeemvoucher.RedeemVoucher;

public interface RedeemVoucherRepository {
    io.reactivex.Single<RedeemVoucher> redeemVoucher(@NonNull String bonNumber, @NonNull String voucherId);
}
