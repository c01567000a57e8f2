/*
 * Turns the guest list from GetGuestMyListOfflineUseCase into MyListProduct values. Each item is
 * mapped one by one with OfflineItemMapper, and the order is kept.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.mylist.OfflineItemMapper
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListProduct
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.ParamSingleUseCase
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

class GuestMyListUseCase @Inject constructor(
    private val getGuestMyListOfflineUseCase: GetGuestMyListOfflineUseCase,
    private val myListGuestDataMapper: OfflineItemMapper,
) : ParamSingleUseCase<Boolean, List<MyListProduct>> {

    fun getMyListItems(fetchRemote: Boolean): Single<List<MyListProduct>> {
        // The error fallback sits before the mapping step. An upstream failure therefore gives an
        // empty result list, but an exception thrown by mapItem still reaches the subscriber as an
        // error.
        return getGuestMyListOfflineUseCase.getMyListProducts(fetchRemote)
            .onErrorReturnItem(emptyList())
            .flatMap { offlineModelList ->
                Observable.just(offlineModelList)
                    .flatMapIterable { it }
                    .map { myListGuestDataMapper.mapItem(it) }
                    .toList()
            }
    }

    override fun executeWith(param: Boolean): Single<List<MyListProduct>> = getMyListItems(param)
}
