/*
 * Declares one call that maps an OnSaleProductsRequest to a CatalogProductModel, the same model
 * type that AemRepository.getAemPage returns.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.repository;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.CatalogProductModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.OnSaleProductsRequest;

public interface ProductRepository {
  io.reactivex.Single<CatalogProductModel> getProducts(OnSaleProductsRequest productsRequest);
}
