/*
 * Gathers the operations of the product review flow: loading app configuration, reading and
 * storing the review-service tokens, submitting the auth token and posting a review. All but one
 * pass an injected use case and the caller's callbacks to helpers inherited from
 * AppSettingsInteractor, so results arrive through onSuccess and onError. updateBvUasToken instead
 * writes the stored token synchronously.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors

import de.lorbevik.business.android.aldi_at_ahead.data.entity.bv.FormSubmission
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.AppConfigurationModel
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.BazaarvoiceRequestConfig
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ReviewSubmissionRequest2
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.GetConfigStringUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.GetConfigValueUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.LoadConfigurationUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.SetConfigStringUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.reviews.SubmitBvAuthTokenUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.reviews.SubmitReviewUseCase
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber
import javax.inject.Inject

class ProductReviewInteractor @Inject constructor(
    schedulerProvider: SchedulerProvider,
    disposables: CompositeDisposable,
    private val submitProductReviewUseCase: SubmitReviewUseCase,
    private val retrieveBvTokenUseCase: GetConfigStringUseCase,
    private val submitBvAuthTokenUseCase: SubmitBvAuthTokenUseCase,
    private val updateBvUasTokenUseCase: SetConfigStringUseCase,
    private val retrieveBvUasTokenUseCase: GetConfigValueUseCase,
    private val retrieveAppConfigurationUseCase: LoadConfigurationUseCase
) : AppSettingsInteractor(schedulerProvider, disposables) {

    /**
     * data is the single input handed to the configuration loader.
     */
    fun fetchAppConfiguration(
        data: String,
        onSuccess: Consumer<AppConfigurationModel>,
        onError: Consumer<Throwable>
    ) = runSingleWithInput(retrieveAppConfigurationUseCase, data, onSuccess, onError)

    fun retrieveBvToken(
        onSuccess: Consumer<String>,
        onError: Consumer<Throwable>
    ) = runSingle(retrieveBvTokenUseCase, onSuccess, onError)

    fun retrieveBvUasToken(
        onSuccess: Consumer<String>,
        onError: Consumer<Throwable>
    ) = runSingle(retrieveBvUasTokenUseCase, onSuccess, onError)

    /**
     * The form submission returned for the token is mapped by transformation, so the caller
     * chooses the result type T.
     */
    fun <T> submitBvAuthToken(
        parameter: BazaarvoiceRequestConfig,
        onSuccess: Consumer<T>,
        onError: Consumer<Throwable>,
        transformation: Function<FormSubmission, T>
    ) {
        runSingleWithInputMapped(
            submitBvAuthTokenUseCase,
            parameter,
            onSuccess,
            onError,
            transformation
        )
    }

    /**
     * The submission produces no value, so success is reported through an Action rather than a
     * Consumer.
     */
    fun submitProductReview(
        parameter: ReviewSubmissionRequest2,
        onSuccess: Action,
        onError: Consumer<Throwable>
    ) = runUseCase(submitProductReviewUseCase, parameter, onSuccess, onError)

    fun updateBvUasToken(
        bvUASToken: String
    ) {
        // Blocks the calling thread until the token is written. Any exception, including one
        // rethrown by blockingAwait, is only logged at debug level, so the caller gets no sign of
        // failure.
        try {
            updateBvUasTokenUseCase.executeWith(bvUASToken).blockingAwait()
        } catch (ignored: Exception) {
            Timber.d(ignored)
        }
    }
}
