/*
 * Turns a domain location into a presentation view model that holds the same longitude, latitude
 * and name.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.search

import de.lorbevik.business.android.aldi_at_ahead.domain.model.search.LocationModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.search.LocationViewModel
import javax.inject.Inject

class SearchViewMapper @Inject constructor() :
    BaseMapper<LocationModel, LocationViewModel>() {
    /**
     * Passes the coordinates and name straight through, with no rounding, range check or
     * defaulting, so the view shows exactly what the domain model holds.
     */
    override fun map(model: LocationModel): LocationViewModel {
        return LocationViewModel(
            longitude = model.longitude,
            latitude = model.latitude,
            name = model.name
        )
    }
}
