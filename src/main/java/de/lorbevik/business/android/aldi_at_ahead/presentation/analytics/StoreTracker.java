/*
 * Static store analytics helpers built on AnalyticsTracker. Each fills a fresh context-data map;
 * two send it through trackAction and one through trackState.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.analytics;

import java.util.Map;

/**
 * Tracks store finder and default store analytics events.
 */
public class StoreTracker {

    private StoreTracker() {
    }

    public static void trackButtonLinkClick(String tileTitle) {
        Map<String, String> data = AnalyticsTracker.createContextData();
        data.put("e_button_link_click", "1");
        data.put("ev_buttonlinkname", tileTitle);
        AnalyticsTracker.trackAction("e_button_link_click", data);
    }

    /**
     * isSetAsDefault picks both the flag key and the action name. True sends
     * "ev_set_default_store" and false sends "e_remove_default_store", so the two cases arrive as
     * separate events.
     */
    public static void trackDefaultStoreChange(String storeInfo, boolean isSetAsDefault) {
        Map<String, String> data = AnalyticsTracker.createContextData();
        data.put(isSetAsDefault ? "ev_set_default_store" : "e_remove_default_store", "1");
        data.put("ev_store_info", storeInfo);
        data.put("ev_customerid", "");
        AnalyticsTracker.trackAction(isSetAsDefault ? "ev_set_default_store" :
                "e_remove_default_store", data);

    }

    /**
     * Unlike the other methods, this one goes through trackState and adds no "1" flag. tagValue is
     * the only value it adds.
     */
    public static void trackStoreFinderAvailability(String tagValue) {
        Map<String, String> data = AnalyticsTracker.createContextData();
        data.put("ev_store_finder_availability", tagValue);
        AnalyticsTracker.trackState("ev_store_finder_availability", data);
    }


}
