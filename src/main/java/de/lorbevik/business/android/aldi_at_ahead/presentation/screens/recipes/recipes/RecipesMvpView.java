/*
 * Display operations for the recipes screen: a titled message dialog, an image loaded from a URL,
 * and a recipe info dialog redeclared from BaseMvpView.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipes.recipes;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseMvpView;

public interface RecipesMvpView extends BaseMvpView {

    void showDialog(String title, String message);

    void showImage(String url);

    @Override
    void showInfoDialog(String recipeId, String ingredients, String instructionUrl, String imageUrl);
}
