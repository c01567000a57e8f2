/*
 * Value for one search suggestion: an identifier and its term.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.search

data class SearchSuggestionViewModel(
    val id: String,
    val term: String
)
