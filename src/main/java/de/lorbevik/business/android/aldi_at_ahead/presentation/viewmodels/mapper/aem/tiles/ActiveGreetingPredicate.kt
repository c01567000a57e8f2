/*
 * Function object that tells whether the current local time lies inside a TimeRange.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles

import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.home.TimeRange
import org.threeten.bp.LocalTime

internal object ActiveGreetingPredicate : (@JvmSuppressWildcards TimeRange) -> Boolean {
    override fun invoke(value: TimeRange): Boolean {
        val now = LocalTime.now()
        // Both bounds are exclusive, so a time exactly equal to startTime yields false.
        return value.startTime.isBefore(now) && value.endTime.isAfter(now)
    }
}
