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
     * Passes the request fields in the repository's order: id, rating, title, text, age, gender,
     * username (the nickname), email, callback, authentication provider and callback url. The
     * trailing !! throws NullPointerException if the repository returns null.
     */
    override fun executeWith(parameter: ReviewSubmissionRequest2): Completable =
        repository.submitReview(
            parameter.id,
            parameter.rating,
            parameter.title,
            parameter.text,
            parameter.age,
            parameter.gender,
            parameter.username,
            parameter.email,
            parameter.reviewSubmissionResponseConversationsSubmissionCallback,
            parameter.bvHostedAuthenticationProvider,
            parameter.callbackUrl
        )!!
}
