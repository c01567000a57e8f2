package de.lorbevik.business.android.aldi_at_ahead.domain.model.search

/**
 * LocationModel to be used while performing search
 */
data class LocationModel(
    val longitude: Double,
    val latitude: Double,
    val name: String
)
