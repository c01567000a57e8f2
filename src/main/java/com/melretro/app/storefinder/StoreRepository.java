/*
 * Fetches the stores around a position from an HTTP service whose base URL is read once from a
 * JSON asset, and turns the JSON answer into Store objects. findStores builds the query, runs it
 * on the calling thread and hands the body to parseStores, which passes each store object through
 * parseStore and the text and child helpers. A separate one-slot pending search result is shared
 * under the instance lock: setPendingSearchResult stores a list and takePendingSearchResult hands
 * it out a single time.
 */
package com.melretro.app.storefinder;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melretro.app.storefinder.clean.presentation.model.store.OpeningHours;
import com.melretro.app.storefinder.clean.presentation.model.store.Store;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Loads stores around a position from the store service of the shop (BASE_URL of the
 * environment configuration, GET store?latitude&longitude&radius). The last search result is kept
 * for the store finder to show once.
 */
@Singleton
public class StoreRepository {

    /**
     * Asset read by baseUrl(); it must hold a JSON object with a string BASE_URL.
     */
    static final String ENVIRONMENT_FILE = "environment_config.json";

    private final Context context;
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Cached after the first successful read; null until then.
     */
    private String baseUrl;
    private List<Store> pendingSearchResult;

    @Inject
    public StoreRepository(Context context) {
        this.context = context;
    }

    /**
     * Synchronized so concurrent first calls read the asset once; if the read fails, the
     * IOException propagates, the field stays null and the next call tries again.
     */
    private synchronized String baseUrl() throws IOException {
        if (baseUrl == null) {
            try (Reader reader = new InputStreamReader(context.getAssets().open(ENVIRONMENT_FILE), StandardCharsets.UTF_8)) {
                baseUrl = JsonParser.parseReader(reader).getAsJsonObject().get("BASE_URL").getAsString();
            }
        }
        return baseUrl;
    }

    /** The stores within the radius (km) around the position, nearest first. Blocks; throws IOException. */
    public List<Store> findStores(double latitude, double longitude, int radiusKm) throws IOException {
        // Appends the store segment and the three values as text, e.g. latitude 52.5, longitude
        // 13.4 and radius 10 give store?latitude=52.5&longitude=13.4&radius=10 under the base URL.
        HttpUrl url = HttpUrl.get(baseUrl()).newBuilder().addPathSegment("store")
                .addQueryParameter("latitude", String.valueOf(latitude))
                .addQueryParameter("longitude", String.valueOf(longitude))
                .addQueryParameter("radius", String.valueOf(radiusKm))
                .build();
        // execute() blocks until the answer arrives, so callers must be off the main thread;
        // try-with-resources closes the response on every exit.
        try (Response response = client.newCall(new Request.Builder().url(url).get().build()).execute()) {
            // Any non-2xx status or a missing body becomes an IOException carrying the status
            // code, e.g. Store service answered 503.
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("Store service answered " + response.code());
            }
            // The searched position goes along because parseStore measures distances from it when
            // the service gives none.
            return parseStores(JsonParser.parseString(response.body().string()), latitude, longitude);
        }
    }

    public List<Store> findStores(Location location, int radiusKm) throws IOException {
        return findStores(location.getLatitude(), location.getLongitude(), radiusKm);
    }

    /**
     * Replaces any list not yet taken; the list is kept by reference.
     */
    public synchronized void setPendingSearchResult(List<Store> stores) {
        pendingSearchResult = stores;
    }

    /** The stores of the last search, once; null when there was none since. */
    public synchronized List<Store> takePendingSearchResult() {
        // Reading and clearing under one lock hands each stored list out once, even with
        // concurrent takers.
        List<Store> result = pendingSearchResult;
        pendingSearchResult = null;
        return result;
    }

    /**
     * Accepts a bare array of stores or an object with a stores array; an object without that
     * array yields an empty list. Each element must be a JSON object.
     */
    static List<Store> parseStores(JsonElement json, double fromLatitude, double fromLongitude) {
        List<Store> stores = new ArrayList<>();
        JsonArray array = json.isJsonArray() ? json.getAsJsonArray()
                : json.getAsJsonObject().has("stores") && json.getAsJsonObject().get("stores").isJsonArray()
                ? json.getAsJsonObject().getAsJsonArray("stores") : new JsonArray();
        for (JsonElement element : array) {
            stores.add(parseStore(element.getAsJsonObject(), fromLatitude, fromLongitude));
        }
        return stores;
    }

    /** A text value; of an object value (a time) its "formattedHour". */
    private static String text(JsonObject object, String key) {
        // A missing object (such as an absent address), a missing key and a JSON null all give
        // null, so optional fields need no checks at the call site.
        if (object == null || !object.has(key) || object.get(key).isJsonNull()) {
            return null;
        }
        JsonElement value = object.get(key);
        // An object value is read again by its formattedHour key, e.g. an openingTime of
        // {formattedHour: 08:00} gives 08:00; other values are read as strings.
        return value.isJsonObject() ? text(value.getAsJsonObject(), "formattedHour") : value.getAsString();
    }

    /**
     * Null when the key is absent or its value is not an object, which text() then treats as
     * missing.
     */
    private static JsonObject child(JsonObject object, String key) {
        return object.has(key) && object.get(key).isJsonObject() ? object.getAsJsonObject(key) : null;
    }

    static Store parseStore(JsonObject json, double fromLatitude, double fromLongitude) {
        JsonObject address = child(json, "address");
        JsonObject geoPoint = child(json, "geoPoint");
        // A store without a geoPoint or without one of its coordinates gets 0 for that coordinate.
        double latitude = geoPoint != null && geoPoint.has("latitude") ? geoPoint.get("latitude").getAsDouble() : 0;
        double longitude = geoPoint != null && geoPoint.has("longitude") ? geoPoint.get("longitude").getAsDouble() : 0;
        // The service's own formatted distance wins; only without it is the distance measured
        // here.
        String distance = text(json, "formattedDistance");
        if (distance == null) {
            float[] meters = new float[1];
            // Straight-line distance from the searched position, written in meters into meters[0].
            Location.distanceBetween(fromLatitude, fromLongitude, latitude, longitude, meters);
            // Kilometers with one decimal in the device locale, e.g. 2340 m gives 2.3 km, or 2,3
            // km where the locale uses a decimal comma.
            distance = String.format(Locale.getDefault(), "%.1f km", meters[0] / 1000f);
        }
        List<OpeningHours> hours = new ArrayList<>();
        JsonObject openingHours = child(json, "openingHours");
        if (openingHours != null && openingHours.has("weekDayOpeningList")) {
            for (JsonElement day : openingHours.getAsJsonArray("weekDayOpeningList")) {
                JsonObject d = day.getAsJsonObject();
                String open = text(d, "openingTime");
                String close = text(d, "closingTime");
                // A day flagged closed gets a null time; otherwise both times give e.g. 08:00 -
                // 20:00, and without both the formattedOpeningHours text is used, which may itself
                // be null.
                String time = d.has("closed") && d.get("closed").getAsBoolean() ? null
                        : open != null && close != null ? open + " - " + close : text(d, "formattedOpeningHours");
                hours.add(new OpeningHours(text(d, "weekDay"), time));
            }
        }
        List<String> features = new ArrayList<>();
        JsonObject featureObject = child(json, "features");
        if (featureObject != null && featureObject.has("entry")) {
            for (JsonElement entry : featureObject.getAsJsonArray("entry")) {
                // Feature keys are collected as text; entries without a key are skipped.
                String key = text(entry.getAsJsonObject(), "key");
                if (key != null) {
                    features.add(key);
                }
            }
        }
        // displayName is preferred and name is the fallback; both may be absent, giving null.
        String name = text(json, "displayName") != null ? text(json, "displayName") : text(json, "name");
        // The address fields come from a possibly null address object, so each of them may be
        // null.
        return new Store(text(json, "id"), name, text(address, "line1"), text(address, "postalCode"),
                text(address, "town"), text(address, "phone"), new LatLng(latitude, longitude), distance, hours,
                features, new ArrayList<>());
    }
}
