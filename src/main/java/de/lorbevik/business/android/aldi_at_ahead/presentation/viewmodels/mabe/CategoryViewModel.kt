package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.PropositionMessageViewModel

/**
 * The Category view model for category
 *
 * @property id      id
 * @property name    name
 * @property subcategories list of subcategories
 * @property category proposition message of the category, may be null
 */
class CategoryViewModel(
    private var type: String,
    val id: String,
    val name: String,
    private val url: String,
    val subcategories: MutableList<SubcategoryViewModel>,
    val category: PropositionMessageViewModel?
) {
    /**
     * Kept outside the constructor, so each new category starts collapsed; it is mutable UI state.
     */
    var isExpanded: Boolean = false
}
