/*
 * Forwards a review auth token and its request settings to the review repository. Each field of
 * the request config is unpacked and passed to loadReviews, whose Single of FormSubmission is
 * returned unchanged, errors included.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.reviews;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.bv.FormSubmission;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.ReviewRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.BazaarvoiceRequestConfig;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.ParamSingleUseCase;

import io.reactivex.Single;

import javax.inject.Inject;

public class SubmitBvAuthTokenUseCase implements ParamSingleUseCase<BazaarvoiceRequestConfig, FormSubmission> {

    @androidx.annotation.NonNull
    private ReviewRepository reviewRepository;

    @Inject
    public SubmitBvAuthTokenUseCase(@androidx.annotation.NonNull ReviewRepository reviewRepository) {
        this.reviewRepository = reviewRepository;
    }

    @androidx.annotation.NonNull
    @Override
    public Single<FormSubmission> executeWith(@androidx.annotation.NonNull BazaarvoiceRequestConfig param) {
        // Arguments are positional, so their order must match the loadReviews parameter list. Two
        // values of the same type could be swapped and still compile.
        return reviewRepository.loadReviews(param.getBvAuthToken(),
                param.getApiVersion(),
                param.getPassKey(),
                param.getAppVersion(),
                param.getBuildNo(),
                param.getSdkVersion(),
                param.getApplicationId());
    }
}
