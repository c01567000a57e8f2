package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page;

/**
 * Navigator interface to delegate all the navigation functionality
 */
public interface RecipeDetailsNavigator {

    /**
     * Close the recipe detail screen
     */
    void closeScreen();

    /**
     * open recipe list screen
     */
    void openRecipeList();

    /**
     * open shopping list screen
     */
    void openShoppingList();

    /**
     * Opens the given link
     *
     * @param link             will be opened
     * @param analyticsEventId tracking event ID
     * @param analyticsEvent   tracking event name
     */
    void openExternalLink(String link,
                          String analyticsEventId, String analyticsEvent);
}
