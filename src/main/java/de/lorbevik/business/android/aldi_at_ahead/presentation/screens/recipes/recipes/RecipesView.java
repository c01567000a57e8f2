/*
 * Two display calls, one for a warning and one for a plain message, each given as text.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipes.recipes;

public interface RecipesView {
    void showWarning(String message);

    void showMessage(String message);
}
