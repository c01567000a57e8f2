/*
 * A mutable free-text line on a shopping list, with its text, position number and crossed-out
 * state.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist

data class FreeTextEntryModel(
    var freeTextAddedDate: String?,
    var freeText: String,
    var entry: Int,
    var isCrossedOut: Boolean
)
