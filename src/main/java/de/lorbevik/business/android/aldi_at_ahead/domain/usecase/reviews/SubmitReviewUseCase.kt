package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.reviews

import de.lorbevik.business.android.aldi_at_ahead.domain.repository.ReviewRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ReviewSubmissionRequest2
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.ParamCompletableUseCase
import io.reactivex.Completable
import javax.inject.Inject

class SubmitReviewUseCase @Inject constructor(

    private val repository: ReviewRepository

) : ParamCompletableUseCase<ReviewSubmissionRequest2> {

    /**
     * Maps each request field onto the repository's named arguments; text becomes reviewText and
     * username becomes displayName. The trailing !! throws NullPointerException if the repository
     * returns null.
     */
    override fun executeWith(parameter: ReviewSubmissionRequest2): Completable =
        repository.submitReview(
            productId = parameter.id,
            rating = parameter.rating,
            title = parameter.title,
            reviewText = parameter.text,
            age = parameter.age,
            gender = parameter.gender,
            displayName = parameter.username,
            email = parameter.email,
            reviewSubmissionResponseConversationsSubmissionCallback = parameter.reviewSubmissionResponseConversationsSubmissionCallback,
            bvHostedAuthenticationProvider = parameter.bvHostedAuthenticationProvider,
            callbackUrl = parameter.callbackUrl
        )!!
}
