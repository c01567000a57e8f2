/*
 * Maps a category domain model to its view model. Subcategories go through MabeGroupMapper and the
 * optional proposition message goes through PropositionMessageViewMapper.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.CategoryModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.CategoryViewModel
import javax.inject.Inject

class CategoryViewMapper @Inject constructor(
    private val subcategoryViewMapper: MabeGroupMapper,
    private val propositionMessageViewMapper: PropositionMessageViewMapper
) :
    BaseMapper<CategoryModel, CategoryViewModel>() {

    override fun map(categoryModel: CategoryModel): CategoryViewModel {
        val subcategories = subcategoryViewMapper.mapList(categoryModel.subcategories)
        // A null proposition message stays null instead of being mapped; type, id, name and url
        // are copied as they are.
        val propositionMessage = categoryModel.propositionMessage?.let { propositionMessageViewMapper.map(it) }
        return CategoryViewModel(
            categoryModel.type,
            categoryModel.id,
            categoryModel.name,
            categoryModel.url,
            subcategories,
            propositionMessage
        )
    }
}
