/*
 * Declares one read of the voucher codes that takes no parameters and returns a VoucherStatus
 * entity from the data layer once.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.repository;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.redeemvoucher.VoucherStatus;

public interface VoucherCodeRepository {
  io.reactivex.Single<VoucherStatus> getVoucherCodes();
}
