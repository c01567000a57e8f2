/*
 * Wraps the task-based Places client calls in RxJava Singles, so each request is built and sent
 * only on subscription. A task failure goes to tryOnError, which drops the error quietly if the
 * subscriber has already disposed. A success is handed to a callback object that emits the result,
 * or an error for a null response.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource.places

import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import io.reactivex.Single
import javax.inject.Inject

class PlacesRemoteDataSource @Inject constructor(
    private val client: PlacesClient
) : PlacesDataSource {

    override fun getPlace(placeId: String): Single<Place> = Single.create { emitter ->
        // Specify the fields to return.
        client.fetchPlace(
            FetchPlaceRequest.builder(
                placeId,
                ArrayList(listOf(Place.Field.LAT_LNG, Place.Field.NAME))
            ).build()
        )
            .addOnFailureListener { emitter.tryOnError(it) }
            .addOnSuccessListener(FetchPlaceCallback(this, emitter))
    }

    override fun getAutocompletePredictions(
        input: String,
        country: String
    ): Single<List<AutocompletePrediction>> = Single.create { emitter ->
        FindAutocompletePredictionsRequest.builder().apply {
            setQuery(input)
            setTypesFilter(ArrayList(setOf("geocode")))
            setCountry(country)
            // build() and the call sit inside apply so they use the configured builder;
            // this@PlacesRemoteDataSource is needed because plain this here is the builder.
            client.findAutocompletePredictions(build())
                .addOnFailureListener { emitter.tryOnError(it) }
                .addOnSuccessListener(FindPredictionsCallback(this@PlacesRemoteDataSource, emitter))
        }
    }
}
