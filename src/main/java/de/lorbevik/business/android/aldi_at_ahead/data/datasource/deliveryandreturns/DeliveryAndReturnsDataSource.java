/*
 * Source of DeliveryAndReturns data, shaped as a Retrofit service: getDeliveryAndReturns maps to
 * GET deliveryandreturns with modifiedDate as a query parameter, which Retrofit omits when it is
 * null.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource.deliveryandreturns;

import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.deliveryandreturns.DeliveryAndReturns;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface DeliveryAndReturnsDataSource {

    @GET("deliveryandreturns")
    Single<DeliveryAndReturns> getDeliveryAndReturns(@Query("modifiedDate") @Nullable Long modifiedDate);

    void cacheDeliveryAndReturns(DeliveryAndReturns deliveryAndReturns);
}
