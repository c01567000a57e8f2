/*
 * Pairs one past search term with its id as immutable data.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.search

data class RecentSearchModel(
    val id: String,
    val term: String
)
