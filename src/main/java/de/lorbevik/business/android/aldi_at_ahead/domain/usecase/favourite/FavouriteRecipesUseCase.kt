/*
 * Returns the user's favourite recipes as a Single. Callers can ask for an empty result without
 * any repository access. When online with an existing wishlist, offline list changes are synced
 * first, and the recipe wishlist is read only after that sync. Each returned product is cast to
 * Recipe.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.favourite

import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.Product
import de.lorbevik.business.android.aldi_at_ahead.domain.model.recipe.Recipe
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.favourite.WishlistRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.ParamSingleUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.MyListOfflineSyncUpUseCase
import de.lorbevik.business.android.aldi_at_ahead.utils.NetworkStatusMonitor

import io.reactivex.Observable
import io.reactivex.Single

import javax.inject.Inject

class FavouriteRecipesUseCase @Inject constructor(
    private val favouriteRepository: WishlistRepository,
    private val connectionChecker: NetworkStatusMonitor,
    private val mergeOfflineToOnlineMyListItemsUseCase: MyListOfflineSyncUpUseCase
) : ParamSingleUseCase<Boolean, List<Recipe>> {

    override fun executeWith(emptyResult: Boolean): Single<List<Recipe>> {
        // When emptyResult is true, neither the network check nor the repository is used.
        val recipes: Single<List<Product>> = if (emptyResult) {
            Single.just(ArrayList())
        } else if (connectionChecker.isConnected && favouriteRepository.hasWishlist()) {
            // Sync errors are turned into an empty item, so the recipe fetch runs whether or not
            // the sync succeeds.
            mergeOfflineToOnlineMyListItemsUseCase.execute()
                .toSingleDefault(emptyList<Product>())
                .onErrorReturnItem(emptyList())
                .flatMap { favouriteRepository.getWishlistProducts("RECIPE", true) }
        } else {
            favouriteRepository.getWishlistProducts("RECIPE", true)
        }
        return recipes.toRecipes()
    }

    /**
     * Each Product is cast to Recipe, so a non-Recipe element makes the Single fail with a
     * ClassCastException.
     */
    private fun Single<List<Product>>.toRecipes(): Single<List<Recipe>> =
        flatMapObservable { Observable.fromIterable(it) }
            .map { it as Recipe }
            .toList()
}
