package de.lorbevik.business.android.aldi_at_ahead.testing;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import backend.ShopBackend;

import de.lorbevik.business.android.aldi_at_ahead.data.ErrorMappingCallAdapterFactory;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.AppBuildConfig;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Starts the backend stand-in once per JVM, on the port of BASE_URL in the environment file, and
 * lets a test see what it received and what it holds. The server outlives the test that started it;
 * {@link #reset()} forgets accounts, carts, lists and recorded requests.
 */
public final class TestBackend {

    private TestBackend() {
    }

    public static void start() {
        ShopBackend.start(ShopBackend.environmentPort());
    }

    /**
     * The last request to a path (as sent, e.g. "/carts" or "/mabe/api/v2/user/detail"): its
     * method, query, authorization, body and status and the response; null if none came.
     */
    public static JsonObject lastRequest(String path) {
        start();
        String json = ShopBackend.command("lastRequest " + path);
        return json == null ? null : JsonParser.parseString(json).getAsJsonObject();
    }

    /** Users, carts, wish lists, reminders, short URLs, error reports, orders and submitted reviews. */
    public static JsonObject state() {
        start();
        return JsonParser.parseString(ShopBackend.command("state")).getAsJsonObject();
    }

    /** Makes every access token issued so far expired, so the next authorized call answers 401. */
    public static void expireTokens() {
        start();
        ShopBackend.command("expireTokens");
    }

    public static void reset() {
        start();
        ShopBackend.command("reset");
    }

    /** Retrofit on BASE_URL of the environment file, with the app's error mapping (ServerException) and Gson. */
    public static Retrofit retrofit() {
        start();
        AppBuildConfig.setInstance(null);
        return new Retrofit.Builder()
                .baseUrl(AppBuildConfig.getInstance().getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(ErrorMappingCallAdapterFactory.create())
                .build();
    }
}
