// Stand-in for the Adobe Mobile SDK core (com.adobe.marketing.mobile.MobileCore, not served by
// Maven Central). Plain: nothing is sent anywhere. The privacy status is kept (in the
// application's preferences once setApplication has run) and read back; tracking calls are only
// logged at verbose level while the status is OPT_IN.
package com.adobe.marketing.mobile;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class MobileCore {
    private static final String TAG = "AdobeMobileCore";
    private static final String PREFS = "adobe_mobile_core";
    private static final String KEY_PRIVACY = "privacy_status";

    private static Application application;
    private static LoggingMode logLevel;
    private static MobilePrivacyStatus privacyStatus = MobilePrivacyStatus.UNKNOWN;
    private static String appId;
    private static final List<Object> extensions = new ArrayList<>();
    private static boolean lifecycleRunning;

    private MobileCore() {
    }

    public static synchronized void setApplication(Application app) {
        if (application == null && app != null) {
            application = app;
            privacyStatus = MobilePrivacyStatus.fromValue(prefs().getString(KEY_PRIVACY, privacyStatus.getValue()));
        }
    }

    public static void setLogLevel(LoggingMode mode) {
        logLevel = mode;
    }

    public static synchronized void setPrivacyStatus(MobilePrivacyStatus status) {
        privacyStatus = status;
        if (application != null) {
            prefs().edit().putString(KEY_PRIVACY, status.getValue()).apply();
        }
    }

    public static void getPrivacyStatus(AdobeCallbackWithError<MobilePrivacyStatus> callback) {
        MobilePrivacyStatus status;
        synchronized (MobileCore.class) {
            status = privacyStatus;
        }
        callback.call(status);
    }

    /** Configures the SDK with the app id from the launch configuration. */
    public static void d(String id) {
        appId = id;
        log("configured with app id " + id);
    }

    /** Configures the SDK from a configuration file in the assets. */
    public static void e(String assetFileName) {
        appId = assetFileName;
        log("configured from asset " + assetFileName);
    }

    /** Registers the extensions and reports back once they are registered. */
    public static void o(List<?> extensionClasses, AdobeCallback<Object> callback) {
        synchronized (extensions) {
            extensions.addAll(extensionClasses);
        }
        if (callback != null) {
            callback.call(null);
        }
    }

    /** Lifecycle pause. */
    public static void l() {
        lifecycleRunning = false;
    }

    /** Lifecycle start, with optional additional context data. */
    public static void m(Map<String, String> additionalContextData) {
        lifecycleRunning = true;
    }

    /** Tracks an action. */
    public static void s(String action, Map<String, String> contextData) {
        track("action", action, contextData);
    }

    /** Tracks a state (screen). */
    public static void t(String state, Map<String, String> contextData) {
        track("state", state, contextData);
    }

    private static void track(String kind, String name, Map<String, String> contextData) {
        if (privacyStatus == MobilePrivacyStatus.OPT_IN) {
            log("track " + kind + " " + name + " " + contextData);
        }
    }

    private static void log(String message) {
        if (logLevel == LoggingMode.VERBOSE) {
            Log.v(TAG, message);
        }
    }

    private static SharedPreferences prefs() {
        return application.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
