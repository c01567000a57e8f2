/*
 * Adapts the Bazaarvoice SDK to the app's reviews contract. retrieveReviews builds a request for
 * the product and page, adds the sort that matches the app's sort order, and defers the blocking
 * SDK call until subscription. A failure inside the deferred call, whether caught there or raised
 * later, becomes an empty response with a total of zero, so subscribers get a value instead of an
 * error.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource.bazaarvoice;

import androidx.annotation.NonNull;

import com.bazaarvoice.bvandroidsdk.BVConversationsClient;
import com.bazaarvoice.bvandroidsdk.ReviewOptions;
import com.bazaarvoice.bvandroidsdk.ReviewResponse;
import com.bazaarvoice.bvandroidsdk.ReviewsRequest;
import com.bazaarvoice.bvandroidsdk.SortOrder;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.ReviewsDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.rating.ReviewsResponse;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ReviewSortOrder;

import io.reactivex.Single;

import java.util.Collections;

import javax.inject.Inject;

import timber.log.Timber;

public class BazaarvoiceReviewsDataSource implements ReviewsDataSource {

    @NonNull
    private BVConversationsClient bvConversationsClient;

    @Inject
    public BazaarvoiceReviewsDataSource(@NonNull BVConversationsClient bvConversationsClient) {
        this.bvConversationsClient = bvConversationsClient;
    }

    @Override
    public Single<ReviewsResponse> retrieveReviews(@NonNull String productId,
                                              ReviewSortOrder sortOrder,
                                              int limit,
                                              int offset) {
        // The builder takes limit as page size and offset as start index; for example, limit 10
        // with offset 20 asks for the third page of ten.
        ReviewsRequest.Builder reviewsRequestBuilder = new ReviewsRequest.Builder(productId, limit, offset);
        // sortOrder must not be null, since switching on a null enum throws NullPointerException
        // before any Single exists; values not listed add no sort.
        switch (sortOrder) {
            case MOST_RECENT:
                reviewsRequestBuilder.addSort(ReviewOptions.Sort.SubmissionTime, SortOrder.DESC);
                break;
            case MOST_HELPFUL:
                reviewsRequestBuilder.addSort(ReviewOptions.Sort.Helpfulness, SortOrder.DESC);
                break;
            case DESCENDANT_RATING:
                reviewsRequestBuilder.addSort(ReviewOptions.Sort.Rating, SortOrder.DESC);
                break;
            case ASCENDANT_RATING:
                reviewsRequestBuilder.addSort(ReviewOptions.Sort.Rating, SortOrder.ASC);
                break;
            default:
                break;
        }

        // fromCallable runs nothing until subscribe, so the synchronous network call happens on
        // whatever scheduler the subscriber uses.
        return Single.fromCallable(() -> fetchReviews(reviewsRequestBuilder))
                .onErrorReturn(BazaarvoiceReviewsDataSource::fallbackReviews);
    }

    private ReviewsResponse fetchReviews(ReviewsRequest.Builder reviewsRequestBuilder) throws Exception {
        try {
            // loadDisplaySync blocks the calling thread until the SDK returns the page of results.
            ReviewResponse reviewResults = bvConversationsClient.prepareCall(reviewsRequestBuilder.build()).loadDisplaySync();
            return new ReviewsResponse(reviewResults.getResults(), reviewResults.getTotalResults());
        } catch (Exception e) {
            Timber.d(e);
        }
        // Reached only when the SDK call throws; the error has been logged at debug level and is
        // replaced by an empty list.
        return new ReviewsResponse(Collections.emptyList(), 0);
    }

    private static ReviewsResponse fallbackReviews(Throwable throwable) throws Exception {
        return new ReviewsResponse(Collections.emptyList(), 0);
    }
}
