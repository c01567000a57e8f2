/*
 * Redeems a voucher by asking RedeemVoucherDataSource for the PIN status, mapping the answer to a
 * RedeemVoucher and then triggering a refresh. The request combines a value from the cart's local
 * data source, the voucher code and a PinStatusRequest. That request is built from the current
 * user id, the injected IP address and an anonymous flag.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.AuthCredentialsDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.RedeemVoucherDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.local.CartLocalDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.redeemvoucher.RedeemVoucherDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.redeemvoucher.RedeemVoucher;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.RedeemVoucherRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.PinStatusRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.refresh.RefreshManager;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Named;

public class RedeemVoucherRepositoryImpl implements RedeemVoucherRepository {
  @NonNull private RedeemVoucherDataSource redeemVoucherDataSource;
  @NonNull private CartLocalDataSource localDataSource;
  @NonNull private AuthCredentialsDataSource dataSource;
  @NonNull private RefreshManager refreshUseCase;
  @NonNull private RedeemVoucherDataMapper redeemVoucherMapper;
  /**
   * Injected under the name ipAddress and sent in every PinStatusRequest.
   */
  String ipAddress;

  @Inject
  public RedeemVoucherRepositoryImpl(
      @NonNull RedeemVoucherDataSource redeemVoucherDataSource,
      @NonNull CartLocalDataSource localDataSource,
      @NonNull AuthCredentialsDataSource dataSource,
      @NonNull RefreshManager refreshUseCase,
      @NonNull RedeemVoucherDataMapper redeemVoucherMapper,
      @Named("ipAddress") @NonNull String ipAddress) {
    this.redeemVoucherDataSource = redeemVoucherDataSource;
    this.localDataSource = localDataSource;
    this.dataSource = dataSource;
    this.refreshUseCase = refreshUseCase;
    this.redeemVoucherMapper = redeemVoucherMapper;
    this.ipAddress = ipAddress;
  }

  /**
   * Falls back to the literal user name anonymous when no credentials are stored. A stored user id
   * equal to that literal is treated the same way by isAnonymous.
   */
  private String currentUsername() {
    return dataSource.getAuthCredentials() != null ? dataSource.getAuthCredentials().getUserId()
        : "anonymous";
  }

  private static boolean isAnonymous(final String username) {
    return "anonymous".equals(username);
  }

  @Override
  public Single<RedeemVoucher> redeemVoucher(@NonNull String voucherCode, @NonNull String voucherId) {
    // defer postpones reading the credentials and the cart value until subscription, so each
    // subscription uses the state current at that time rather than at the call.
    return Single.defer(() -> fetchPinStatus(voucherCode));
  }

  private io.reactivex.SingleSource fetchPinStatus(String voucherCode) throws Exception {
    final String currentUser = currentUsername();
    return redeemVoucherDataSource
        .getPinStatus(localDataSource.getValue(), voucherCode,
            new PinStatusRequest(currentUsername(), ipAddress, isAnonymous(currentUser)))
        .map(redeemVoucherMapper::map)
        .doOnSuccess(this::onPinStatusFetched);
  }

  /**
   * Runs only after a successful mapping, and the voucher itself is not used. An exception from
   * refresh turns the result into an error.
   */
  private void onPinStatusFetched(
      RedeemVoucher redeemVoucher) throws Exception {
    refreshUseCase.refresh();
  }

}
