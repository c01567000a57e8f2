/*
 * Sends page-view and asset-click states through trackState and keeps navigation state in static
 * fields shared by all callers. trackPageView reads previousPage and then stores the new pageId
 * and pageType. resolvePageCategory therefore reflects the most recent page view and must be
 * called after it. setPreviousPage lets callers override the referrer before the next view.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.analytics;

import static de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.AnalyticsTracker.createContextData;
import static de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.AnalyticsTracker.trackState;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

public class PageTracker {
    /**
     * Last tracked pageId, sent as ev_previouspage with the next view; it starts empty.
     */
    private static String previousPage = "";
    /**
     * Written only by resolvePageCategory.
     */
    public static String pageCategory = "";
    public static  String currentPageType = "";

    private static String formatProductId(String productSku) {
        return String.format("%s_%s", "de", productSku);
    }

    public static void setPreviousPage(String previousPage) {
        PageTracker.previousPage = previousPage;
    }

    private PageTracker() {
    }

    public static void trackAssetClick(@Nullable String assetId, @NonNull String assetComponentType,
                                       @Nullable String assetFileReference, @NonNull String assetTarget) {
        Map<String, String> data = createContextData();

        // Null optional values become empty strings, so this method always sends every key.
        assetFileReference = assetFileReference == null ? "" : assetFileReference;

        data.put("ev_assetid", assetId == null ? "" : assetId);
        data.put("ev_assetcomponenttype", assetComponentType);
        data.put("ev_assetfilereference", assetFileReference);
        data.put("ev_assettarget", assetTarget);
        data.put("e_asset_click", "1");

        trackState("e_asset_click", data);
    }

    /**
     * For pageType "PDP" the page name becomes "Product_" plus pageId, e.g. "42" gives
     * "Product_42". The product block below matches "pdp" in any letter case, but the name prefix
     * needs an exact "PDP". A null language falls back to "de". Any value other than Boolean.TRUE
     * for isLoggedIn sends an empty login status.
     */
    public static void trackPageView(@NonNull String pageId, @NonNull String pageType,
                                     @Nullable String productAavilability,
                                     @Nullable String language, String customerNumber,Boolean isLoggedIn,
                                     @Nullable String mboxId) {
        Map<String, String> data = createContextData();
        data.put("ev_pagename", pageType.equals("PDP") ? String.format("%s%s", "Product_", pageId) : pageId);
        data.put("ev_previouspage", previousPage);
        data.put("ev_pagetype", pageType);
        if (language != null) {
            data.put("ev_language", language);
        } else {
            data.put("ev_language", "de");
        }
        data.put("ev_customerid",customerNumber);
        if (Boolean.TRUE.equals(isLoggedIn)) {
            data.put("ev_loginstatus", "LoggedIn");
        } else {
            data.put("ev_loginstatus", "");
        }

        data.put("ev_country", "de");
        data.put("e_pageview", "1");

        if (mboxId != null && !mboxId.trim().isEmpty()) {
            data.put("ev_mboxId", mboxId);
        }

        // Product views add sku, products and dropship, each built as "de_" plus pageId, e.g.
        // ";de_42;;;de_42" for products.
        if (pageType.equalsIgnoreCase("PDP")) {
            String deProductSku = formatProductId(pageId);
            data.put("ev_sku", formatProductId(pageId));
            data.put("m_prodView", "1");
            data.put("&&products", String.format(";%s;;;%s", deProductSku, formatProductId(pageId)));
            data.put("ev_dropship" , formatProductId(pageId));
        }

        if (productAavilability != null) {
            data.put("ev_product_availability", productAavilability);
        }

        trackState("e_pageview", data);
        // Updated only after sending, so the event just sent still carried the earlier previous
        // page. The raw pageId is stored, not the "Product_" name.
        previousPage = pageId;
        currentPageType = pageType;
    }

    /**
     * PDP and RDP map to fixed categories. Any other type uses the previous page name, and
     * walkthrough pages are reported as "Homescreen".
     */
    public static void resolvePageCategory() {
        switch (currentPageType) {
            case "PDP":
                pageCategory = "product_detail_page";
                break;
            case "RDP":
                pageCategory = "recipe_detail_page";
                break;
            default:
                pageCategory = previousPage.contains("Walkthrough_Page_") ? "Homescreen" : previousPage;
        }
    }
}
