/*
 * Turns a successful fetchPlace task result into the outcome of an RxJava Single: a non-null
 * response emits its Place, and a null one emits an error.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource.places

import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import io.reactivex.SingleEmitter

/**
 * Callback that handles completion of fetchPlace.
 */
internal class FetchPlaceCallback(
    private val dataSource: PlacesRemoteDataSource,
    private val emitter: SingleEmitter<Place>
) : (FetchPlaceResponse?) -> Unit {
    /**
     * Lets the instance be passed straight to addOnSuccessListener as a Kotlin function.
     */
    override fun invoke(response: FetchPlaceResponse?) = handleResponse(response)

    fun handleResponse(response: FetchPlaceResponse?) {
        if (response != null) {
            emitter.onSuccess(response.place)
        } else {
            emitter.onError(Throwable("fetchPlace returned an empty result"))
        }
    }
}
