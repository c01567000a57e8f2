/*
 * Events the presenter reports: item clicks, screen entry, first-page messages, empty results and
 * save toggles.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page;

public interface RecipeListTracker {

    void onBannerDismissed(String code, int position);

    void trackRecipeClick(String name, String storeId, String storeName);

    void onMessageDismissed(String query, int count);

    void trackScreen(String code, boolean isSaved);

    void onSearchCleared(String code);
}
