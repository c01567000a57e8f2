package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.favouriterecipes;

/**
 * Injector for the {@link FavouriteRecipesFragment}
 */
public interface FavouriteRecipesInjector {
    /**
     * Called at most once per fragment, from the base fragment's inject(), which casts the
     * component to this type.
     */
    void injectFragment(FavouriteRecipesFragment fragment);
}
