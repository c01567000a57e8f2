package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.FreeTextEntryList
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.FreeTextEntryModel
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.favourite.WishlistRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.ParamSingleUseCase
import io.reactivex.Single
import javax.inject.Inject

/**
 * This use case is responsible to get the freetext entries
 */
class FreeTextEntriesUseCase @Inject constructor(private val repository: WishlistRepository) : ParamSingleUseCase<Boolean, List<FreeTextEntryModel>> {
    /**
     * Blocks on the stored details at subscription time. toMutableList returns a new list, so callers can
     * change it without touching the model's own list.
     */
    override fun executeWith(force: Boolean): Single<List<FreeTextEntryModel>> {
        return Single.fromCallable { (repository.wishlistDetails.blockingGet() as FreeTextEntryList).getFreeTextEntryModelList().toMutableList() }
    }
}
