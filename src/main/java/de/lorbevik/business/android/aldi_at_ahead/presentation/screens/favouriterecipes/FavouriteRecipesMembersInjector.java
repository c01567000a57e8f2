/*
 * Hands the fragment its presenter. injectMembers asks the provider for a
 * FavouriteRecipesPresenter on every call and passes it to the static helper. The helper writes
 * the fragment's presenter field directly, replacing any value already there.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.favouriterecipes;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavouriteRecipesMembersInjector implements MembersInjector<FavouriteRecipesFragment> {
    private final Provider<FavouriteRecipesPresenter> presenterProvider;

    public FavouriteRecipesMembersInjector(Provider<FavouriteRecipesPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(FavouriteRecipesFragment instance) {
        injectViewModelFactory(instance, presenterProvider.get());
    }

    public static void injectViewModelFactory(FavouriteRecipesFragment instance, FavouriteRecipesPresenter viewModelFactory) {
        instance.presenter = viewModelFactory;
    }
}
