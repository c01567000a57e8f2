package de.lorbevik.business.android.aldi_at_ahead.domain.repository;

import java.util.List;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.store.StoreModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.RetrieveStockCheckStoreListParameter;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.RetrieveStoreListParameter;

/**
 * Store lookups. getStores and searchStores take different parameter objects and both return
 * lists.
 */
public interface StoreRepository {
  io.reactivex.t<List<StoreModel>> getStores(RetrieveStoreListParameter retrieveStoresParameter);

  io.reactivex.t<List<StoreModel>> searchStores(RetrieveStockCheckStoreListParameter retrieveStockCheckStoreListParameter);

  io.reactivex.t<List<StoreModel>> getAllStores();

  io.reactivex.t<StoreModel> getStoreDetails(String id);

  /**
   * Stock details need both the owning store id and the product id.
   */
  io.reactivex.t<StoreModel> getStoreStockDetails(String ownerStoreId, String productId);
}
