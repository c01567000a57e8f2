/*
 * Holds static helpers for the home rows. They scale an image height to a given width, apply a
 * teaser's colours, title and click handling, and collect in a Builder the view and sizes that
 * SliderElementRenderer reads.
 */
package com.melretro.app.home.items;

import android.view.View;
import android.widget.TextView;

import com.melretro.app.home.HomeAdapter;
import com.melretro.app.navigation.HomeTeaser;

/**
 * Sizes and binding helpers of the home teasers.
 */
public final class SliderItemUtils {

    private SliderItemUtils() {
    }

    /** The sizes a slide is rendered at. */
    public static class Builder {
        View view;
        int teaserWidth;
        int teaserHeight;
        int pagerWidth;
        int pagerHeight;

        public static Builder create() {
            return new Builder();
        }

        public Builder view(View view) {
            this.view = view;
            return this;
        }

        public Builder teaserSize(int width, int height) {
            teaserWidth = width;
            teaserHeight = height;
            return this;
        }

        public Builder pagerSize(int width, int height) {
            pagerWidth = width;
            pagerHeight = height;
            return this;
        }
    }

    /** The height of the teaser's image at the given width; 0 without image size. */
    public static int heightForWidth(HomeTeaser teaser, int width) {
        return scaledHeightForWidth(teaser, (float) width);
    }

    /**
     * The height keeps the image's ratio. For an image of 1200 by 600 at width 1080: 1080 * 600 /
     * 1200 = 540. For 7 by 3 at width 100: 300 / 7 = 42.86, which truncates to 42.
     */
    public static int scaledHeightForWidth(HomeTeaser teaser, float width) {
        Integer w = teaser.getImageWidth();
        Integer h = teaser.getImageHeight();
        // With a null size or a zero width the method returns 0. A zero width would make the float
        // division give Infinity, which casts to Integer.MAX_VALUE. A zero height is allowed and
        // also gives 0.
        if (w == null || h == null || w == 0) {
            return 0;
        }
        // The multiplication happens in float before the division, so a small ratio does not round
        // to 0 first.
        return (int) (width * h / w);
    }

    public static void applyBackground(View view, HomeTeaser teaser) {
        view.setBackgroundColor(teaser.getBackgroundColor());
    }

    /** Shows the teaser's title, or the fallback title when the teaser has none. */
    public static void bindText(TextView view, HomeTeaser teaser, String fallbackTitle) {
        // Only a null title falls back. An empty title is shown as it is.
        view.setText(teaser.getTitle() != null ? teaser.getTitle() : fallbackTitle);
        view.setTextColor(teaser.getTextColor());
    }

    /**
     * The listener is captured at bind time and checked on each click. A null listener still
     * leaves the view clickable, but a click then does nothing.
     */
    public static void setClickListener(View view, HomeAdapter.HomeItemClickListener listener, HomeTeaser teaser) {
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(teaser);
            }
        });
    }
}
