/*
 * Builds the home screen section by choosing where favourite product codes come from, based on
 * guest status, connectivity and whether a wishlist exists. It passes those codes to
 * ProductEnricher.combineHome together with the configuration, home content, recipe names and
 * current cart items. getHomeConfiguration picks the branch and may replace the
 * favouriteCodesCache field before buildHomeConfig reads it, so that order matters. The result's
 * title is then set from the current user. executeWith only forwards its flag as isGuest.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import de.lorbevik.business.android.aldi_at_ahead.domain.enrichment.ProductEnricher
import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.home.HomeSection
import de.lorbevik.business.android.aldi_at_ahead.domain.model.user.UserProfileModel
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.AemHomeRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.LoginRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.UserRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.configuration.ConfigurationRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.favourite.WishlistRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.ParamSingleUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.MyListOfflineSyncUpUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.CollectionUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.FacetUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.CartManager
import de.lorbevik.business.android.aldi_at_ahead.utils.NetworkStatusMonitor
import io.reactivex.Single
import javax.inject.Inject

class HomeScreenUseCase @Inject constructor(
    private val homeScreenRepository: AemHomeRepository,
    private val authRepository: LoginRepository,
    private val userRepository: UserRepository,
    private val favouritesRepository: WishlistRepository,
    private val appConfigurationRepository: ConfigurationRepository,
    private val connectionChecker: NetworkStatusMonitor,
    private val mergeOfflineToOnlineMyListItemsUseCase: MyListOfflineSyncUpUseCase
) : ParamSingleUseCase<Boolean, HomeSection> {

    /**
     * Holds recipe item names for combineHome. It starts empty and only the two connected branches
     * replace it, so guest and offline calls reuse whatever an earlier call stored.
     */
    private var favouriteCodesCache: Single<List<String>> = Single.just(emptyList())

    private fun buildHomeConfig(favouriteCodes: Single<List<String>>): Single<HomeSection> {
        // The cart items are read once, when this method runs, not when the returned Single is
        // subscribed.
        val sources: Single<HomeSection> = ProductEnricher.combineHome(
            appConfigurationRepository.configurationModel,
            homeScreenRepository.aemHome,
            favouriteCodesCache,
            favouriteCodes,
            Single.just(CartManager.getInstance().items)
        )
        // Prefer the user's name unless a community name is set; falls back to "" on any error
        val username: Single<String> =
            authRepository.authState.map { it.email }.flatMap {
                // The email from authState is dropped and only makes the user lookup wait for an
                // auth state; an error in either step gives an empty title. For example, an email
                // with an empty firstName gives the email, while any non-empty firstName is used
                // instead.
                userRepository.currentUser
            }.map { userModel: UserProfileModel ->
                if (userModel.email != null && userModel.email.isNotEmpty() &&
                    (userModel.firstName == null || userModel.firstName.isEmpty())
                ) userModel.email else userModel.firstName
            }.onErrorReturn { "" }
        // Waits for both Singles and writes the name into the same HomeSection object that sources
        // produced.
        return Single.zip(sources, username) { configuration, username ->
            configuration.apply {
                title = username
            }
        }
    }

    fun getHomeConfiguration(isGuest: Boolean): Single<HomeSection> {
        // Branches are tested in order: guest wins even when online, and the last branch covers
        // being online without a wishlist.
        val favouriteCodes: Single<List<String>> = when {
            isGuest -> CollectionUtils.getCodes(
                FacetUtils.mapToProductListings(
                    favouritesRepository.getWishlistsForStore("PRODUCT")
                )
            )
            connectionChecker.isConnected && favouritesRepository.hasWishlist() -> {
                // cache() lets the recipe and product chains share one run of the sync, and a
                // failed sync still lets both continue.
                val synced = mergeOfflineToOnlineMyListItemsUseCase.execute()
                    .toSingleDefault(emptyList<Any>())
                    .onErrorReturnItem(emptyList())
                    .cache()
                // Assigned before the home config is built; recipes load only after the offline
                // sync has finished or failed.
                favouriteCodesCache = synced.flatMap {
                    CollectionUtils.getItemNames(
                        favouritesRepository.getWishlistProducts("RECIPE", false)
                    )
                }
                synced.flatMap {
                    CollectionUtils.getItemNames(
                        favouritesRepository.getWishlistProducts("PRODUCT", false)
                    )
                }
            }
            // Offline, product ids come from getWishlistProductIds and favouriteCodesCache keeps
            // its previous value.
            !connectionChecker.isConnected -> favouritesRepository.getWishlistProductIds("PRODUCT")
            else -> {
                // Online without a wishlist, recipes and products load directly with no sync step.
                favouriteCodesCache = CollectionUtils.getItemNames(
                    favouritesRepository.getWishlistProducts("RECIPE", false)
                )
                CollectionUtils.getItemNames(
                    favouritesRepository.getWishlistProducts("PRODUCT", false)
                )
            }
        }
        return buildHomeConfig(favouriteCodes)
    }

    override fun executeWith(param: Boolean): Single<HomeSection> = getHomeConfiguration(param)
}
