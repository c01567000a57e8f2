package de.lorbevik.business.android.aldi_at_ahead.presentation.analytics;

import android.content.Context;

import com.facebook.appevents.AppEventsLogger;

public class FacebookAnalytics {

    private FacebookAnalytics() {

    }

    /**
     * Logs the app install event to Facebook
     *
     * @param context Context used to create the logger
     */
    public static void logAppInstall(Context context) {
        // A new logger is built from the given context on each call, and nothing is kept between
        // calls.
        AppEventsLogger logger = AppEventsLogger.newLogger(context);
        logger.logEvent("ATHoferAppInstalls");
    }
}
