/*
 * Reports push-notification permission changes under one action name. Both methods set the same
 * flag and differ only in ev_push_notification_permission, which is "On" or "Off".
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.analytics;

import static de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.AnalyticsTracker.createContextData;
import static de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.AnalyticsTracker.trackAction;

import java.util.Map;

public class PushPermissionTracker {

    private PushPermissionTracker() {
    }

    /**
     * Sent with the value "Off"; trackPushEnabled builds the same map with "On".
     */
    public static void trackPushDisabled() {
        Map<String, String> data = createContextData();
        data.put("e_push_notification_permission", "1");
        data.put("ev_push_notification_permission", "Off");
        trackAction("e_push_notification_permission", data);
    }

    public static void trackPushEnabled() {
        Map<String, String> data = createContextData();
        data.put("e_push_notification_permission", "1");
        data.put("ev_push_notification_permission", "On");
        trackAction("e_push_notification_permission", data);
    }
}
