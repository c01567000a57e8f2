/*
 * Handles product reviews in three ways. It reads a page of ratings through ReviewsDataSource and
 * maps it to ReviewListModel. It submits a new review through the Bazaarvoice conversations
 * client. It gets a FormSubmission for user authentication from BVDataSource. The submission path
 * builds the whole request at call time but sends it only when the returned Completable is
 * subscribed, and its answer arrives through the caller's callback rather than through the
 * Completable.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import androidx.annotation.NonNull;

import com.bazaarvoice.bvandroidsdk.Action;
import com.bazaarvoice.bvandroidsdk.BVConversationsClient;
import com.bazaarvoice.bvandroidsdk.BVHostedAuthenticationProvider;
import com.bazaarvoice.bvandroidsdk.ConversationsSubmissionCallback;
import com.bazaarvoice.bvandroidsdk.ReviewSubmissionRequest;
import com.bazaarvoice.bvandroidsdk.ReviewSubmissionResponse;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.BVDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.ReviewsDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.bv.FormSubmission;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.review.ReviewRatingDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.rating.ReviewListModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.ReviewRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.configuration.ConfigurationRepository;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ReviewSortOrder;

import io.reactivex.Completable;
import io.reactivex.Single;

import javax.inject.Inject;

public class ReviewRepositoryImpl implements ReviewRepository {
  @NonNull
  private ReviewsDataSource reviewDataSource;
  @NonNull
  private ReviewRatingDataMapper reviewMapper;
  @NonNull
  private BVConversationsClient conversationsClient;

  @Inject
  ReviewRepositoryImpl(@NonNull ReviewsDataSource reviewDataSource
      , @NonNull ReviewRatingDataMapper reviewMapper
      , @NonNull BVConversationsClient conversationsClient
      , @NonNull BVDataSource bvDataSource
      , @NonNull ConfigurationRepository configurationRepository
  ) {
    this.reviewDataSource = reviewDataSource;
    this.reviewMapper = reviewMapper;
    this.conversationsClient = conversationsClient;
    this.bvDataSource = bvDataSource;

  }

  @NonNull
  @Override
  public Single<ReviewListModel> getRatings(String productId, ReviewSortOrder sortOrder,
      int pageNumber, int pageSize) {
    // pageNumber counts from zero: with size 20, page 0 gives offset 0 and page 2 gives offset 40.
    int offset = pageNumber * pageSize;
    return reviewDataSource.retrieveReviews(productId, sortOrder, pageSize, offset)
        .map(reviewMapper::map);
  }

  @Override
  public Completable submitReview(String productId, int rating, String title,
      String text, String age, String gender, String nickname, String userEmail, ConversationsSubmissionCallback<ReviewSubmissionResponse> callback, BVHostedAuthenticationProvider authenticationProvider, String authString) {
    // When the given provider has no UAS, a new provider is built from the user's email and
    // authString and used instead. The provider argument itself must not be null, since getUas is
    // called on it.
    if (authenticationProvider.getUas() == null) {
      authenticationProvider = new BVHostedAuthenticationProvider(userEmail, authString);
    }
    ReviewSubmissionRequest request = new ReviewSubmissionRequest.Builder(Action.Submit, productId)
        .authenticationProvider(authenticationProvider)
        .reviewText(text)
        .title(title)
        .rating(rating)
        .addContextDataValueString("Age", age)
        .addContextDataValueString("Geschlecht",gender)
        .userNickname(nickname)
        .agreedToTermsAndConditions(true)
        .sendEmailAlertWhenPublished(true)
        .userEmail(userEmail)
        .build();
    //Submit the request asynchronously and register a callback to receive a response object.

    return Completable.fromAction(() -> submitReview(request, callback));
  }

  /**
   * Loading is asynchronous, so the Completable's completion only says the call was started; the
   * outcome of the submission reaches the callback.
   */
  private void submitReview(ReviewSubmissionRequest request, ConversationsSubmissionCallback<ReviewSubmissionResponse> callback) throws Exception {
    conversationsClient.prepareCall(request).loadAsync(callback);
  }

  /**
   * Set in the constructor; used only by loadReviews.
   */
  BVDataSource bvDataSource;
  @Override
  public Single<FormSubmission> loadReviews(final String projectId,
      final String clientResponseString,
      final String formId,
      final String username,
      String birthdate, String geschlecht, String nickname
      ) {
    // The arguments are reordered for the data source as clientResponseString, formId, projectId,
    // nickname, username, birthdate, geschlecht, which differs from this method's parameter order.
    return  bvDataSource.createUserAuthenticateString(clientResponseString,
        formId,
        projectId,
        nickname, username,birthdate,geschlecht);
  }
}
