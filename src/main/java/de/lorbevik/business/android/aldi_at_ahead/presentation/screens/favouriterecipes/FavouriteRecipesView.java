/*
 * Declares what the favourite recipes screen can ask of its view. The calls cover loading state,
 * showing a first list of ListingItem recipes or adding further pages with their page index and
 * total, and the empty, no-recipes and network-error states. Messages can be shown, and a single
 * recipe can be removed by its index.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.favouriterecipes;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.base.MainBaseView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ListingItem;

import java.util.List;

/**
 * This class compromises all the methods that are required for the favourite recipes
 */
public interface FavouriteRecipesView extends MainBaseView {

    void setLoading4(boolean loading);

    void appendRecipes(int pageIndexToLoad, int total, @NonNull List<? extends ListingItem> recipes);

    void hideLoading();

    void showEmptyState();

    void showNetworkError();

    void showRecipes(@NonNull List<? extends ListingItem> listingItems);

    void showNoRecipes();

    void updateRecipes(int pageIndexToLoad, int total, @NonNull List<? extends ListingItem> recipeList);

    void showErrorMessage(String errorMsg);

    void showMessage(String snackbarFavoriteRecipeAdded);

    void removeRecipe(int index);
}
