package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.favouriterecipes;

/**
 * Interface compromising all the navigation functions that are required for the favourite recipes.
 */
public interface FavouriteRecipesNavigation {

    /**
     * Takes the target as a plain string named deepList; resolving it is left to the
     * implementation.
     */
    void navigateTo(String deepList);

    void close();
}
