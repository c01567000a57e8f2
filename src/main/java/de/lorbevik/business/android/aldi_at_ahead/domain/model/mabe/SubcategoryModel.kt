/*
 * One node of a category tree, which can nest any number of child levels.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe

data class SubcategoryModel(
    var id: String,
    val name: String?,
    val subcategories: List<SubcategoryModel>
)
