/*
 * Holds a rating summary and its loaded reviews for data binding; setting isLoading or hasError
 * notifies bound views so they redraw.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.rating

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ContentType

class RatingSummaryViewModel(
    val averageRating: AverageRatingViewModel,
    val catalogType: ContentType
) : BaseObservable() {

    /**
     * Starts empty and is filled by callers; changes to it notify no bound views.
     */
    val reviews = mutableListOf<ReviewViewModel>()

    // The numbers passed to notifyPropertyChanged are the generated data binding ids.
    @get:Bindable
    var isLoading = false
        set(value) {
            field = value
            notifyPropertyChanged(115)
        }

    @get:Bindable
    var hasError = false
        set(value) {
            field = value
            notifyPropertyChanged(116)
        }

}
