/*
 * Marks each recipe listing item as saved or not, decides whether it shows ratings, and returns
 * the same list. executeWith picks the source of saved wishlist codes by user state, wraps the
 * configuration and the caller's items in Singles, and combineListings zips all three.
 * applyFlagsToAll then walks the items, and applyListingFlags sets both flags on each one.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.AppConfigurationModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.configuration.ConfigurationRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.favourite.WishlistRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.RecipeListRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.ParamSingleUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.MyListOfflineSyncUpUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.CollectionUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ListingItem;
import de.lorbevik.business.android.aldi_at_ahead.utils.CartItemUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.NetworkStatusMonitor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class FavouriteListingUseCase implements ParamSingleUseCase<RecipeListRequest, List<ListingItem>> {
    @NonNull
    private final WishlistRepository favouriteRepository;

    @NonNull
    private final ConfigurationRepository configurationRepository;

    @NonNull
    private final NetworkStatusMonitor networkStatus;

    @NonNull
    private final MyListOfflineSyncUpUseCase myListUseCase;

    @Inject
    public FavouriteListingUseCase(@NonNull final WishlistRepository favouriteRepository,
                                   @NonNull final ConfigurationRepository configurationRepository,
                                   @NonNull final NetworkStatusMonitor networkStatus,
                                   @NonNull final MyListOfflineSyncUpUseCase myListUseCase) {
        this.favouriteRepository = favouriteRepository;
        this.configurationRepository = configurationRepository;
        this.networkStatus = networkStatus;
        this.myListUseCase = myListUseCase;
    }

    @NonNull
    @Override
    public io.reactivex.Single<List<ListingItem>> executeWith(@NonNull final RecipeListRequest request) {

        // The source of the wishlist codes is chosen once per call, so a change in connectivity
        // after this point does not switch branches.
        io.reactivex.Single<List<String>> codesObservable;

        // Guests get an empty code list, so every item ends up with saved set to false.
        if (request.isGuestUser()) {
            codesObservable = io.reactivex.Single.just(new ArrayList<>());
        } else if (networkStatus.isConnected() && favouriteRepository.hasWishlist()) {
            // Online with a wishlist, the offline sync runs first, and both its completion and its
            // failure become an empty list. flatMap then reads the recipe wishlist names, so a
            // failed sync still yields codes from the repository.
            codesObservable =
                    myListUseCase.execute()
                            .toSingleDefault(Collections.emptyList())
                            .onErrorReturnItem(Collections.emptyList())
                            .flatMap(this::loadListingFallback);
        } else {
            // Offline, or online without a wishlist, the recipe names are read from the repository
            // with no sync attempt.
            codesObservable =
                    CollectionUtils.getItemNames(favouriteRepository
                            .getWishlistProducts("RECIPE", false));
        }


        // Single.just captures the request's list at this call; the same item objects are later
        // changed in place and returned.
        io.reactivex.Single<List<ListingItem>> items = io.reactivex.Single.just(request.getRecipeListItemViewModels());
        io.reactivex.Single<AppConfigurationModel> configModel = configurationRepository.getConfigurationModel();

        return combineListings(configModel, codesObservable, items);
    }

    /**
     * Reads the "RECIPE" wishlist products and turns them into names with
     * CollectionUtils.getItemNames, whatever list the sync step emitted.
     */
    private io.reactivex.SingleSource<List<String>> loadListingFallback(
            final List recipes) throws Exception {
        return CollectionUtils.getItemNames(favouriteRepository.getWishlistProducts("RECIPE", false));
    }


    @NonNull
    private static io.reactivex.Single<List<ListingItem>> combineListings(
            @NonNull final io.reactivex.Single<AppConfigurationModel> configuration,
            @NonNull final io.reactivex.Single<List<String>> wishlistCodes,
            @NonNull final io.reactivex.Single<List<ListingItem>> recipeListing) {

        // Single.zip waits for all three sources and fails as a whole if any one errors, so a
        // configuration failure yields no listing at all.
        return io.reactivex.Single.zip(
                configuration, wishlistCodes, recipeListing, (config, codes, items) ->
                        applyFlagsToAll(config, codes, items));
    }


    /**
     * Changes each item and returns the input list itself, not a copy, so anyone holding the
     * request's list sees the new flags too.
     */
    private static List applyFlagsToAll(final AppConfigurationModel configuration,
                                        @NonNull final List<String> wishlistCodes,
                                        @NonNull final List<ListingItem> recipeListing) throws Exception {
        Stream.of(recipeListing)
                .forEach(
                        recipeInList ->
                                applyListingFlags(wishlistCodes, configuration, recipeInList));
        return recipeListing;
    }


    private static void applyListingFlags(final List<String> wishlistCodes,
                                          final AppConfigurationModel configuration,
                                          @NonNull final ListingItem myListEntry) {
        myListEntry.setSaved(
                CartItemUtils.containsCode(wishlistCodes, myListEntry.getCode()));
        // Ratings show only when both flags are true; for example, account enabled with debug
        // disabled gives false for every item.
        myListEntry.setShouldDisplayRatings(configuration.isAccountEnabled()
                && configuration.isDebugEnabled());
    }
}
