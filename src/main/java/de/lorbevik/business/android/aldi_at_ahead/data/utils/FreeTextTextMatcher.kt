package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.FreeTextEntryEntity

/**
 * Matches free text entries whose text equals the given text, ignoring case.
 */
internal class FreeTextTextMatcher(private val freeText: String) : (FreeTextEntryEntity) -> Boolean {

    /**
     * Case is ignored, so "Milk" matches "milk". An entry with null text never matches.
     */
    override fun invoke(freeTextEntryEntity: FreeTextEntryEntity): Boolean {
        return freeText.equals(freeTextEntryEntity.freeText, true)
    }

}
