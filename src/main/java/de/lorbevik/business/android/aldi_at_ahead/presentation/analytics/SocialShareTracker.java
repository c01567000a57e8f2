/*
 * Sends one fixed share event: both added values are constants, so every call passes the same data
 * to AnalyticsTracker.trackAction.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.analytics;

import java.util.Map;

/**
 * Tracks social sharing analytics events.
 */
public class SocialShareTracker {

    private SocialShareTracker() {
    }

    public static void trackSocialShare() {
        Map<String, String> data = AnalyticsTracker.createContextData();
        data.put("ev_social_ch_shared", "Mobile App Social");
        data.put("e_social_ch_shared", "1");
        AnalyticsTracker.trackAction("e_social_ch_shared", data);
    }
}
