/*
 * Loads the cart and flags each cart line whose product is among the user's favourites. getCart
 * picks the source of favourite codes, and loadCartWithFavourites uses the app configuration to
 * choose between the real cart and an empty placeholder. combineCart then zips cart and favourites
 * so that ApplyFavouritesToCart can set each line's isGiftable flag in place.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart

import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.domain.model.cart.CartLine
import de.lorbevik.business.android.aldi_at_ahead.domain.model.cart.CartSummary
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.AppConfigurationModel
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.CartRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.configuration.ConfigurationRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.favourite.WishlistRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.ParamSingleUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.MyListOfflineSyncUpUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.CollectionUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.FacetUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.KeyboardUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.CartItemUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.NetworkStatusMonitor
import io.reactivex.Single
import javax.inject.Inject

class GetCartWithFavouritesUseCase @Inject constructor(
    private val cartRepository: CartRepository,
    private val favouriteRepository: WishlistRepository,
    private val appConfigurationRepository: ConfigurationRepository,
    private val connectionChecker: NetworkStatusMonitor,
    private val mergeOfflineToOnlineMyListItemsUseCase: MyListOfflineSyncUpUseCase,
) : ParamSingleUseCase<Boolean, CartSummary> {
    /**
     * The Boolean becomes getCart's userType, where true selects the favourites read from the
     * store wishlists.
     */
    override fun executeWith(enabled: Boolean): Single<CartSummary> {
        return getCart(enabled)
    }

    fun getCart(userType: Boolean): Single<CartSummary> {
        // The source of the favourite product codes depends on the user type and connectivity
        val codeListSingle = when {
            true == userType -> CollectionUtils.getCodes(
                FacetUtils.mapToProductListings(
                    favouriteRepository.getWishlistsForStore(
                        "PRODUCT"
                    )
                )
            )
            connectionChecker.isConnected() && favouriteRepository.hasWishlist() -> {
                // The sync's completion or error becomes a discarded empty list, so wishlist
                // products are read only after the sync ends, and a failed sync does not fail the
                // cart.
                mergeOfflineToOnlineMyListItemsUseCase.execute()
                    .toSingleDefault(listOf<Any>())
                    .onErrorReturnItem(listOf())
                    .flatMap { CollectionUtils.getItemNames(favouriteRepository.getWishlistProducts("PRODUCT", false)) }
            }
            !connectionChecker.isConnected() -> favouriteRepository.getWishlistProductIds(
                "PRODUCT"
            )
            else -> CollectionUtils.getItemNames(favouriteRepository.getWishlistProducts("PRODUCT", false))
        }

        return loadCartWithFavourites(codeListSingle)
    }

    /**
     * Example: with stock check enabled but hasBasketItems false, the predicate yields false, the
     * cart repository is never called, and the placeholder is zipped with the favourites.
     */
    private fun loadCartWithFavourites(favouritesSingle: Single<List<String>>) =
        appConfigurationRepository.configurationModel
            .map { IsCartEnabledPredicate(it) }
            .flatMap { isCartEnabled: Boolean ->
                // Without an available cart an empty cart is used
                if (true == isCartEnabled) {
                    cartRepository.cart
                } else {
                    // The placeholder has an empty entry list, so applying favourites to it
                    // touches no line.
                    Single.just(
                        CartSummary(
                            "",
                            0,
                            null,
                            ArrayList(),
                            "",
                            "",
                            false
                        )
                    )
                }
            }
            .run { combineCart(this, favouritesSingle) }



    private fun combineCart(
        cartSingle: Single<CartSummary>,
        favouritesSingle: Single<List<String>>
    ): Single<CartSummary> {
        // Single.zip waits for both sources and fails if either fails; only sync errors are
        // swallowed, so repository errors on either side reach the caller.
        return Single.zip(
            cartSingle,
            favouritesSingle,
            { cartSummary: CartSummary, favs: List<String> ->
                ApplyFavouritesToCart(
                    cartSummary,
                    favs
                )
            }
        )
    }

    /**
     * The cart counts as enabled only when both getStockCheckEnabled() and
     * KeyboardUtils.hasBasketItems are true for the configuration.
     */
    private object IsCartEnabledPredicate : (AppConfigurationModel) -> Boolean {
        override operator fun invoke(configModel: AppConfigurationModel): Boolean = configModel.getStockCheckEnabled() &&
                KeyboardUtils.hasBasketItems(configModel)
    }

    /**
     * Mutates the cart lines in place and returns the same CartSummary instance, not a copy.
     */
    private object ApplyFavouritesToCart : (CartSummary, List<String>) -> CartSummary {
        private class ApplyFavouriteLabelToEntry(private val fav: List<String>) {
            fun updateEntryLabel(cartEntryModel: CartLine) {
                // The EAN is the lookup key, with the title used when it is null. For example, an
                // entry with no EAN and title "Milk" is flagged when containsCode(fav, "Milk")
                // returns true.
                cartEntryModel.item.isGiftable = CartItemUtils.containsCode(
                    fav,
                    cartEntryModel.item.ean ?: cartEntryModel.item.title
                )
            }
        }
        override operator fun invoke(cart: CartSummary, fav: List<String>): CartSummary {

            val entryStream = Stream.of(cart.entries)
            val applyLabel = ApplyFavouriteLabelToEntry(fav)
            entryStream.forEach { cartEntryModel ->
                applyLabel.updateEntryLabel(cartEntryModel as CartLine)
            }
            return cart
        }
    }
}
