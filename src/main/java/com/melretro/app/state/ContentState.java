package com.melretro.app.state;

import android.view.View;

/**
 * An error to show: the error, whether a retry is offered, whether content is on screen already
 * (the error then shows as a banner over it), the banner kind, the retry action and the tracking
 * category of the screen.
 */
public class ContentState {

    public enum BannerType {
        /** A banner over the content. */
        CONTENT,
        /** A banner whose action the user has to take. */
        ACTION
    }

    private final ContentLoadError error;
    private final boolean retryable;
    private final boolean hasContent;
    private final BannerType bannerType;
    private final View.OnClickListener retryListener;
    private final String trackingCategory;

    public ContentState(ContentLoadError error, boolean retryable, boolean hasContent, BannerType bannerType,
                        View.OnClickListener retryListener, String trackingCategory) {
        this.error = error == null ? ContentLoadError.GENERAL : error;
        this.retryable = retryable;
        this.hasContent = hasContent;
        this.bannerType = bannerType;
        this.retryListener = retryListener;
        this.trackingCategory = trackingCategory;
    }

    public ContentLoadError getError() {
        return error;
    }

    public boolean isRetryable() {
        return retryable || bannerType == BannerType.ACTION;
    }

    public boolean hasContent() {
        return hasContent;
    }

    public BannerType getBannerType() {
        return bannerType;
    }

    public View.OnClickListener getRetryListener() {
        return retryListener;
    }

    public String getTrackingCategory() {
        return trackingCategory;
    }
}
