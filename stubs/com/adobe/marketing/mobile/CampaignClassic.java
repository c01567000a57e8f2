// Stand-in for the Adobe Campaign Classic extension (com.adobe.marketing.mobile.CampaignClassic,
// not served by Maven Central). Plain: the device registration is kept, nothing is sent.
package com.adobe.marketing.mobile;

import android.util.Log;

import java.util.Map;

public final class CampaignClassic {
    /** The extension class to register. */
    public static final Class<?> a = CampaignClassic.class;

    private static String registeredToken;

    private CampaignClassic() {
    }

    /** Registers the device's push token for the user key with additional parameters. */
    public static void b(String token, String userKey, Map<String, Object> additionalParameters) {
        registeredToken = token;
        Log.d("CampaignClassic", "device registered for " + userKey + " " + additionalParameters);
    }

    /** Tracks that a notification was opened. */
    public static void c(Map<String, String> trackInfo) {
        if (registeredToken != null) {
            Log.d("CampaignClassic", "notification click " + trackInfo);
        }
    }
}
