/*
 * Keeps one configuration object per process: getInstance returns it, loading it from the asset
 * file when none is stored, and setInstance replaces it. Both methods are synchronized on the
 * class, so a load and a replacement never interleave. Loading finds the Application by
 * reflection, opens the asset and lets Gson fill the private fields. A failed asset read or
 * reflective lookup ends as IllegalStateException.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration;

import android.app.Application;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Environment settings of the running build (hosts, keys, build type). Gson fills it from JSON
 * with the field names of EnvironmentConfigEntity. Until setInstance is called (for example by
 * FileDebugConfigDataSource with a debug override), getInstance reads the app's asset
 * environment_config.json.
 */
public class AppBuildConfig {

    /**
     * The path is relative to the assets root of the app package.
     */
    private static final String ASSET_FILE_NAME = "environment_config.json";

    private static AppBuildConfig instance;

    /**
     * These fields have no SerializedName, so Gson matches each JSON key to the field name
     * exactly, upper case included; renaming a field leaves its value null.
     */
    private String BUILD_TYPE;
    private String BASE_URL;
    private String BV_AUTHENTICATE_URL;
    private String SERVICE_API_KEY;
    private String SIGNATURE;
    private String WEBVIEW_BASE_URL;
    private String ADOBE_CAMPAIGN_CLASSIC_KEY;
    private String APPCENTER_APP_ID;
    private String BV_CALLBACKURL;
    private String BV_PASSKEY;
    private String GOOGLE_PLACES_KEY;
    private String TWITTER_CONSUMER_KEY;
    private String TWITTER_CONSUMER_SECRET;
    private String DYNATRACE_APPLICATION_ID;
    private String DYNATRACE_BEACON_URL;
    private String ONETRUST_APP_ID;
    private String GOOGLE_SIGN_IN_CLIENT_ID;

    @NonNull
    public static synchronized AppBuildConfig getInstance() {
        // Loads only while nothing is stored, so after setInstance(null) the next call reads the
        // asset again.
        if (instance == null) {
            instance = loadFromAssets();
        }
        return instance;
    }

    public static synchronized void setInstance(AppBuildConfig appBuildConfig) {
        instance = appBuildConfig;
    }

    // Read like FileDebugConfigDataSource reads its file, but from the assets of the running app.
    private static AppBuildConfig loadFromAssets() {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                currentApplication().getAssets().open(ASSET_FILE_NAME)))) {
            // Keys absent from the asset leave their fields null.
            return new Gson().fromJson(reader, AppBuildConfig.class);
        } catch (IOException e) {
            // The IOException is kept as the cause, and getInstance propagates it, so nothing is
            // stored and a later call tries again.
            throw new IllegalStateException("Cannot read asset " + ASSET_FILE_NAME, e);
        }
    }

    // getInstance takes no Context, so the application is asked from the process's ActivityThread.
    private static Application currentApplication() {
        try {
            // The static method is invoked with a null receiver. A missing class or method, or an
            // exception inside it, arrives as ReflectiveOperationException.
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No application to read " + ASSET_FILE_NAME + " from", e);
        }
    }

    public String getBuildType() {
        return BUILD_TYPE;
    }

    public String getBaseUrl() {
        return BASE_URL;
    }

    public String getBvAuthenticateUrl() {
        return BV_AUTHENTICATE_URL;
    }

    public String getServiceApiKey() {
        return SERVICE_API_KEY;
    }

    public String getWebviewBaseUrl() {
        return WEBVIEW_BASE_URL;
    }

    /**
     * Reads the same field as getWebviewBaseUrl, so both names always return the same value.
     */
    public String getWEBVIEW_BASE_URL() {
        return WEBVIEW_BASE_URL;
    }

    public String getAdobeCampaignClassicKey() {
        return ADOBE_CAMPAIGN_CLASSIC_KEY;
    }

    public String getAppCenterAppId() {
        return APPCENTER_APP_ID;
    }

    public String getBvPasskey() {
        return BV_PASSKEY;
    }

    public String getGooglePlacesKey() {
        return GOOGLE_PLACES_KEY;
    }

    public String getTwitterConsumerKey() {
        return TWITTER_CONSUMER_KEY;
    }

    public String getTwitterConsumerSecret() {
        return TWITTER_CONSUMER_SECRET;
    }

    public String getOnetrustAppId() {
        return ONETRUST_APP_ID;
    }
}
