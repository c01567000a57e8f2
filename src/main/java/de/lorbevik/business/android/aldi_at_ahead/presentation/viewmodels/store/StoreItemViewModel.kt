/*
 * Represents one row of a store list as a data-binding model. Every field is fixed at construction
 * except the favourite and highlight flags. Only the favourite flag notifies observers when it
 * changes.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.store

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import de.lorbevik.business.android.aldi_at_ahead.data.entity.AddressEntity
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.StockStatus

class StoreItemViewModel(val id: String,
                         isFavourite: Boolean,
                         val storeName: String,
                         val storeAddress: String,
                         val storeDistance: String,
                         val isOpen: Boolean,
                         val time: String,
                         val listPosition: String,
                         val isoCode: String,
                         val closingDate: String,
                         val isDeliverable: Boolean,
                         val isClickAndCollect: Boolean,
                         val storeType: String,
                         val blockingReason: String,
                         val isStockAvailable: Boolean,
                         val stockType: StockStatus,
                         isHighlighted: Boolean,
                         val storeIdName: String,
                         val storeEntity: AddressEntity?) : BaseObservable() {
    @get:Bindable
    var isFavourite: Boolean = isFavourite
        set(value) {
            field = value
            // data-binding property id
            notifyPropertyChanged(41)
        }

    /**
     * Unlike isFavourite, assigning this raises no change notification, so bound views are not
     * told about it.
     */
    var isHighlighted = isHighlighted
}
