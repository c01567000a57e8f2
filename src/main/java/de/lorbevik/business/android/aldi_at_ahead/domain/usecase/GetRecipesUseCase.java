/*
 * Loads a recipe offer and marks which of its ingredients are already on the user's recipe
 * wishlist. executeWith picks where the wishlist item names come from: an empty list for guests, a
 * sync of my list followed by a wishlist read when online with a wishlist, or a direct wishlist
 * read otherwise. combineRecipes then zips those names with the offer from OffersRepository.
 * mergeRecipeLists sets each ingredient's selected flag from a name match before the recipe is
 * emitted.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.Recipe;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.OffersRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.favourite.WishlistRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.OnSaleProductsRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.ParamSingleUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.MyListOfflineSyncUpUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.CollectionUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.CartItemUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.NetworkStatusMonitor;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class GetRecipesUseCase implements ParamSingleUseCase<OnSaleProductsRequest, Recipe> {

  @NonNull private final OffersRepository recipeRepository;
  @NonNull private final WishlistRepository favouriteRepository;
  /**
   * Its execute result only serves as a trigger, and a failed sync is swallowed before the
   * wishlist is read.
   */
  @NonNull private final MyListOfflineSyncUpUseCase myListUseCase;
  @NonNull private final NetworkStatusMonitor connectionHelper;

  @Inject
  public GetRecipesUseCase(
      @NonNull OffersRepository recipeRepository,
      @NonNull WishlistRepository favouriteRepository,
      @NonNull NetworkStatusMonitor connectionHelper,
      @NonNull MyListOfflineSyncUpUseCase myListUseCase) {
    this.recipeRepository = recipeRepository;
    this.favouriteRepository = favouriteRepository;
    this.myListUseCase = myListUseCase;
    this.connectionHelper = connectionHelper;
  }

  private Single<Recipe> combineRecipes(OnSaleProductsRequest requests, Single<List<String>> itemNames) {
    // getOffers is called here, while the chain is built, and its Single is combined with the
    // names Single by the zip.
    return zipRecipes(itemNames, recipeRepository.getOffers(requests));
  }

  @NonNull
  private static Single<Recipe> zipRecipes(Single<List<String>> itemNames, Single<Recipe> recipe) {
    // Single.zip waits for both the item names and the recipe. If either fails, the combined
    // Single fails and no ingredient is marked.
    return Single.zip(itemNames, recipe, GetRecipesUseCase::mergeRecipeLists);
  }

  private Single<List<String>> fetchRecipeStore() {
    // Reads the wishlist products of the "RECIPE" kind and reduces them to their names through
    // CollectionUtils.getItemNames.
    return CollectionUtils.getItemNames(favouriteRepository.getWishlistProducts("RECIPE", false));
  }

  // Marks the recipe ingredients that are contained in the given list
  private static Recipe mergeRecipeLists(List<String> itemNames, Recipe recipe) throws Exception {
    // The recipe is changed in place and the same instance is returned, so the emitted Recipe is
    // the object OffersRepository produced.
    Stream.of(recipe.getIngredients()).forEach(
        recipeIngredient -> {
          attachListItems(itemNames, recipeIngredient);
        }
    );
    return recipe;
  }

  private static void attachListItems(List<String> itemNames, de.lorbevik.business.android.aldi_at_ahead.domain.model.recipe.Recipe recipeIngredient) {
    // Each ingredient is of the recipe-package Recipe type. Its selected flag becomes whatever
    // CartItemUtils.containsCode returns for its title against the names, so an earlier value is
    // overwritten rather than only set to true.
    recipeIngredient.setSelected2(CartItemUtils.containsCode(itemNames, recipeIngredient.getTitle()));
  }

  @NonNull
  @Override
  public Single<Recipe> executeWith(@NonNull OnSaleProductsRequest requests) {
    Single<List<String>> myListCodes;
    if (requests.isGuestUser()) {
      // Guests get an empty name list without touching the wishlist or the network.
      myListCodes = Single.just(new ArrayList<>());
    }
    // Connected with wishlist
    else if (connectionHelper.isConnected() && favouriteRepository.hasWishlist()) {
      // toSingleDefault and onErrorReturnItem turn both success and failure of the sync into an
      // empty list. The flatMap therefore proceeds to read the stored wishlist on either outcome.
      myListCodes = myListUseCase.execute()
          .toSingleDefault(Collections.<String>emptyList())
          .onErrorReturnItem(Collections.emptyList())
          .flatMap(this::fetchFallbackRecipes);
      // disconnected or no wishlist
    } else {
      myListCodes = fetchRecipeStore();
    }
    return combineRecipes(requests, myListCodes);
  }

  /**
   * The list passed in is ignored; it only makes the wishlist read happen after the sync.
   */
  private SingleSource<List<String>> fetchFallbackRecipes(List<String> myListCodes) throws Exception {
    return fetchRecipeStore();
  }
}
