package de.lorbevik.business.android.aldi_at_ahead.data.datasource.places;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;

import io.reactivex.Single;

import java.util.List;

public interface PlacesDataSource {

    /**
     * Keep the same sessionToken for one search so its requests form a single Places session.
     */
    Single<List<AutocompletePrediction>> getAutocompletePredictions(String query, String sessionToken);

    /**
     * <p>
     * Returns a place for a given place id.
     * </p>
     */
    Single<Place> getPlace(String placeId);
}
