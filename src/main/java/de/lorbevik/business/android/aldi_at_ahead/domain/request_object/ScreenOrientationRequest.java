package de.lorbevik.business.android.aldi_at_ahead.domain.request_object;

import com.google.gson.annotations.SerializedName;

/**
 * The screen part of the app info sent to the content service: height, width and orientation.
 */
public class ScreenOrientationRequest {

    @SerializedName("height")
    private final int height;
    @SerializedName("width")
    private final int width;
    @SerializedName("orientation")
    private final String orientation;

    /**
     * Height comes before width, as in Dimensions.
     */
    public ScreenOrientationRequest(int height, int width, String orientation) {
        this.height = height;
        this.width = width;
        this.orientation = orientation;
    }
}
