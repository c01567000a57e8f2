/*
 * Value pairing a place name with its longitude and latitude.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.search

data class LocationViewModel(
    val longitude: Double,
    val latitude: Double,
    val name: String
)
