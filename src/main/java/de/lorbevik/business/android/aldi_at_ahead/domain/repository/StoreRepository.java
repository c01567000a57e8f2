/*
 * Declares the store lookups. Lists come back filtered by a parameter object or unfiltered, and
 * single stores are read by id.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.repository;

import java.util.List;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.store.StoreModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.RetrieveStockCheckStoreListParameter;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.RetrieveStoreListParameter;

public interface StoreRepository {
  io.reactivex.Single<List<StoreModel>> getStores(RetrieveStoreListParameter retrieveStoresParameter);

  io.reactivex.Single<List<StoreModel>> searchStores(RetrieveStockCheckStoreListParameter retrieveStockCheckStoreListParameter);

  io.reactivex.Single<List<StoreModel>> getAllStores();

  io.reactivex.Single<StoreModel> getStoreDetails(String id);

  /**
   * Takes an owner store id and a product id together and returns one StoreModel for that pair.
   */
  io.reactivex.Single<StoreModel> getStoreStockDetails(String ownerStoreId, String productId);
}
