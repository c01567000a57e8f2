package de.lorbevik.business.android.aldi_at_ahead.testing;

import com.github.pwittchen.reactivenetwork.library.rx2.internet.observing.strategy.WalledGardenInternetObservingStrategy;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import backend.ShopBackend;

import de.lorbevik.business.android.aldi_at_ahead.data.ErrorMappingCallAdapterFactory;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.AppBuildConfig;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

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

    /** Makes the stand-in answer the path (as sent, e.g. "/deliveryandreturns") with 503 until the next reset. */
    public static void makeUnavailable(String path) {
        start();
        ShopBackend.command("unavailable " + path);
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

    /**
     * Routes the internet check of the connectivity library (its default check server, an outside
     * host no code of the app names) to the stand-in, as a device's network would reach that
     * server; the stand-in answers it the way such a server does. Every other request goes the
     * way it went before. Once per JVM.
     */
    public static synchronized void answerConnectivityCheck() {
        start();
        ProxySelector before = ProxySelector.getDefault();
        if (before != null && before.getClass().getName().equals(CheckRoute.class.getName())) {
            return;
        }
        String host = URI.create(new WalledGardenInternetObservingStrategy().getDefaultPingHost()).getHost();
        ProxySelector.setDefault(new CheckRoute(host, before));
    }

    private static final class CheckRoute extends ProxySelector {
        private final String host;
        private final ProxySelector before;

        CheckRoute(String host, ProxySelector before) {
            this.host = host;
            this.before = before;
        }

        @Override
        public List<Proxy> select(URI uri) {
            if (host.equalsIgnoreCase(uri.getHost())) {
                return Collections.singletonList(new Proxy(Proxy.Type.HTTP,
                        new InetSocketAddress("127.0.0.1", ShopBackend.environmentPort())));
            }
            return before != null ? before.select(uri) : Collections.singletonList(Proxy.NO_PROXY);
        }

        @Override
        public void connectFailed(URI uri, SocketAddress address, IOException failure) {
            if (before != null && !host.equalsIgnoreCase(uri.getHost())) {
                before.connectFailed(uri, address, failure);
            }
        }
    }
}
