// Stand-in for the Google Places SDK (com.google.android.libraries.places): suggestions and places
// come from android.location.Geocoder, off the main thread (from Android 13 through its listener, as
// the blocking lookup is deprecated there). A suggestion's place id is its address text, which
// fetchPlace geocodes again for the position.
// Maven Central serves only Places 6.0.2/6.1.0, which no longer have the members the code calls
// (Places.initialize, Place.getLatLng/getName, Place.Field.LAT_LNG/NAME, setCountry) and pull in
// Compose 1.10 and Material 1.12; moving the callers to that API is more than a minified-name mend.
package com.google.android.libraries.places.api.net;

import android.location.Address;
import android.location.Geocoder;
import android.os.Build;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Both requests run one after another on a single shared background thread and take at most five
 * geocoder matches. The request's types filter and place fields are never read, whereas the Places
 * SDK restricts predictions to those types and fills only the fields asked for.
 */
public class PlacesClient {
    private static final int MAX_RESULTS = 5;
    private static final int TIMEOUT_SECONDS = 60;
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    private final Geocoder geocoder;

    public PlacesClient(Geocoder geocoder) {
        this.geocoder = geocoder;
    }

    @SuppressWarnings("deprecation")
    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        return Tasks.call(EXECUTOR, () -> {
            List<AutocompletePrediction> predictions = new ArrayList<>();
            for (Address address : geocode(request.query)) {
                // The country limit is applied after the lookup by comparing the address's country
                // code, ignoring case. So fewer than five predictions may come back, and an
                // address without a code is dropped.
                if (request.country == null || request.country.equalsIgnoreCase(address.getCountryCode())) {
                    String text = text(address);
                    predictions.add(new AutocompletePrediction(text, text, request.query));
                }
            }
            return new FindAutocompletePredictionsResponse(predictions);
        });
    }

    @SuppressWarnings("deprecation")
    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        return Tasks.call(EXECUTOR, () -> {
            List<Address> addresses = geocode(request.placeId);
            if (addresses.isEmpty()) {
                throw new IOException("No place found for " + request.placeId);
            }
            Address address = addresses.get(0);
            LatLng latLng = address.hasLatitude() && address.hasLongitude()
                    ? new LatLng(address.getLatitude(), address.getLongitude()) : null;
            String name = address.getFeatureName() != null ? address.getFeatureName() : text(address);
            return new FetchPlaceResponse(new Place(name, latLng));
        });
    }

    @SuppressWarnings("deprecation")
    private List<Address> geocode(String query) throws IOException {
        if (!Geocoder.isPresent()) {
            throw new IOException("No geocoder on this device");
        }
        if (query != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            CompletableFuture<List<Address>> answer = new CompletableFuture<>();
            geocoder.getFromLocationName(query, MAX_RESULTS, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(List<Address> addresses) {
                    answer.complete(addresses);
                }

                @Override
                public void onError(String message) {
                    answer.completeExceptionally(new IOException(message));
                }
            });
            try {
                return answer.get(TIMEOUT_SECONDS, TimeUnit.SECONDS);
            } catch (ExecutionException e) {
                throw new IOException(e.getCause());
            } catch (InterruptedException | TimeoutException e) {
                throw new IOException("No answer from the geocoder for " + query, e);
            }
        }
        List<Address> addresses = query == null ? null : geocoder.getFromLocationName(query, MAX_RESULTS);
        return addresses != null ? addresses : new ArrayList<>();
    }

    private static String text(Address address) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            if (text.length() > 0) {
                text.append(", ");
            }
            text.append(address.getAddressLine(i));
        }
        return text.length() > 0 ? text.toString() : String.valueOf(address.getFeatureName());
    }
}
