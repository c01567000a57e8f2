package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.store

import de.lorbevik.business.android.aldi_at_ahead.domain.model.store.StoreModel
import timber.log.Timber

class StoreDistanceComparator : Comparator<StoreModel> {
    override fun compare(a: StoreModel, b: StoreModel): Int {
        return try {
            // Only the leading number is compared, so "1.5 km" and "1.5 mi" tie because units are
            // ignored.
            val distanceA = parseFirstToken(a.distance)
            val distanceB = parseFirstToken(b.distance)
            when {
                distanceA < distanceB -> -1
                distanceA > distanceB -> 1
                else -> 0
            }
        } catch (exception: NumberFormatException) {
            // Non-numeric first tokens are already sorted last by parseFirstToken, so this is only a
            // safeguard that keeps sorting from throwing.
            Timber.w(exception)
            0
        }
    }

    // Parses the first space-separated token of the text as a float; a missing or non-numeric
    // token sorts last
    private fun parseFirstToken(str: String): Float {
        val words = str.split(" ").dropLastWhile { it.isEmpty() }.toTypedArray()
        return words.firstOrNull()?.toFloatOrNull() ?: Float.POSITIVE_INFINITY
    }
}
