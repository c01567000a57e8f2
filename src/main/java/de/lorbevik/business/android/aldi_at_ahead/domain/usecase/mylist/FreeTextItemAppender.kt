/*
 * Appends a new free-text entry with the given note text and the current ISO timestamp to the
 * caller's mutable list, changing that list in place.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListFreeTextItemModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DateUtils

internal class FreeTextItemAppender(private val freeTextItems: MutableList<MyListFreeTextItemModel>) :
    (String) -> Unit {

    // Appends a new free-text item, using the current list size as its entry number
    override fun invoke(noteText: String) {
        // The size is read before the add, so an empty list yields entry 0 and a list of three
        // yields 3.
        freeTextItems.add(
            MyListFreeTextItemModel(
                DateUtils.getCurrentIsoTimestamp(),
                noteText,
                freeTextItems.size,
                false,
                "",
                true,
                false,
                false,
                false
            )
        )
    }
}
