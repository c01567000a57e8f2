/*
 * Loads the user's product favourites and returns them combined with the app configuration and
 * cart lines through combineProductData. The favourites and the sort option are fetched with
 * blocking calls before any Single is built. When merging is requested, the favourites are matched
 * by code against products freshly loaded through getAemPage, unmatched ones are dropped, and the
 * result is saved along with the free-text entries. The cart lines are read from CartManager only
 * when the configuration has stock check enabled and hasBasketItems is true.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.favourite

import com.annimon.stream.Collectors
import com.annimon.stream.Stream

import de.lorbevik.business.android.aldi_at_ahead.domain.model.cart.CartLine
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.AppConfigurationModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.MyListManager
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListItemOfflineModel
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.AemRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.configuration.ConfigurationRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.favourite.WishlistRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.AppConfigurationUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.ParamSingleUseCase
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.KeyboardUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.FacetUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellItem
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.product.ProductViewModelMapper
import de.lorbevik.business.android.aldi_at_ahead.utils.CartManager
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils

import io.reactivex.Observable
import io.reactivex.Single

import javax.inject.Inject

/**
 * Retrieves products from the user's favourites. When `mergeGuestItems` is set, the guest favourites
 * are matched against freshly loaded product items and saved together with the free-text entries.
 */
class FavouriteProductsUseCase @Inject constructor(
    private val repository: WishlistRepository,
    private val appConfigurationRepository: ConfigurationRepository,
    private val wishListNameUpdateRepository: AemRepository,
    private val productListItemViewMapper: ProductViewModelMapper,
    private val retrieveProductSortOptionAppConfig: AppConfigurationUseCase
) : ParamSingleUseCase<Boolean, List<MyListItemOfflineModel>> {

    override fun executeWith(mergeGuestItems: Boolean): Single<List<MyListItemOfflineModel>> {
        // Takes the code of the first product sort option, falling back to an empty string when
        // there are no sort options; it is passed to getAemPage as the sort.
        val productCodes = Stream.of(retrieveProductSortOptionAppConfig.execute().blockingGet().productSortDataModels)
            .map { it.code }
            .findFirst()
            .orElse("")
        // A failed wishlist fetch becomes an empty list, so the use case continues without guest
        // favourites.
        val guestFavourites: List<MyListItemOfflineModel> = repository.getWishlistsByUser("PRODUCT").onErrorReturnItem(emptyList()).blockingGet()

        // The guest favourites, merged with the loaded product items if requested.
        val guestItemsToServer: Single<List<MyListItemOfflineModel>> = if (mergeGuestItems) {
            // The list is already fetched, so wrapping it in Single.just lets
            // buildProductListItems block on it without another repository call.
            buildProductListItems(Single.just(guestFavourites), productCodes)
                .flatMap { productListItemViewModels -> mergeAndSaveProducts(productListItemViewModels, guestFavourites) }
        } else {
            Single.just(guestFavourites)
        }
        val config: Single<AppConfigurationModel> = appConfigurationRepository.getConfigurationModel()
        // Cart lines are only used when the app is transactional.
        val cartLines: Single<List<CartLine>> = config.map { it.getStockCheckEnabled() && KeyboardUtils.hasBasketItems(it) }
            .flatMap { isAppTransactional ->
                if (isAppTransactional) {
                    // The CartManager items are read when the configuration emits, not when
                    // executeWith is called.
                    Single.just(CartManager.getInstance().items)
                } else {
                    Single.just(emptyList<CartLine>())
                }
            }

        return de.lorbevik.business.android.aldi_at_ahead.domain.utils.CollectionUtils.combineProductData(config, cartLines, guestItemsToServer)
    }

    private fun buildProductListItems(
        favouriteListFetchOperation: Single<List<MyListItemOfflineModel>>, productSort: String?
    ): Single<List<ProductCellItem>> {
        // With no favourites, the mapping result is returned directly and getAemPage is skipped.
        if (CollectionUtils.isNullOrEmpty(favouriteListFetchOperation.blockingGet())) {
            return FacetUtils.mapToProductListings(favouriteListFetchOperation)
        }

        val favouriteProductListItems: List<ProductCellItem> =
            FacetUtils.mapToProductListings(favouriteListFetchOperation).blockingGet()
        // Builds one query string by concatenating the codes; for example, codes A1 and B2 give
        // "code:A1:code:B2:".
        val productCodes: String? = Stream.of(favouriteProductListItems)
            .map { productListItemViewModel -> String.format("%s:%s:", "code", productListItemViewModel.code) }
            .collect(Collectors.joining())

        // Every product from the page is flagged as saved; if the page load or mapping fails, the
        // locally mapped items are returned instead, without that flag being set here.
        return wishListNameUpdateRepository.getAemPage(productCodes, productSort)
            .map { catalogProductModel ->
                productListItemViewMapper.mapList(catalogProductModel.productEntities)
            }
            .flatMapObservable { listItemViewModels -> Observable.fromIterable(listItemViewModels) }
            .flatMap { productListItem ->
                productListItem.setSaved(true)
                Single.just(productListItem).toObservable()
            }
            .toList()
            .onErrorReturn { favouriteProductListItems }
    }

    private fun mergeAndSaveProducts(
        productListItems: List<ProductCellItem>,
        myListItems: List<MyListItemOfflineModel>
    ): Single<List<MyListItemOfflineModel>> {
        // Each favourite's product is overwritten in place with the loaded item of the same code,
        // or null. For example, with favourites A and B and only A loaded, A keeps the fresh
        // product, B gets null and is then filtered out.
        val mergedItems: List<MyListItemOfflineModel> = Stream.of(myListItems)
            .map { favouriteListItem: MyListItemOfflineModel ->
                favouriteListItem.product = Stream.of(productListItems)
                    .filter { productCellItem: ProductCellItem ->
                        productCellItem.code == favouriteListItem.product?.code
                    }
                    .findFirst()
                    .orElse(null)
                favouriteListItem
            }
            .filter { favouriteListItem: MyListItemOfflineModel ->
                favouriteListItem.product != null
            }
            .toList()

        // A new manager is filled with the stored free-text entries followed by the merged product
        // favourites, and that combined set is handed to addProductToWishlist.
        val favouritesListManager = MyListManager()
        favouritesListManager.replaceEntries(
            repository.getWishlistsByUser("FREETEXT").blockingGet()
                .toMutableList().also { it.addAll(mergedItems) }
        )
        repository.addProductToWishlist(favouritesListManager)
        // Only the matched product favourites are returned, not the free-text entries that were
        // saved with them.
        return Single.just(mergedItems)
    }

    companion object
}
