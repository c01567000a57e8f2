/*
 * Converts a Category entity into a CategoryModel. The subcategory tree goes to
 * SubcategoryDataMapper and the proposition message goes to ErrorEntityMapper. Each scalar string
 * field is passed to ValueUtils.coalesce with an empty-string fallback before it reaches the
 * model.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mabe.Category
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.CategoryModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.SubcategoryModel
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils

import javax.inject.Inject

class PropositionDataMapper @Inject constructor(
    private val subcategoryDataMapper: SubcategoryDataMapper,
    private val propositionMessageDataMapper: ErrorEntityMapper,
) : AbstractMapper<Category, CategoryModel>() {
    override fun map(category: Category): CategoryModel {
        // SubcategoryDataMapper.mapAll returns an empty list for null input and drops entries
        // without an id. So subcategories with ids "a" and null yield one model.
        val subcategories: List<SubcategoryModel> = ValueUtils.coalesce(
            subcategoryDataMapper.mapAll(
                category.getSubcategories()
            ), ArrayList()
        )
        val propositionMessageEntity = category.getPropositionMessage()
        // A missing message entity leaves the model's message null rather than an empty message.
        val propositionMessageModel =
            if (propositionMessageEntity != null) propositionMessageDataMapper.map(
                propositionMessageEntity
            ) else null
        return CategoryModel(
            ValueUtils.coalesce(category.getType(), ""),
            ValueUtils.coalesce(category.getId(), ""),
            ValueUtils.coalesce(category.getLastModified(), ""),
            ValueUtils.coalesce(category.getName(), ""),
            ValueUtils.coalesce(category.getUrl(), ""),
            propositionMessageModel,
            ValueUtils.coalesce(subcategories, emptyList())

        )
    }
}
