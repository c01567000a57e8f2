package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.store

/**
 * [StoreDayOpeningTimeViewModel] will hold opening times of a single day.
 */
data class StoreDayOpeningTimeViewModel(
    val day: String,
    var openedHours: String,
    var isClosed: Boolean,
    var name: String?
)
