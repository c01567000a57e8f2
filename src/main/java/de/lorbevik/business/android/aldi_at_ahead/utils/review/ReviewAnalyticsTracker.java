/*
 * Sends one analytics action for a rate-app prompt, adding an e_app_review flag to the context
 * data built by AnalyticsTracker.
 */
package de.lorbevik.business.android.aldi_at_ahead.utils.review;

import java.util.Map;

import de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.AnalyticsTracker;

public class ReviewAnalyticsTracker {

    public static void trackAppReview() {
        Map<String, String> contextData = AnalyticsTracker.createContextData();
        contextData.put("e_app_review", "1");
        AnalyticsTracker.trackAction("e_app_review", contextData);
    }

    private ReviewAnalyticsTracker() {
    }
}
