/*
 * Declares one call that turns a non-null OnSaleProductsRequest into a Recipe.
 * RecommendationRepository.searchProducts has the same parameter and result types.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.repository;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.Recipe;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.OnSaleProductsRequest;

public interface OffersRepository {

  @NonNull
  io.reactivex.Single<Recipe> getOffers(@NonNull OnSaleProductsRequest searchParameter);

}
