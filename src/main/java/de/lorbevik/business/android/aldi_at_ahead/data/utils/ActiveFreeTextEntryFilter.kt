/*
 * Predicate that keeps free-text entries whose crossed-out flag is false and drops the crossed-out
 * ones when used as a stream filter.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.FreeTextEntryEntity

internal object ActiveFreeTextEntryFilter : (FreeTextEntryEntity) -> Boolean {

    override fun invoke(freeTextEntryEntity: FreeTextEntryEntity): Boolean {
        return !freeTextEntryEntity.isCrossedOut
    }
}
