/*
 * Sets the presenter field of a RecipeDetailsPageFragment, either from a provider through
 * injectMembers or directly through the static injectPresenter.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the dependencies into {@link RecipeDetailsPageFragment}
 */
public final class RecipeDetailsPresenterInjector implements MembersInjector<RecipeDetailsPageFragment> {
    private final Provider<RecipeDetailsPresenter> presenterProvider;

    public RecipeDetailsPresenterInjector(Provider<RecipeDetailsPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(RecipeDetailsPageFragment instance) {
        // The provider is asked on every call, so injecting the same fragment twice overwrites the
        // field.
        RecipeDetailsPresenterInjector.injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(RecipeDetailsPageFragment instance, RecipeDetailsPresenter recipeDetailsPresenter) {
        // Assigns the field directly, so presenter must not be private in
        // RecipeDetailsPageFragment.
        instance.presenter = recipeDetailsPresenter;
    }
}
