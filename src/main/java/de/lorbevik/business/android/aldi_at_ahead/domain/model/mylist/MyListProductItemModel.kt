/*
 * A mutable product entry on a list, holding a nullable product cell, a unique id, the date it was
 * added and flags for added, updated and deleted.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellItem

data class MyListProductItemModel(
    var entry: Int,
    var isCrossedOut: Boolean,
    var product: ProductCellItem?,
    var uniqueEntryId: String,
    var addedDate: String,
    var isAdded: Boolean,
    var isUpdated: Boolean,
    var isDeleted: Boolean
)
