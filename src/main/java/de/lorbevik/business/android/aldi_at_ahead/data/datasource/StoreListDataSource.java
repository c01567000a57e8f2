/*
 * Retrofit interface that lists stores near a coordinate; each argument becomes a query parameter
 * on the relative path store, which is resolved against the base URL.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.StoreListResponseEntity;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface StoreListDataSource {

    /**
     * Retrofit leaves a null productCode or radius out of the query string, and the radius is sent
     * as text.
     */
    @GET("store")
    Single<StoreListResponseEntity> retrieveStoreList(@Query("latitude") double latitude,
                                                 @Query("longitude") double longitude,
                                                 @Query("productCode") String productCode,
                                                 @Query("radius") String radiusInKm);
}
