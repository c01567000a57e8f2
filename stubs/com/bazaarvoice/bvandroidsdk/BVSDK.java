// Stand-in for the Bazaarvoice Conversations SDK (com.bazaarvoice.bvandroidsdk, not served by Maven
// Central): the SDK singleton. Its requests go to the backend stand-in at the BASE_URL of the
// app's environment_config.json asset.
package com.bazaarvoice.bvandroidsdk;

import android.app.Application;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class BVSDK {
    private static final String ENVIRONMENT_ASSET = "environment_config.json";

    private static volatile BVSDK instance;

    final String baseUrl;
    final BazaarEnvironment environment;
    final BVLogLevel logLevel;

    private BVSDK(String baseUrl, BazaarEnvironment environment, BVLogLevel logLevel) {
        this.baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        this.environment = environment;
        this.logLevel = logLevel;
    }

    public static Builder builder(Application application, BazaarEnvironment environment) {
        return new Builder(application, environment);
    }

    public static BVSDK getInstance() {
        BVSDK sdk = instance;
        if (sdk == null) {
            throw new IllegalStateException("BVSDK has not been built yet");
        }
        return sdk;
    }

    public static class Builder {
        private final Application application;
        private final BazaarEnvironment environment;
        private BVLogLevel logLevel;

        Builder(Application application, BazaarEnvironment environment) {
            this.application = application;
            this.environment = environment;
        }

        public Builder logLevel(BVLogLevel logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public BVSDK build() {
            BVSDK sdk = new BVSDK(readBaseUrl(application), environment, logLevel);
            instance = sdk;
            return sdk;
        }
    }

    private static String readBaseUrl(Application application) {
        try (InputStream in = application.getAssets().open(ENVIRONMENT_ASSET)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8)).getString("BASE_URL");
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("BASE_URL not readable from " + ENVIRONMENT_ASSET, e);
        }
    }
}
