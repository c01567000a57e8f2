/*
 * Builds a new ReviewRepositoryImpl from the five given collaborators on each call, giving code
 * outside this package access to that class's package-private constructor. The arguments keep the
 * order the constructor declares, and none is checked here.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import com.bazaarvoice.bvandroidsdk.BVConversationsClient;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.BVDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.ReviewsDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.review.ReviewRatingDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.configuration.ConfigurationRepository;


public final class ReviewRepositoryFactory {
  public static ReviewRepositoryImpl create(
      ReviewsDataSource reviewDataSource,
      ReviewRatingDataMapper reviewRatingDataMapper,
      BVConversationsClient conversationsClient,
      BVDataSource bvDataSource,
      ConfigurationRepository configurationRepository) {
    return new ReviewRepositoryImpl(
        reviewDataSource, reviewRatingDataMapper, conversationsClient, bvDataSource, configurationRepository);
  }
}
