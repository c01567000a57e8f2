/*
 * Builds a DropshipVoucherPresenter with a direct constructor call, passing the same five
 * dependencies that injection would supply. Each call returns a new instance.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher.main;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.RedeemVoucherInteractor;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.redeemvoucher.RedeemVoucherMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.redeemvoucher.RedeemVoucherErrorMapper;

import javax.inject.Provider;

public final class DropshipVoucherPresenterFactory {
  /**
   * Arguments go through unchanged, in constructor order.
   */
  public static DropshipVoucherPresenter create(DropshipVoucherView view, RedeemVoucherInteractor interactor, VoucherStorage voucherStorage, RedeemVoucherMapper mapper, RedeemVoucherErrorMapper errorMapper) {
    return new DropshipVoucherPresenter(view, interactor, voucherStorage, mapper, errorMapper);
  }
}
