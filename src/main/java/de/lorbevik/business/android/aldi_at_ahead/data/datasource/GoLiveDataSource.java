/*
 * Single GET on the relative servertime path whose reply is parsed as VoucherStatus.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.redeemvoucher.VoucherStatus;

import io.reactivex.Single;

import retrofit2.http.GET;

public interface GoLiveDataSource {

    @GET("servertime")
    Single<VoucherStatus> getServerTimeStamp();
}
