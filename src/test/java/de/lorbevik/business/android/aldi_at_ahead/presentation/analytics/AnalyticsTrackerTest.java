/*
 * Checks that the consent flag given to AnalyticsTracker sets Adobe's mobile privacy status, and
 * that applying consent reports that status through a PrivacyCallback and returns whether tracking
 * is opted in. It runs under Robolectric with a plain Application. Each consent change is awaited
 * with blockingAwait, so the status is set before applyPrivacyConsent reads it back.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.adobe.marketing.mobile.MobilePrivacyStatus;

import de.lorbevik.business.android.aldi_at_ahead.presentation.interactors.PrivacyCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Analytics consent: the tracking consent sets Adobe's privacy status, which is read back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnalyticsTrackerTest {

    @Test
    public void trackingConsentDecidesAdobePrivacy() {
        AnalyticsTracker tracker = new AnalyticsTracker();
        List<MobilePrivacyStatus> reported = new ArrayList<>();
        // Records each status the tracker reports so the sequence can be compared as text at the
        // end.
        PrivacyCallback callback = new PrivacyCallback() {
            @Override
            public void onPrivacyStatusChanged(MobilePrivacyStatus status) {
                reported.add(status);
            }

            @Override
            public void onPrivacyRequestDone() {
            }
        };

        tracker.privacyStatusCompletable(true).blockingAwait();
        assertTrue(tracker.applyPrivacyConsent(callback));
        tracker.privacyStatusCompletable(false).blockingAwait();
        assertFalse(tracker.applyPrivacyConsent(callback));
        // Without a callback the answer is never read.
        tracker.privacyStatusCompletable(true).blockingAwait();
        assertFalse(tracker.applyPrivacyConsent(null));

        // Three consent applications yield only two reports, OPT_IN then OPT_OUT, so the call with
        // a null callback reported nothing.
        assertEquals("[OPT_IN, OPT_OUT]", reported.toString());
    }

    @Test
    public void everyTrackedActionCarriesTheEnvironment() {
        Map<String, String> data = AnalyticsTracker.createContextData();
        data.put("e_login", "1");

        AnalyticsTracker.trackAction("e_login", data);

        // The assertion reads the caller's own map, so trackAction must add the environment key
        // into the map it is given.
        assertTrue(data.containsKey("ev_app_environm"));
    }
}
