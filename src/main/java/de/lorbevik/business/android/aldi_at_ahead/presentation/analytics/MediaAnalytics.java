/*
 * Sends asset-click and video analytics. Asset clicks go through trackAction with context data.
 * Video calls drive a single MediaTracker, created once when the class loads and shared by all
 * calls. trackVideoStart opens a session on that tracker and then calls trackVideoProgress.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.analytics;

import static de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.AnalyticsTracker.createContextData;
import static de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.AnalyticsTracker.trackAction;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.adobe.marketing.mobile.Media;
import com.adobe.marketing.mobile.MediaTracker;

import java.util.HashMap;
import java.util.Map;

public class MediaAnalytics {

    /**
     * Initialise MediaTracker for video playback Adobe SDK
     */
    private static final MediaTracker mediaTracker = Media.createTracker();

    private MediaAnalytics() {
    }

    /**
     * A null asset id sends nothing.
     */
    public static void trackAssetClick(@Nullable String assetId) {
        if (assetId == null) {
            return;
        }

        Map<String, String> data = createContextData();
        data.put("e_asset_click", "1");
        data.put("ev_assetid", assetId);
        trackAction("e_asset_click", data);
    }

    /**
     * videoId serves as both the name and the id of the media object. The videoName argument is
     * used as the media length and as the "length" context value. videoLength is divided by 1000
     * before it is forwarded, so 90000 becomes 90.0.
     */
    public static void trackVideoStart(@NonNull String videoId, double videoName, double videoLength) {
        if (mediaTracker != null) {
            HashMap<String, Object> mediaInfoSdk = Media.createMediaObject(videoId, videoId, videoName, "vod", Media.MediaType.Video);
            HashMap<String, String> contextData = new HashMap<>();
            contextData.put("length", String.valueOf(videoName));
            mediaTracker.trackSessionStart(mediaInfoSdk, contextData);
            trackVideoProgress(videoId, videoLength / 1000);
        }
    }

    public static void trackVideoProgress(@NonNull String videoId, double videoLength) {
        mediaTracker.c();
    }

    public static void completeVideo(@NonNull String videoId, double videoLength) {
        mediaTracker.a();
    }

    public static void stopVideo(String videoId) {
        mediaTracker.a();
    }
}
