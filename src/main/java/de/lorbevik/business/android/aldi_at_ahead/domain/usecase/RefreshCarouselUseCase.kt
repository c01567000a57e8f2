/*
 * Refreshes a tile page by passing its tiles, the recipe favourite codes, the product favourite
 * codes and the cart items to ProductEnricher.combineList. executeWith chooses where the product
 * codes come from, based on hasMoreItems, the connection and whether a wishlist exists. Some
 * branches also replace the recipe codes kept in the favouriteCodes field. That field is shared
 * across calls, so one call's result can depend on the branch an earlier call took.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import de.lorbevik.business.android.aldi_at_ahead.domain.enrichment.ProductEnricher
import de.lorbevik.business.android.aldi_at_ahead.domain.model.TileList
import de.lorbevik.business.android.aldi_at_ahead.domain.model.TilePage
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.favourite.WishlistRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.ParamSingleUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.MyListOfflineSyncUpUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.CollectionUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.FacetUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.CartManager
import de.lorbevik.business.android.aldi_at_ahead.utils.NetworkStatusMonitor
import io.reactivex.Single

import javax.inject.Inject

class RefreshCarouselUseCase
    @Inject
    constructor(
        private val favouritesRepository: WishlistRepository,
        private val connectionChecker: NetworkStatusMonitor,
        private val mergeOfflineToOnlineMyListItemsUseCase: MyListOfflineSyncUpUseCase
    ) : ParamSingleUseCase<TilePage, TileList> {
        // Holds the recipe codes used on every call. It starts as an empty list and is replaced
        // only in the two connected branches without more items; for example, an offline call made
        // after a connected one still uses the earlier recipe Single.
        private var favouriteCodes = Single.just<List<String>>(listOf())

        override fun executeWith(homeViewModel: TilePage): Single<TileList> {
            val remoteFavouriteCodes =
                    if (homeViewModel.hasMoreItems()) {
                        // Pages with more items take their codes from the stored PRODUCT wishlist
                        // entries; they skip the sync and leave the recipe codes as they are.
                        CollectionUtils.getCodes(FacetUtils.mapToProductListings(favouritesRepository.getWishlistsForStore("PRODUCT")))
                    } else {
                        if (connectionChecker.isConnected && favouritesRepository.hasWishlist()) {
                            // cache() lets the recipe and product Singles below share one
                            // subscription to the sync result instead of subscribing to it twice;
                            // a failed sync still emits an empty list, so both reads go ahead.
                            val mergeDone = mergeOfflineToOnlineMyListItemsUseCase.execute()
                                    .toSingleDefault(emptyList<Any>())
                                    .onErrorReturnItem(emptyList<Any>())
                                    .cache()
                            // The recipe codes are read only after the merge step.
                            favouriteCodes = mergeDone.flatMap {
                                CollectionUtils.getItemNames(favouritesRepository.getWishlistProducts("RECIPE", false))
                            }
                            mergeDone.flatMap {
                                CollectionUtils.getItemNames(favouritesRepository.getWishlistProducts("PRODUCT", false))
                            }
                        } else if (!connectionChecker.isConnected) {
                            // When offline, product ids come from getWishlistProductIds and the
                            // recipe codes stay as set by the last connected call.
                            favouritesRepository.getWishlistProductIds("PRODUCT")
                        } else {
                            favouriteCodes = CollectionUtils.getItemNames(favouritesRepository.getWishlistProducts("RECIPE", false))
                            CollectionUtils.getItemNames(favouritesRepository.getWishlistProducts("PRODUCT", false))
                        }
                    }

            return enrichHomeViewModel(homeViewModel, remoteFavouriteCodes)
        }

        private fun enrichHomeViewModel(home: TilePage, remoteFavouriteCodes: Single<List<String>>): Single<TileList> {
            // favouriteCodes is read here, after executeWith may have replaced it, and the tiles
            // and cart items are taken when this method runs.
            return ProductEnricher.combineList(
                    Single.just(home.tiles),
                    favouriteCodes,
                    remoteFavouriteCodes,
                    Single.just(CartManager.getInstance().items)
            )
        }
    }
