/*
 * Carries one store's map-marker data; only the favourite flag is mutable, and setting it notifies
 * data-binding observers.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.store

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

/**
 * Because isFavourite is a constructor property, equals and hashCode change whenever it is set.
 */
data class MarkerStoreViewModel(
    val id: String,
    private var isFavourite: Boolean,
    val listPosition: String,
    val lat: Double,
    val lon: Double,
    val isoCode: String,
    val storeType: String
) : BaseObservable() {

    @Bindable
    fun isFavourite(): Boolean = isFavourite

    fun setFavourite(value: Boolean) {
        isFavourite = value
        // data-binding property id
        notifyPropertyChanged(41)
    }
}
