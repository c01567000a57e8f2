/*
 * Starts a password reset for a user id through the reset use case and reports the outcome through
 * two callbacks. Success goes to a plain Action; any failure is reduced to one boolean telling
 * whether the server answered with a bad request.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors

import androidx.annotation.NonNull

import de.lorbevik.business.android.aldi_at_ahead.domain.model.ServerException
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ResetPasswordParameter
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.ResetConfigurationUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.profile.ResetPasswordUseCase
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.net.HttpURLConnection

import javax.inject.Inject

class ResetPasswordInteractor @Inject constructor(
    @NonNull schedulerProvider: SchedulerProvider,
    @NonNull disposables: CompositeDisposable,
    @NonNull private val resetPassword: ResetPasswordUseCase,
    @NonNull private val updateLocalizableConfiguration: ResetConfigurationUseCase
) : AppSettingsInteractor(schedulerProvider, disposables) {

    fun resetPassword(
        @NonNull userId: String,
        @NonNull onSuccess: Action,
        @NonNull onError: ResetPasswordErrorCallback
    ) {
        // The error consumer never passes the Throwable on: only a ServerException with status 400
        // gives true, while a 500 or any non-server exception, such as a network failure, gives
        // false.
        runUseCase(
            resetPassword,
            ResetPasswordParameter(userId),
            onSuccess,
            Consumer { error ->
                val isBadRequest = error is ServerException && error.statusCode == HttpURLConnection.HTTP_BAD_REQUEST
                onError.onBadRequest(isBadRequest)
            }
        )
    }

    companion object

    /**
     * A single callback serves every failure, so callers can tell a rejected request from any
     * other error only through the boolean.
     */
    interface ResetPasswordErrorCallback {
        fun onBadRequest(isBadRequest: Boolean)
    }
}
