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

    /**
     * A failed load travels as a category whose name slot holds the error text (see
     * ShopPresenter), so the text shown in its place is the name.
     */
    val errorMessage: String
        get() = name

    /**
     * Special-buy categories show the availability note above their products.
     */
    fun isAvailabilityNote(): Boolean = type == "specialbuy" || type == "specialbuys"

    /**
     * Recipe categories list recipes, the others products.
     */
    fun isRecipeCategory(): Boolean = type == "recipe" || type == "recipes"
}
