package de.lorbevik.business.android.aldi_at_ahead.testing;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.lang.reflect.Array;
import java.lang.reflect.Proxy;
import java.util.Arrays;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * A plain stand-in of Google Play services' maps for the host: on a phone the map view, its map, its
 * markers and the camera and icon factories hand their work to the maps module of Play services,
 * which Robolectric lacks (the factories throw "... is not initialized", the map never gets ready).
 * Here the map view hands over a map that draws nothing: it takes every call and answers with
 * Java's defaults, its markers keep their position, and the factories return plain objects around
 * what they were given, so the screens' own code runs on. Tests name these in @Config(shadows = ...).
 */
public final class PlayServicesMaps {

    private PlayServicesMaps() {
    }

    /** An object of the given Play services interface that takes every call and does nothing. */
    @SuppressWarnings("unchecked")
    static <T> T inert(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            Class<?> result = method.getReturnType();
            if (result.isInterface()) {
                return inert(result);
            }
            return result.isPrimitive() && result != void.class ? Array.get(Array.newInstance(result, 1), 0) : null;
        });
    }

    /** The map view: its map is ready once the main looper runs on, as on a phone. */
    @Implements(MapView.class)
    public static class View extends ShadowViewGroup {

        @Implementation
        protected void getMapAsync(OnMapReadyCallback callback) {
            GoogleMap map = new GoogleMap(inert(IGoogleMapDelegate.class));
            new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
        }
    }

    /** A marker on the map keeps where it was put. */
    @Implements(Marker.class)
    public static class Pin {

        private LatLng position;

        @Implementation
        protected LatLng getPosition() {
            return position;
        }
    }

    /** The map puts a marker where its options say. */
    @Implements(GoogleMap.class)
    public static class Map {

        @Implementation
        protected Marker addMarker(MarkerOptions options) {
            Class<?> delegate = Arrays.stream(Marker.class.getDeclaredConstructors())
                    .filter(constructor -> constructor.getParameterCount() == 1).findFirst().get().getParameterTypes()[0];
            Marker marker = ReflectionHelpers.callConstructor(Marker.class, ClassParameter.from(delegate, inert(delegate)));
            Shadow.<Pin>extract(marker).position = options.getPosition();
            return marker;
        }
    }

    /** The camera updates the store locator asks for. */
    @Implements(CameraUpdateFactory.class)
    public static class Camera {

        @Implementation
        protected static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
            return update(latLng);
        }

        @Implementation
        protected static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
            return update(bounds);
        }

        private static CameraUpdate update(Object target) {
            return ReflectionHelpers.callConstructor(CameraUpdate.class,
                    ClassParameter.from(IObjectWrapper.class, ObjectWrapper.wrap(target)));
        }
    }

    /** The marker icons the store locator draws. */
    @Implements(BitmapDescriptorFactory.class)
    public static class Icons {

        @Implementation
        protected static BitmapDescriptor fromBitmap(Bitmap image) {
            return new BitmapDescriptor(ObjectWrapper.wrap(image));
        }
    }
}
