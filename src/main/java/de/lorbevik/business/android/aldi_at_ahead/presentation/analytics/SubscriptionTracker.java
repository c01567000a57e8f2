/*
 * Reports account and newsletter subscription changes. Each method sends a flag named after its
 * action plus a label in ev_typeofsubscriptionunsubscription. Account deletion and the
 * unsubscription after it share the "Account : Deletion" label. Newsletter changes use "Setting :
 * Newsletter Standard".
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.analytics;

import static de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.AnalyticsTracker.createContextData;
import static de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.AnalyticsTracker.trackAction;

import java.util.Map;

public class SubscriptionTracker {

    private SubscriptionTracker() {
    }

    public static void trackAccountDeletion() {
        Map<String, String> data = createContextData();
        data.put("e_account_deletion", "1");
        data.put("ev_typeofsubscriptionunsubscription", "Account : Deletion");
        trackAction("e_account_deletion", data);
    }

    /**
     * Shares its action name with trackNewsletterUnsubscribed; only the label tells the two apart.
     */
    public static void trackUnsubscriptionAfterDeletion() {
        Map<String, String> data = createContextData();
        data.put("e_successful_unsubscription", "1");
        data.put("ev_typeofsubscriptionunsubscription", "Account : Deletion");
        trackAction("e_successful_unsubscription", data);
    }

    /**
     * Account and newsletter subscriptions both use e_successful_subscription, so the label is the
     * only difference between them.
     */
    public static void trackAccountSubscribed() {
        Map<String, String> data = createContextData();
        data.put("e_successful_subscription", "1");
        data.put("ev_typeofsubscriptionunsubscription", "Account : Complete");
        trackAction("e_successful_subscription", data);
    }

    public static void trackNewsletterSubscribed() {
        Map<String, String> data = createContextData();
        data.put("e_successful_subscription", "1");
        data.put("ev_typeofsubscriptionunsubscription", "Setting : Newsletter Standard");
        trackAction("e_successful_subscription", data);
    }

    /**
     * The newsletter label distinguishes this from the unsubscription that follows account
     * deletion.
     */
    public static void trackNewsletterUnsubscribed() {
        Map<String, String> data = createContextData();
        data.put("e_successful_unsubscription", "1");
        data.put("ev_typeofsubscriptionunsubscription", "Setting : Newsletter Standard");
        trackAction("e_successful_unsubscription", data);
    }
}
