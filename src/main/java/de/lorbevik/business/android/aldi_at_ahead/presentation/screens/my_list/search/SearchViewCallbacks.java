/*
 * Callbacks from a search view: empty text, opening a product or a category, or showing results
 * for a search id and term.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.search;

public interface SearchViewCallbacks {

    void onNoText(String query);

    void navigateToProduct(String sku, int productId);

    void navigateToCategory(String id, String searchTerm);

    void showSearchResult(String searchId, String term);
}
