package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.rating

/**
 * The overall star ratings, consisting of an array of the 5 [StarRating] states and the
 * resulting average rating.
 */
class StarRatings(
    val stars: Array<StarRating?>,
    val average: Double
) {

    companion object {

        /**
         * Fixed size for all contained [stars] in this class.
         */
        const val MAX_STAR_RATING = 5

    }

    /**
     * States, which are multiples of the rating, for each visual star symbol.
     * [EMPTY] for empty rating, [HALF] for a rating in range (0 - 0.5] if half stars are allowed,
     * [FULL] for any other rating (excluding 0).
     */
    enum class StarRating {
        EMPTY, HALF, FULL;

        companion object {
            @JvmStatic
            fun fromDouble(value: Double, isHalfAllowed: Boolean): StarRating {
                return when {
                    // Zero and negative values give EMPTY, so no star is filled for them.
                    value <= .0 -> return EMPTY
                    // With halves allowed, the range (0, 0.5] gives HALF: 0.5 is HALF and 0.51 is
                    // FULL. Without halves, any positive value, even 0.1, is FULL.
                    isHalfAllowed && value <= 0.5 -> HALF
                    else -> FULL
                }
            }
        }
    }

    /**
     * Equality ignores average, so two instances with the same stars but different averages are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is StarRatings && stars.contentEquals(other.stars)
    }

    /**
     * Based on stars only, to stay consistent with equals.
     */
    override fun hashCode(): Int {
        return stars.contentHashCode()
    }
}
