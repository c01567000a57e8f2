/*
 * Builds a search listing from a search result, the user's favourite product codes and a snapshot
 * of the cart items, and hands all three to ProductEnricher.combineListing. executeWith chooses
 * one of four sources for the favourite codes, based on the guest flag, connectivity and whether a
 * wishlist exists. enrichSearchList then combines the result.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import de.lorbevik.business.android.aldi_at_ahead.domain.enrichment.ProductEnricher
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.favourite.WishlistRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.ParamSingleUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.MyListOfflineSyncUpUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.CollectionUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.FacetUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductRequestViewModel
import de.lorbevik.business.android.aldi_at_ahead.utils.CartManager
import de.lorbevik.business.android.aldi_at_ahead.utils.NetworkStatusMonitor
import io.reactivex.Single
import javax.inject.Inject

class EnrichSearchListUseCase @Inject constructor(
    private val favouriteRepository: WishlistRepository,
    private val connectionChecker: NetworkStatusMonitor,
    private val mergeOfflineToOnlineMyListItemsUseCase: MyListOfflineSyncUpUseCase,
) :
    ParamSingleUseCase<ProductRequestViewModel, ProductRequestViewModel> {

    override fun executeWith(searchList: ProductRequestViewModel): Single<ProductRequestViewModel> {
        // The source of the favourite product codes depends on the user type and connectivity
        val codeListSingle = when {
            searchList.isGuestUser -> CollectionUtils.getCodes(
                FacetUtils.mapToProductListings(
                    favouriteRepository.getWishlistsForStore(
                        "PRODUCT"
                    )
                )
            )
            connectionChecker.isConnected() && favouriteRepository.hasWishlist() -> {
                // The offline sync runs first. Its completion or any error becomes an empty list
                // that is thrown away, so getWishlistProducts is called only after the sync has
                // ended, and a failed sync still yields favourites.
                mergeOfflineToOnlineMyListItemsUseCase.execute()
                    .toSingleDefault(listOf<Any>())
                    .onErrorReturnItem(listOf())
                    .flatMap { CollectionUtils.getItemNames(favouriteRepository.getWishlistProducts("PRODUCT", false)) }
            }
            !connectionChecker.isConnected() ->
                favouriteRepository.getWishlistProductIds(
                    "PRODUCT"
                )
            else -> CollectionUtils.getItemNames(
                favouriteRepository.getWishlistProducts(
                    "PRODUCT",
                    false
                )
            )
        }

        return enrichSearchList(searchList, codeListSingle)
    }

    private fun enrichSearchList(
        searchList: ProductRequestViewModel,
        favouriteCodesSingle: Single<List<String>>
    ): Single<ProductRequestViewModel> {
        val productRequestViewModelSingle =
            Single.just(searchList)

        // Single.just evaluates its argument immediately, so the cart items are read when
        // executeWith is called, not when the result is subscribed.
        return ProductEnricher.combineListing(
            productRequestViewModelSingle,
            favouriteCodesSingle,
            Single.just(CartManager.getInstance().items)
        )
    }
}
