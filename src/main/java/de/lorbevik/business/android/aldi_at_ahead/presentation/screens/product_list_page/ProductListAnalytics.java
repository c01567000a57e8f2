/*
 * Tracking contract for the product list screen, with one method per reported event, from page
 * views and impressions to searches, filters and add-to-cart. The caller supplies every value, and
 * the interface holds no state.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page;

public interface ProductListAnalytics {
    void trackPageView(String pageType);
    void trackProductImpression(String productId, double price, int position, int listPosition);
    void trackProductView(String productId, double price, int position);
    void trackCategory(String categoryName, int position);
    void trackSearchResult(String source, boolean hasRecommendations, String query);
    void trackEmptyResults();
    void trackFilterSelection(String filterName, String filterValue, String actionName, String source);
    void trackAddToCart(String productId, int position);
}
