/*
 * Sets up the Bazaarvoice SDK once per process through a lazily created shared instance.
 * initialize builds the SDK from the activity's application and records that it ran, and
 * isInitialized reports that flag.
 */
package de.lorbevik.business.android.aldi_at_ahead.utils.bazaarvoice;

import android.app.Activity;

import com.bazaarvoice.bvandroidsdk.BVLogLevel;
import com.bazaarvoice.bvandroidsdk.BVSDK;
import com.bazaarvoice.bvandroidsdk.BazaarEnvironment;

import de.lorbevik.business.android.aldi_at_ahead.BooleanConstants;

public class BazaarVoiceInitializer {

    static BazaarVoiceInitializer instance;

    boolean initialized = false;

    private BazaarVoiceInitializer() {
    }

    public static BazaarVoiceInitializer getInstance() {
        if (instance == null) {
            instance = new BazaarVoiceInitializer();
        }
        return instance;
    }

    public void initialize(Activity activity) {
        if (!initialized) {
            // Whether the production build or the staging build with verbose logging runs depends
            // on BooleanConstants.TRUE.
            if (BooleanConstants.TRUE) {
                BVSDK.Builder builder = BVSDK.builder(activity.getApplication(), BazaarEnvironment.PRODUCTION);
                builder.build();
            } else {
                BVSDK.Builder builder = BVSDK.builder(activity.getApplication(), BazaarEnvironment.STAGING);
                builder.logLevel(BVLogLevel.VERBOSE).build();
            }
            // Set after either branch, so later calls from any activity skip building the SDK
            // again.
            initialized = true;
        }
    }

    public boolean isInitialized() {
        return initialized;
    }
}
