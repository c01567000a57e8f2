/*
 * Contract that HiltBaseFragment casts its generated component to when injecting the fragment.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page;

public interface RecipeDetailsFragmentInjector {
    void injectFragment(RecipeDetailsPageFragment recipeDetailsPageFragment);
}
