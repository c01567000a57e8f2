/*
 * Static helpers that each turn one search-screen event into an analytics call. Each method gets a
 * fresh map from AnalyticsTracker.createContextData, adds a flag key set to "1" plus
 * event-specific values, and passes the map to AnalyticsTracker.trackAction under the same name as
 * that flag key. Product, recipe and store searches all share the "e_internal_searches" event and
 * differ only in which result-count key they fill. No state is kept between calls, so the methods
 * can be called in any order.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.analytics;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * Tracks search-related analytics events.
 */
public class SearchTracker {

    /**
     * Private, and nothing here calls it, so the class is never instantiated and is used only
     * through its static methods.
     */
    private SearchTracker() {
    }

    /**
     * tileTitle is sent unchanged as the link name, next to the "1" flag.
     */
    public static void trackButtonLinkClick(String tileTitle) {
        Map<String, String> data = AnalyticsTracker.createContextData();
        data.put("e_button_link_click", "1");
        data.put("ev_buttonlinkname", tileTitle);
        AnalyticsTracker.trackAction("e_button_link_click", data);
    }

    /**
     * productCount goes out as its decimal string, so 12 results is sent as "12" and 0 as "0".
     */
    public static void trackInternalSearch(String query, int productCount) {
        Map<String, String> data = AnalyticsTracker.createContextData();
        data.put("e_internal_searches", "1");
        data.put("ev_internalsearchterm", query);
        data.put("ev_internalsearchresultsproducts", String.valueOf(productCount));
        AnalyticsTracker.trackAction("e_internal_searches", data);
    }

    /**
     * Carries only the product count, not the search term; 40 products is sent as "40".
     */
    public static void trackShowAllProducts(int productCount) {
        Map<String, String> data = AnalyticsTracker.createContextData();
        data.put("e_internal_search_show_all_product", "1");
        data.put("ev_internalsearchresultsproducts", String.valueOf(productCount));
        AnalyticsTracker.trackAction("e_internal_search_show_all_product", data);
    }

    /**
     * Uses the same event name as trackInternalSearch, so the two can be told apart only by which
     * count key is present (recipes instead of products).
     */
    public static void trackRecipeSearch(String query, int recipeCount) {
        Map<String, String> data = AnalyticsTracker.createContextData();
        data.put("e_internal_searches", "1");
        data.put("ev_internalsearchterm", query);
        data.put("ev_internalsearchresultsrecipes", String.valueOf(recipeCount));
        AnalyticsTracker.trackAction("e_internal_searches", data);
    }

    /**
     * Recipe counterpart of trackShowAllProducts, with the count under the recipes key and no
     * search term.
     */
    public static void trackShowAllRecipes(int recipeCount) {
        Map<String, String> data = AnalyticsTracker.createContextData();
        data.put("e_internal_search_show_all_recipes", "1");
        data.put("ev_internalsearchresultsrecipes", String.valueOf(recipeCount));
        AnalyticsTracker.trackAction("e_internal_search_show_all_recipes", data);
    }

    /**
     * Uses its own event rather than "e_internal_searches", and sends pageName alongside the
     * search term.
     */
    public static void trackNullSearch(String pageName, String query) {
        Map<String, String> data = AnalyticsTracker.createContextData();
        data.put("e_null_searches", "1");
        data.put("ev_internalsearchterm", query);
        data.put("ev_pagename", pageName);
        AnalyticsTracker.trackAction("e_null_searches", data);
    }

    /**
     * position is reported one higher, so position 0 is sent as "1". The products value is ";"
     * followed by "de_" and the article id, so articleId "4711" yields ";de_4711".
     */
    public static void trackSearchResultClick(@NonNull String articleId, int position) {
        Map<String, String> data = AnalyticsTracker.createContextData();
        data.put("e_search_result_clicked", "1");
        data.put("ev_internalsearchtermposition", String.valueOf(position + 1));
        data.put("&&products", ";" + String.format("%s_%s", "de", articleId));
        AnalyticsTracker.trackAction("e_search_result_clicked", data);
    }

    /**
     * The message goes under m_error_list, and the component is always "search", so every error
     * sent from here is tagged with that component.
     */
    public static void trackErrorMessage(@NonNull String message) {
        Map<String, String> data = AnalyticsTracker.createContextData();
        data.put("e_error_message", "1");
        data.put("m_error_list", message);
        data.put("ev_error_component", "search");
        AnalyticsTracker.trackAction("e_error_message", data);
    }

    /**
     * Store variant of the internal-search event, with the count under the stores key; 3 stores is
     * sent as "3".
     */
    public static void trackStoreSearch(String query, int storeCount) {
        Map<String, String> data = AnalyticsTracker.createContextData();
        data.put("e_internal_searches", "1");
        data.put("ev_internalsearchterm", query);
        data.put("ev_internalsearchresultsstores", String.valueOf(storeCount));
        AnalyticsTracker.trackAction("e_internal_searches", data);
    }

    public static void trackShowAllStores(int storeCount) {
        Map<String, String> data = AnalyticsTracker.createContextData();
        data.put("e_internal_search_show_all_stores", "1");
        data.put("ev_internalsearchresultsstores", String.valueOf(storeCount));
        AnalyticsTracker.trackAction("e_internal_search_show_all_stores", data);
    }

    /**
     * Shares "e_search_result_clicked" with trackSearchResultClick but sends store info and a
     * stock indicator instead of a products entry. position is shifted up by one in the same way.
     */
    public static void trackStoreResultClick(int position, @NonNull String storeInfo,
                                             @NonNull String storeStockIndicator) {
        Map<String, String> data = AnalyticsTracker.createContextData();
        data.put("e_search_result_clicked", "1");
        data.put("ev_internalsearchtermposition", String.valueOf(position + 1));
        data.put("ev_store_info", storeInfo);
        data.put("ev_store_stock_indicator", storeStockIndicator);
        AnalyticsTracker.trackAction("e_search_result_clicked", data);
    }

}
