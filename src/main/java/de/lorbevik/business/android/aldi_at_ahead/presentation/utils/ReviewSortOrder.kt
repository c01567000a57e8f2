/*
 * Maps a text code to a review sort order. The lookup scans the entries in declaration order and
 * returns the first whose code matches.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.utils

enum class ReviewSortOrder(var code: String) {

    MOST_RECENT("sorting_recent"), MOST_HELPFUL("sorting_helpful"), DESCENDANT_RATING("sorting_descendant_rating"), ASCENDANT_RATING("sorting_ascendant_rating"), DEFAULT(
        ""
    );

    companion object {
        @JvmStatic
        fun fromCode(code: String): ReviewSortOrder {
            return findByCode(code)
        }

        fun findByCode(code: String): ReviewSortOrder {
            for (value in entries) {
                if (value.code == code) {
                    return value
                }
            }
            // A code that matches no entry gives MOST_RECENT rather than DEFAULT.
            return MOST_RECENT
        }
    }
}
