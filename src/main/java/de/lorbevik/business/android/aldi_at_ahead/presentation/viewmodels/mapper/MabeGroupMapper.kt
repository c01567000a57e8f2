/*
 * Maps a SubcategoryModel to a SubcategoryViewModel that holds its id, its name and whether it has
 * child subcategories.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper

import androidx.annotation.NonNull
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.SubcategoryModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.SubcategoryViewModel
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils
import javax.inject.Inject

class MabeGroupMapper @Inject constructor() : BaseMapper<SubcategoryModel, SubcategoryViewModel>() {

    /**
     * The flag is true only when subcategories is non-empty by CollectionUtils.isNotEmpty, and no
     * state is kept between calls.
     */
    @NonNull
    override fun map(subcategoryModel: SubcategoryModel): SubcategoryViewModel {
        return SubcategoryViewModel(
            subcategoryModel.id,
            subcategoryModel.name,
            CollectionUtils.isNotEmpty(subcategoryModel.subcategories)
        )
    }
}
