/*
 * Gson payload describing the calling app: channel, screen orientation and device platform, under
 * the JSON keys channel, screen and mobilePlatform.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object;

import com.google.gson.annotations.SerializedName;

/**
 * Request object carrying the channel, screen and mobile platform.
 */

public class AppInfoRequest {

    @SerializedName("channel")
    private String channel;
    @SerializedName("screen")
    private ScreenOrientationRequest screen;
    @SerializedName("mobilePlatform")
    private DeviceInfo mobilePlatform;

    /**
     * There are no setters, so all three values are fixed here; with default Gson settings a null
     * argument drops its key from the JSON.
     */
    public AppInfoRequest(String channel,
                          ScreenOrientationRequest screen,
                          DeviceInfo mobilePlatform) {
        this.channel = channel;
        this.screen = screen;
        this.mobilePlatform = mobilePlatform;
    }
}
