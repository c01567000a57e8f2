/*
 * Declares the review calls: a paged ratings read, a form load built from request strings, and a
 * submission. The submission returns a Completable and also takes a callback typed on
 * ReviewSubmissionResponse.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.repository;

import com.bazaarvoice.bvandroidsdk.BVHostedAuthenticationProvider;
import com.bazaarvoice.bvandroidsdk.ConversationsSubmissionCallback;
import com.bazaarvoice.bvandroidsdk.ReviewSubmissionResponse;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.bv.FormSubmission;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.rating.ReviewListModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ReviewSortOrder;

public interface ReviewRepository {
  /**
   * offset and reviewCount select which slice of ratings to return, and ReviewSortOrder sets their
   * order.
   */
  io.reactivex.Single<ReviewListModel> getRatings(
      String productId, ReviewSortOrder sort, int offset, int reviewCount);

  /**
   * Every part of the form request, including sort and includes, is passed as a plain string, and
   * the result is a FormSubmission.
   */
  io.reactivex.Single<FormSubmission> loadReviews(
      String formRes,
      String clientId,
      String apiVersion,
      String formFactor,
      String productId,
      String sort,
      String includes);

  /**
   * The rating is a plain int, and the type sets no range on it. The hosted authentication
   * provider and fingerprintedUserId are passed along with the review fields and the callback.
   */
  io.reactivex.Completable submitReview(
      final String productId,
      final int rating,
      final String reviewTitle,
      final String review,
      final String nickname,
      final String email,
      final String location,
      final String externalId,
      final ConversationsSubmissionCallback<ReviewSubmissionResponse> callback,
      BVHostedAuthenticationProvider hostedAuthenticationProvider,
      String fingerprintedUserId);
}
