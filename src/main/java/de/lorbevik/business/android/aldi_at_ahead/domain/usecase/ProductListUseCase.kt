/*
 * Builds a product list for an on-sale request by combining the search results with the user's
 * favourite product codes and the current cart items through ProductEnricher.combineCart.
 * executeWith chooses one of three sources for those codes: the guest wishlist, the registered
 * wishlist read after an offline-to-online sync, or the registered wishlist read directly.
 * enrichCatalog then puts the chosen codes together with the search Single and a cart snapshot.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import de.lorbevik.business.android.aldi_at_ahead.domain.enrichment.ProductEnricher
import de.lorbevik.business.android.aldi_at_ahead.domain.model.CatalogProductModel
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.CartRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.ProductSearchRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.configuration.ConfigurationRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.favourite.WishlistRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.OnSaleProductsRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.ParamSingleUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.MyListOfflineSyncUpUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.CollectionUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.FacetUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.CartManager
import de.lorbevik.business.android.aldi_at_ahead.utils.NetworkStatusMonitor
import io.reactivex.Single

import javax.inject.Inject

class ProductListUseCase
    @Inject
    constructor(
        private val productSearchResultsRepository: ProductSearchRepository,
        private val favouriteRepository: WishlistRepository,
        private val cartRepository: CartRepository,
        private val appConfigurationRepository: ConfigurationRepository,
        private val connectionChecker: NetworkStatusMonitor,
        private val mergeOfflineToOnlineMyListItemsUseCase: MyListOfflineSyncUpUseCase
    ) : ParamSingleUseCase<OnSaleProductsRequest, CatalogProductModel> {
        override fun executeWith(retrieveListParameter: OnSaleProductsRequest): Single<CatalogProductModel> {
            val favouriteCodes =
                if (retrieveListParameter.isGuestUser) { // Guest User
                    // Guests get codes from the stored PRODUCT wishlist entries, which are mapped
                    // to product listings and reduced to their codes; these repository calls are
                    // made while executeWith runs.
                    val myListItems = favouriteRepository.getWishlistsForStore("PRODUCT")
                    val myListProductItems = FacetUtils.mapToProductListings(myListItems)
                    CollectionUtils.getCodes(myListProductItems)!!
                } else if (connectionChecker.isConnected && favouriteRepository.hasWishlist()) { // Registered User
                    // The sync Completable becomes a Single that emits an empty list on completion
                    // and also on error, so a failed sync never fails the chain, and the wishlist
                    // products are read only after it ends.
                    mergeOfflineToOnlineMyListItemsUseCase.execute()
                        .toSingleDefault(emptyList<Any>())
                        .onErrorReturnItem(emptyList<Any>())
                        .flatMap {
                            CollectionUtils.getItemNames(favouriteRepository.getWishlistProducts("PRODUCT", false))
                        }!!
                } else {
                    // Used when offline or when there is no wishlist: the PRODUCT wishlist items
                    // are read straight away, with no sync step.
                    CollectionUtils.getItemNames(favouriteRepository.getWishlistProducts("PRODUCT", false))!!
                }
            return enrichCatalog(retrieveListParameter, favouriteCodes)
        }

        private fun enrichCatalog(
            request: OnSaleProductsRequest,
            favouriteCodeObservable: Single<List<String>>
        ): Single<CatalogProductModel> {
            val productResults = productSearchResultsRepository.searchProducts(request)
            // CartManager's items are read when enrichCatalog runs, not when the returned Single
            // is subscribed to.
            val cartItems = Single.just(CartManager.getInstance().items)
            return ProductEnricher.combineCart(productResults, favouriteCodeObservable, cartItems)
        }
    }
