/*
 * Describes one catalog category, with an optional proposition message and a list of subcategories
 * that can nest further levels.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe

import de.lorbevik.business.android.aldi_at_ahead.domain.model.PropositionMessageModel

data class CategoryModel(
    val type: String,
    val id: String,
    val lastModified: String?,
    val name: String,
    val url: String,
    val propositionMessage: PropositionMessageModel?,
    val subcategories: List<SubcategoryModel>
)
