/*
 * Value for one recent search: an identifier and its term.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.search

data class RecentSearchViewModel(
    val id: String,
    val term: String
)
