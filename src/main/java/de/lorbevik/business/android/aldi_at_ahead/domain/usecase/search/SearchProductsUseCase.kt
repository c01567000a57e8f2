/*
 * Saves a search to the repository by unpacking the parameter's type and model; despite the name,
 * no product search runs here.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.search

import de.lorbevik.business.android.aldi_at_ahead.domain.repository.search.SearchRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.AddRecentSearchParameter
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.ParamCompletableUseCase
import io.reactivex.Completable
import javax.inject.Inject

class SearchProductsUseCase @Inject constructor(
    private val repository: SearchRepository
) : ParamCompletableUseCase<AddRecentSearchParameter> {

    /**
     * Only the type and model fields are passed, and the Completable comes straight from the
     * repository.
     */
    override fun executeWith(parameter: AddRecentSearchParameter): Completable =
        repository.saveSearch(parameter.type, parameter.model)
}
