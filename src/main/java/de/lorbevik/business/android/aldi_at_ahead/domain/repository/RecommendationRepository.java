/*
 * Declares searchProducts, which takes a non-null OnSaleProductsRequest and returns a Recipe.
 * OffersRepository.getOffers has the same types.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.repository;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.Recipe;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.OnSaleProductsRequest;

public interface RecommendationRepository {

  @NonNull
  io.reactivex.Single<Recipe> searchProducts(@NonNull OnSaleProductsRequest searchParameter);

}
