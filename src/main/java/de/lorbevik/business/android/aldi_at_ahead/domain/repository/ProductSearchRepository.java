/*
 * Declares searchProducts with the same request and result types as ProductRepository.getProducts,
 * so one request object can be passed to either.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.repository;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.CatalogProductModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.OnSaleProductsRequest;

public interface ProductSearchRepository {
  io.reactivex.Single<CatalogProductModel> searchProducts(OnSaleProductsRequest productsRequest);
}
