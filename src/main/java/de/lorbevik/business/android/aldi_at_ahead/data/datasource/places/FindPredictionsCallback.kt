/*
 * Completes an RxJava Single from a findAutocompletePredictions success: a non-null response emits
 * its prediction list, which may be empty, and a null response emits a Throwable instead.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource.places

import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import io.reactivex.SingleEmitter

/**
 * Callback that handles completion of findAutocompletePredictions.
 */
internal class FindPredictionsCallback(
    private val dataSource: PlacesRemoteDataSource,
    private val emitter: SingleEmitter<List<AutocompletePrediction>>
) : (FindAutocompletePredictionsResponse?) -> Unit {
    override fun invoke(response: FindAutocompletePredictionsResponse?) = handleResponse(response)

    fun handleResponse(response: FindAutocompletePredictionsResponse?) {
        if (response != null) {
            emitter.onSuccess(response.autocompletePredictions)
        } else {
            // This path uses onError, not tryOnError as on the failure path, so if the Single is
            // already disposed this error goes to the global RxJava error handler.
            emitter.onError(Throwable("findAutocompletePredictions returned an empty result"))
        }
    }
}
