/*
 * Maps the guest list to MyListProduct values the same way GuestMyListUseCase does. When that
 * succeeds, it passes the number of enabled products to repository.removeWishlistItem.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import android.annotation.SuppressLint
import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.mylist.OfflineItemMapper
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListProduct
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.favourite.WishlistRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.ParamSingleUseCase
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

class MyListCountUpdateUseCase @Inject constructor(
    private val repository: WishlistRepository,
    private val myListGuestDataMapper: OfflineItemMapper,
    private val getGuestMyListOfflineUseCase: GetGuestMyListOfflineUseCase
) : ParamSingleUseCase<Boolean, List<MyListProduct>> {

    /**
     * The lint suppression covers the repository call inside doOnSuccess, whose result is not
     * used.
     */
    @SuppressLint("CheckResult")
    fun getMyListItems(fetchRemote: Boolean): Single<List<MyListProduct>> {
        // The count is taken only on success and again for each subscription. If upstream fails,
        // the empty fallback list sends 0; if 4 products are mapped and 3 are enabled, it sends 3.
        return getGuestMyListOfflineUseCase.getMyListProducts(fetchRemote)
            .onErrorReturnItem(emptyList())
            .flatMap { offlineModelList ->
                Observable.just(offlineModelList)
                    .flatMapIterable { it }
                    .map { myListGuestDataMapper.mapItem(it) }
                    .toList()
            }
            .doOnSuccess { myListItemModels ->
                repository.removeWishlistItem(Stream.of(myListItemModels).filter { it.isEnabled }.toList().size)
            }
    }

    override fun executeWith(param: Boolean): Single<List<MyListProduct>> = getMyListItems(param)
}
