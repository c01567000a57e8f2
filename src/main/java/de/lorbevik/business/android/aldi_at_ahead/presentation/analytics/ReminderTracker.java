/*
 * Reports adding or cancelling a product reminder through one private helper. The online and
 * offline entry points differ only in the reminder type label they pass.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.analytics;

import static de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.AnalyticsTracker.createContextData;
import static de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.AnalyticsTracker.trackAction;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

public class ReminderTracker {

    private ReminderTracker() {
    }

    private static void trackReminder(@Nullable String sku, boolean add, @NonNull String onlineOffline) {
        Map<String, String> data = createContextData();
        data.put(add ? "e_add_p_reminder" : "e_cancel_p_reminder", "1");
        // E.g. sku "7" gives ";de_7;;;;ev_sku=de_7". A null sku gives ";de_null;;;;ev_sku=de_*",
        // since only the second part substitutes "*".
        data.put("&&products", ";" + String.format("%s_%s", "de", sku) + ";;;;"  +
                        String.format("%s=%s_%s", "ev_sku", "de", sku == null ? "*" : sku));
        data.put("ev_p_reminder_type", onlineOffline);

        trackAction(add ? "e_add_p_reminder" : "e_cancel_p_reminder", data);
    }

    public static void trackOnlineReminder(@Nullable String sku, boolean add) {
        trackReminder(sku, add, "REGISTER_ONLINE");
    }

    public static void trackOfflineReminder(@Nullable String sku, boolean add) {
        trackReminder(sku, add, "REGISTER_OFFLINE");
    }
}
