/*
 * Converts a Places Place into a LocationModel carrying its coordinates and name.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.search

import com.google.android.libraries.places.api.model.Place
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.AbstractMapper
import de.lorbevik.business.android.aldi_at_ahead.domain.model.search.LocationModel
import javax.inject.Inject

class PlaceMapper @Inject constructor() :
    AbstractMapper<Place, LocationModel>() {
    override fun transform(place: Place): LocationModel {
        val latLng = place.latLng
        // A missing name becomes an empty string.
        val name = place.name ?: ""
        return if (latLng != null) {
            LocationModel(
                longitude = latLng.longitude,
                latitude = latLng.latitude,
                name = name
            )
        } else {
            // When there are no coordinates, both latitude and longitude fall back to 0.0 and the
            // name is still kept.
            LocationModel(
                longitude = 0.0,
                latitude = 0.0,
                name = name)
        }
    }
}
