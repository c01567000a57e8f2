/*
 * Combines two Retrofit GETs, store details by id and stock details by product, with getStores and
 * saveStores. Those two have no HTTP annotation, so something other than a Retrofit proxy has to
 * serve them.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.StoreDetailStockInfoEntity;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.StoreEntity;

import io.reactivex.Single;

import java.util.Collection;
import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface StoreDetailsDataSource {
    Single<Collection<StoreEntity>> getStores();

    void saveStores(List<StoreEntity> storeEntities);

    @GET("store/{storeId}")
    Single<StoreEntity> getStoreDetails(@Path("storeId") String id);

    /**
     * All store ids travel together as one storesList query string.
     */
    @GET("product/{productId}")
    Single<StoreDetailStockInfoEntity> getStoreStockDetails(@Path("productId") String productId,
                                                            @Query("storesList") String stores);
}
