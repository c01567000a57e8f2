package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page;

/** Injects the dependencies into RecipeListPage */
public interface RecipeListFragmentInjector {
    /**
     * Fills the injected fields of the given page.
     */
    void inject(RecipeListPage recipeListPageFragment);
}
