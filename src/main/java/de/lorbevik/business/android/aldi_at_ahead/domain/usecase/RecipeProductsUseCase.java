/*
 * Loads a recipe through RecommendationRepository.searchProducts and marks each ingredient as
 * selected when its title appears among the user's saved "RECIPE" wishlist names. executeWith
 * chooses where those names come from, and buildRecipeListing starts the recipe search.
 * zipRecipeListings then joins both Singles so applySavedFlags can set the flag on each ingredient
 * before the recipe is emitted.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.Recipe;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.RecommendationRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.favourite.WishlistRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.OnSaleProductsRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.ParamSingleUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.MyListOfflineSyncUpUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.CollectionUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.CartItemUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.NetworkStatusMonitor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class RecipeProductsUseCase implements
    ParamSingleUseCase<OnSaleProductsRequest, Recipe> {

  @NonNull
  private final RecommendationRepository recipeRepository;

  @NonNull
  private final WishlistRepository favouriteRepository;

  @NonNull
  private final NetworkStatusMonitor networkStatus;

  @NonNull
  private final MyListOfflineSyncUpUseCase myListUseCase;

  @Inject
  public RecipeProductsUseCase(@NonNull final RecommendationRepository recipeRepository,
      @NonNull final WishlistRepository favouriteRepository,
      @NonNull final NetworkStatusMonitor networkStatus,
      @NonNull final MyListOfflineSyncUpUseCase myListUseCase) {
    this.recipeRepository = recipeRepository;
    this.favouriteRepository = favouriteRepository;
    this.networkStatus = networkStatus;
    this.myListUseCase = myListUseCase;
  }

  @NonNull
  @Override
  public io.reactivex.Single<Recipe> executeWith(@NonNull final OnSaleProductsRequest request) {
    io.reactivex.Single<List<String>> codesObservable;

    // Guests get an empty list, so no ingredient is marked selected.
    if (request.isGuestUser()) {
      codesObservable = io.reactivex.Single.just(new ArrayList<>());
    } else if (networkStatus.isConnected() && favouriteRepository.hasWishlist()) {
      // Online with a wishlist, the offline sync runs first. Whether it completes or fails,
      // flatMap then reads the wishlist names, so a failed sync does not fail the recipe load.
      codesObservable =
          myListUseCase.execute()
              .toSingleDefault(Collections.emptyList())
              .onErrorReturnItem(Collections.emptyList())
              .flatMap(this::loadRecipesFallback);
    } else {
      // Offline, or online without a wishlist, the names are read directly, without a sync.
      codesObservable =
          CollectionUtils.getItemNames(favouriteRepository
              .getWishlistProducts("RECIPE", false));
    }

    return buildRecipeListing(request, codesObservable);
  }

  @NonNull
  private io.reactivex.Single<Recipe> buildRecipeListing(@NonNull final OnSaleProductsRequest request,
      @NonNull final io.reactivex.Single<List<String>> codesObservable) {

    io.reactivex.Single<Recipe> recipesObservable = recipeRepository.searchProducts(request);

    return zipRecipeListings(codesObservable, recipesObservable);
  }

  @NonNull
  private static io.reactivex.Single<Recipe> zipRecipeListings(
      @NonNull final io.reactivex.Single<List<String>> wishlistProductCodes,
      @NonNull final io.reactivex.Single<Recipe> recipeProducts) {
    // Emits only once both the names and the recipe arrive; an error from either fails the whole
    // Single.
    return io.reactivex.Single.zip(wishlistProductCodes, recipeProducts, RecipeProductsUseCase::applySavedFlags);
  }

  private static Recipe applySavedFlags(@NonNull final List<String> wishlistProductCodes,
      @NonNull final Recipe recipeProducts) throws Exception {
    // Ingredients are updated in place on the recipe that searchProducts emitted, and that same
    // object is returned.
    Stream.of(recipeProducts.getIngredients())
        .forEach(
            recipeIngredient ->
                setRecipeSaved(wishlistProductCodes, recipeIngredient));
    return recipeProducts;
  }

  private static void setRecipeSaved(@NonNull final List<String> wishlistProductCodes,
      @NonNull final de.lorbevik.business.android.aldi_at_ahead.domain.model.recipe.Recipe item) {
    // The match uses the ingredient's title, not a product code. A title such as "Flour" must
    // therefore equal a wishlist entry as CartItemUtils.containsCode compares them.
    item.setSelected2(
        CartItemUtils.containsCode(wishlistProductCodes, item.getTitle()));
  }

  /**
   * Reads the "RECIPE" wishlist products as names after the sync step, whatever list that step
   * emitted.
   */
  private io.reactivex.SingleSource<List<String>> loadRecipesFallback(
          final List recipes) throws Exception {
    return CollectionUtils.getItemNames(favouriteRepository.getWishlistProducts("RECIPE",false));
  }
}
