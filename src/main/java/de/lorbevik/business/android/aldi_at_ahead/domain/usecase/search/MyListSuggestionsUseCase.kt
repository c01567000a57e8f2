package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.search

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListCount
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListEntry
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.MyListRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.ParamSingleUseCase
import javax.inject.Inject

class MyListSuggestionsUseCase @Inject constructor(
    private val myListSuggestionsRepository: MyListRepository
) : ParamSingleUseCase<MyListCount, List<MyListEntry>> {
    /**
     * The repository takes an Int page size, so the boxed count is converted with toInt() before
     * it is passed on with the search term (the name).
     */
    override fun executeWith(parameter: MyListCount) =
        myListSuggestionsRepository.getMyListItems(parameter.name, parameter.count.toInt())
}
