/*
 * Retrofit interface fetching stores for one product: the product id is put into the URL path and
 * the coordinates go as query parameters, giving the same store list entity as the plain store
 * search.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.StoreListResponseEntity;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface StoreListStockCheckDataSource {

    @GET("product/{productId}")
    Single<StoreListResponseEntity> retrieveStoreList(@Path("productId") String productId,
                                                 @Query("latitude") double latitude,
                                                 @Query("longitude") double longitude);

}
