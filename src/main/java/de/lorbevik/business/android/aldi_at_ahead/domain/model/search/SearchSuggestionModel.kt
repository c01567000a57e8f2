/*
 * Pairs one suggested search value with its id as immutable data.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.search

data class SearchSuggestionModel(
    val id: String,
    val value: String
)
