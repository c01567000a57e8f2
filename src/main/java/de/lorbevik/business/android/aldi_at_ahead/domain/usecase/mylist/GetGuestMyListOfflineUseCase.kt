/*
 * Builds a guest's offline list from two sources: locally stored wishlist entries for the
 * "FREETEXT" key, and the products returned by FavouriteProductsUseCase. The two sources are
 * loaded one after the other, and their results are joined into one list. Each source falls back
 * to an empty list on error, so a failure in one still yields the other's items.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListItemOfflineModel
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.favourite.WishlistRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.ParamSingleUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.favourite.FavouriteProductsUseCase
import io.reactivex.Single
import java.util.stream.Collectors
import java.util.stream.Stream
import javax.inject.Inject

class GetGuestMyListOfflineUseCase @Inject constructor(
    private val repository: WishlistRepository,
    private val fetchMyListProductsUseCase: FavouriteProductsUseCase
) : ParamSingleUseCase<Boolean, List<MyListItemOfflineModel>> {

    /**
     * The product fetch starts only after the repository call has emitted or fallen back. Entries
     * come first, in order, then the products; for example, 2 entries and 3 products give 5 items,
     * with the entries at indices 0 and 1.
     */
    fun getMyListProducts(fetchRemote: Boolean): Single<List<MyListItemOfflineModel>> =
        repository.getWishlistsByUser("FREETEXT")
            .onErrorReturnItem(emptyList())
            .flatMap { wishListEntryOffLineModels ->
                fetchMyListProductsUseCase.executeWith(fetchRemote)
                    .onErrorReturnItem(emptyList())
                    .flatMap { productList ->
                        val offlineProducts = wishListEntryOffLineModels.stream()
                        val fetchedProducts = productList.stream()
                        // An item present in both sources appears twice, because concat does not
                        // remove duplicates.
                        Single.just(
                            Stream
                                .concat(offlineProducts, fetchedProducts)
                                .collect(Collectors.toList())
                        )
                    }
            }

    override fun executeWith(param: Boolean): Single<List<MyListItemOfflineModel>> = getMyListProducts(param)
}
