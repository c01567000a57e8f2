/*
 * Answers getVoucherCodes with the Single from GoLiveDataSource.getServerTimeStamp, returned as is
 * without mapping, so the emitted VoucherStatus comes straight from that data source.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.GoLiveDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.redeemvoucher.VoucherStatus;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.VoucherCodeRepository;

import io.reactivex.Single;

import javax.inject.Inject;

public class GoLiveRepositoryImpl implements VoucherCodeRepository {
  @NonNull
  private GoLiveDataSource goLiveDataSource;

  @Inject
  public GoLiveRepositoryImpl(GoLiveDataSource goLiveDataSource){
    this.goLiveDataSource = goLiveDataSource;
  }

  @Override
  public Single<VoucherStatus> getVoucherCodes() {
    // Each call asks the data source anew; nothing is cached here.
    return goLiveDataSource.getServerTimeStamp();
  }
}
