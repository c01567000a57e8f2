/*
 * Builds the RecipeTile for the recipe screen by passing configuration, recipes, favourite recipe
 * codes and favourite product codes to ProductEnricher.combineRecipe. buildRecipeScreen picks the
 * source of product codes from the flag and connectivity. In two branches it also replaces the
 * recipe code source stored in recipeList, which enrichRecipes then reads.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import de.lorbevik.business.android.aldi_at_ahead.domain.enrichment.ProductEnricher
import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.recipe.RecipeTile
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.CartRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.RecipeRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.configuration.ConfigurationRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.favourite.WishlistRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.ParamSingleUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.MyListOfflineSyncUpUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.CollectionUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.FacetUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.NetworkStatusMonitor
import io.reactivex.Single
import javax.inject.Inject

class GetRecipeScreenDataUseCase @Inject constructor(
    private val recipeScreenRepository: RecipeRepository,
    private val favouritesRepository: WishlistRepository,
    private val cartRepository: CartRepository,
    private val appConfigurationRepository: ConfigurationRepository,
    private val connectionChecker: NetworkStatusMonitor,
    private val mergeOfflineToOnlineMyListItemsUseCase: MyListOfflineSyncUpUseCase
) : ParamSingleUseCase<Boolean, RecipeTile> {

    /**
     * Holds the recipe code source for the current call. Each buildRecipeScreen call resets it to
     * an empty list at the start, so the flag and offline branches pass no recipe codes.
     */
    private lateinit var recipeList: Single<List<String>>

    override fun executeWith(isDrowerFilterMabe: Boolean): Single<RecipeTile> {
        return buildRecipeScreen(isDrowerFilterMabe)
    }

    fun buildRecipeScreen(isDrowerFilterMabe: Boolean): Single<RecipeTile> {

        recipeList = Single.just(mutableListOf())

        // Branches are tried in order: the flag first, then online with a wishlist, then offline,
        // and finally online with no wishlist as the else case.
        val productFavouritesCodes = when {
            isDrowerFilterMabe -> CollectionUtils.getCodes(FacetUtils.mapToProductListings(favouritesRepository.getWishlistsForStore("PRODUCT")))
            // sync offline list items first, then load the favourite codes
            connectionChecker.isConnected() && favouritesRepository.hasWishlist() -> mergeOfflineToOnlineMyListItemsUseCase.execute()
                .toSingleDefault(emptyList<Any>())
                .onErrorReturnItem(emptyList())
                .cache()
                .let { synced ->
                    recipeList = synced.flatMap { fetchRecipeFavouriteCodes() }
                    // Both fetches chain on one cached sync, so the merge runs only once for the
                    // two subscribers; a failed sync becomes an empty list, and the fetches still
                    // run.
                    synced.flatMap { fetchProductFavouriteCodes() }
                }
            // Offline, product codes are the stored product ids, with no sync and no recipe codes.
            connectionChecker.isConnected().not() -> favouritesRepository.getWishlistProductIds("PRODUCT")
            else -> {
                recipeList = fetchRecipeFavouriteCodes()
                fetchProductFavouriteCodes()
            }
        }

        return enrichRecipes(recipeList, productFavouritesCodes)
    }

    /**
     * combineRecipe receives its arguments in this order: configuration, recipes, recipe codes,
     * product codes, then an empty list.
     */
    private fun enrichRecipes(
            recipeCodes: Single<List<String>>,
            productCodes: Single<List<String>>
    ) = ProductEnricher.combineRecipe(
        appConfigurationRepository.getConfigurationModel(),
        recipeScreenRepository.getRecipes(),
        recipeCodes,
        productCodes,
        Single.just(emptyList())
    )

    private fun fetchProductFavouriteCodes(): Single<List<String>> {
        return CollectionUtils.getItemNames(
                favouritesRepository.getWishlistProducts("PRODUCT", false))
    }

    /**
     * Does the same lookup as for products but for RECIPE items, and CollectionUtils.getItemNames
     * reduces each item to its name.
     */
    private fun fetchRecipeFavouriteCodes(): Single<List<String>> {
        return CollectionUtils.getItemNames(
                favouritesRepository.getWishlistProducts("RECIPE", false))
    }
}
