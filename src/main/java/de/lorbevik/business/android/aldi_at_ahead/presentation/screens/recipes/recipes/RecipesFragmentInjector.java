/*
 * Target of the cast in RecipesBaseFragment.inject(). It fills a RecipesFragment's members.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipes.recipes;

public interface RecipesFragmentInjector {
    void inject(RecipesFragment fragment);
}
