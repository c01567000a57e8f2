/*
 * Fetches a CategoryModel for one category of a catalog by delegating to MabeRepository.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import androidx.annotation.NonNull
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.CategoryModel
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.MabeRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.CategoryRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.ParamSingleUseCase
import io.reactivex.Single
import javax.inject.Inject

class GetCategoryUseCase @Inject constructor(
        @NonNull private val categoryRepository: MabeRepository
) : ParamSingleUseCase<CategoryRequest, CategoryModel> {
    @NonNull
    override fun executeWith(parameter: CategoryRequest): Single<CategoryModel> {
        // The request is split into catalog id, catalog version id and category id and passed to
        // getMabeInfo in that order; the repository's Single is returned without change.
        return categoryRepository.getMabeInfo(parameter.catalogId, parameter.catalogVersionId, parameter.categoryId)
    }
}
