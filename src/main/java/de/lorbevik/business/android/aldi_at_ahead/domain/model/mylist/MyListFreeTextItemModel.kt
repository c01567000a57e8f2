/*
 * A mutable free-text list item. It carries a unique id and flags for added, updated, deleted and
 * value-updated states.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist

data class MyListFreeTextItemModel(
    var freeTextAddedDate: String?,
    var freeText: String?,
    var entry: Int,
    var isCrossedOut: Boolean,
    var uniqueEntryId: String?,
    var isAdded: Boolean,
    var isUpdated: Boolean,
    var isDeleted: Boolean,
    var isValueUpdated: Boolean
)
