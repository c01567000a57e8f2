/*
 * executeWith picks one wishlist-code source by checking, in order, the guest flag, a connection
 * together with an existing wishlist, and a lost connection. enrichProductList then hands that
 * source, the product request and a snapshot of the cart to ProductEnricher.combineCart.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import de.lorbevik.business.android.aldi_at_ahead.domain.enrichment.ProductEnricher
import de.lorbevik.business.android.aldi_at_ahead.domain.model.CatalogProductModel
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.ProductRepository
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

/*
 * This use case retrieves the catalog products enriched with the wishlist product codes,
 * which are loaded depending on the guest flag of the parameter and on the connection state.
 */
class RetrieveProductListUseCase @Inject constructor(
  private val productCatalogRepository: ProductRepository,
  private val favouritesRepository: WishlistRepository,
  private val appConfigurationRepository: ConfigurationRepository,
  private val connectionChecker: NetworkStatusMonitor,
  private val mergeOfflineToOnlineMyListItemsUseCase: MyListOfflineSyncUpUseCase
) : ParamSingleUseCase<OnSaleProductsRequest, CatalogProductModel> {

  override fun executeWith(retrieveListParameter: OnSaleProductsRequest): Single<CatalogProductModel> {
    val source: Single<List<String>>
    when {
      // This case is checked first, so a guest always uses the store-scoped wishlist codes
      // whatever the connection state.
      retrieveListParameter.isGuestUser -> {
        // The !! throws NullPointerException if getCodes returns null.
        source = CollectionUtils.getCodes(
          FacetUtils.mapToProductListings(favouritesRepository.getWishlistsForStore("PRODUCT"))
        )!!
      }

      connectionChecker.isConnected && favouritesRepository.hasWishlist() -> {
        // Runs the offline-to-online merge first. Both completion and any error become an empty
        // list, which flatMap ignores, so a failed merge still yields the freshly fetched wishlist
        // names.
        source = mergeOfflineToOnlineMyListItemsUseCase.execute()
          .toSingleDefault(emptyList<Any>())
          .onErrorReturnItem(emptyList())
          .flatMap {
            CollectionUtils.getItemNames(favouritesRepository.getWishlistProducts("PRODUCT", false))
          }!!
      }

      // Catches every offline non-guest user, with or without a wishlist, and takes the ids
      // straight from the repository without a merge.
      !connectionChecker.isConnected -> {
        source = favouritesRepository.getWishlistProductIds("PRODUCT")
      }

      else -> {
        // Connected with no wishlist, so the names are fetched directly with no merge step.
        source = CollectionUtils.getItemNames(favouritesRepository.getWishlistProducts("PRODUCT", false))!!
      }
    }


    return enrichProductList(retrieveListParameter, source)
  }

  private fun enrichProductList(
    retrieveListParameter: OnSaleProductsRequest,
    favouriteProductCodes: Single<List<String>>
  ): Single<CatalogProductModel> {

    // The CartManager items are read when executeWith runs and frozen in Single.just, so cart
    // changes made before subscription are not seen.
    return ProductEnricher.combineCart(
      productCatalogRepository.getProducts(retrieveListParameter),
      favouriteProductCodes,
      Single.just(CartManager.getInstance().items)
    )
  }
}
