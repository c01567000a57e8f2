package de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist

/**
 * Outcome of a guest my-list limit check: the count the list would reach, the configured limit
 * and whether that count stays within it. The primary value is the count, the secondary value
 * the limit.
 */
class MyListResult(
    val savedCount: Int,
    val maxCount: Int,
    val isSuccessful: Boolean
) {
    val primaryValue: Int
        get() = savedCount

    val secondaryValue: Int
        get() = maxCount

    val limit: Int
        get() = maxCount
}
