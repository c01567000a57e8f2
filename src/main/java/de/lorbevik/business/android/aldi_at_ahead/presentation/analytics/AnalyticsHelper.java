package de.lorbevik.business.android.aldi_at_ahead.presentation.analytics;

import androidx.annotation.Nullable;

import java.util.Map;

/**
 * Tracks the brand of the product shown on the product details page.
 */
public class AnalyticsHelper {

    private AnalyticsHelper() {
    }

    /**
     * A missing brand is sent as an empty value, so the event is still counted.
     */
    public static void trackBrand(@Nullable String brand) {
        Map<String, String> data = AnalyticsTracker.createContextData();
        data.put("ev_brand", brand == null ? "" : brand);
        data.put("e_brand", "1");
        AnalyticsTracker.trackAction("e_brand", data);
    }
}
