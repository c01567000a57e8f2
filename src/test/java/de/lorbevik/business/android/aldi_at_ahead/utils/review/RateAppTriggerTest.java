/*
 * Calls RateAppTrigger.attemptToDisplayRateApp with a fixed configuration, the time of the last
 * prompt, the install time and the feature that triggered it. It expects the dialog only when the
 * feature is switched on and enough days have passed. When there was no earlier prompt (0L), the
 * install time is measured against the installation threshold instead.
 */
package de.lorbevik.business.android.aldi_at_ahead.utils.review;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.gson.Gson;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.RateAppEntity;
import de.lorbevik.business.android.aldi_at_ahead.utils.review.RateAppTrigger.RateAppResult;
import de.lorbevik.business.android.aldi_at_ahead.utils.review.RateAppTrigger.RateFeature;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Rate-app prompt: shown after saving a product once the configured days have passed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RateAppTriggerTest {

    /**
     * Parsed with Gson from JSON, with the day thresholds written as strings: 30 days since the
     * last prompt and 60 since installation. Saving a product is switched on and social sharing is
     * switched off.
     */
    private static final RateAppEntity CONFIG = new Gson().fromJson("{\"enableAndroidRateApp\":true,"
            + "\"productSavedPopup\":true,\"socialSharePopup\":false,"
            + "\"criteriaDaysLastDisplay\":\"30\",\"criteriaDaysLastInstallation\":\"60\"}", RateAppEntity.class);

    /**
     * Milliseconds now minus whole days, so a case lies on either side of a threshold by at least
     * a day. The only exception is the 30-day case, which sits on the boundary.
     */
    private static long daysAgo(int days) {
        return System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days);
    }

    @Test
    public void promptFollowsTheDaysSinceTheLastPrompt() {
        RateAppTrigger trigger = new RateAppTrigger();

        // 31 days since the last prompt is over the 30-day threshold; exactly 30 days gives NONE,
        // so reaching the threshold is not enough.
        assertEquals(RateAppResult.DISPLAY_RATE_APP_DIALOG,
                trigger.attemptToDisplayRateApp(CONFIG, daysAgo(31), daysAgo(400), RateFeature.PRODUCT_FAV));
        assertEquals(RateAppResult.NONE,
                trigger.attemptToDisplayRateApp(CONFIG, daysAgo(30), daysAgo(400), RateFeature.PRODUCT_FAV));
    }

    @Test
    public void withoutEarlierPromptTheInstallDateCounts() {
        RateAppTrigger trigger = new RateAppTrigger();

        // 0L stands for no earlier prompt; 61 days since installation is over the 60-day
        // threshold, and 20 is not.
        assertEquals(RateAppResult.DISPLAY_RATE_APP_DIALOG,
                trigger.attemptToDisplayRateApp(CONFIG, 0L, daysAgo(61), RateFeature.PRODUCT_FAV));
        assertEquals(RateAppResult.NONE,
                trigger.attemptToDisplayRateApp(CONFIG, 0L, daysAgo(20), RateFeature.PRODUCT_FAV));
    }

    @Test
    public void featuresSwitchedOffOrMissingConfigNeverPrompt() {
        RateAppTrigger trigger = new RateAppTrigger();

        // The same dates that prompt for PRODUCT_FAV give NONE for SHARE because socialSharePopup
        // is false, and a null configuration also gives NONE instead of an error.
        assertEquals(RateAppResult.NONE,
                trigger.attemptToDisplayRateApp(CONFIG, daysAgo(31), daysAgo(400), RateFeature.SHARE));
        assertEquals(RateAppResult.NONE,
                trigger.attemptToDisplayRateApp(null, daysAgo(31), daysAgo(400), RateFeature.PRODUCT_FAV));
    }
}
