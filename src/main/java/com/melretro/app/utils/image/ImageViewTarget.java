package com.melretro.app.utils.image;

import android.widget.ImageView;

import com.bumptech.glide.request.target.DrawableImageViewTarget;

/**
 * Glide target that shows the loaded drawable in an image view.
 */
public final class ImageViewTarget {

    private ImageViewTarget() {
    }

    public static DrawableImageViewTarget of(ImageView view) {
        return new DrawableImageViewTarget(view);
    }

    public static DrawableImageViewTarget create(ImageView view) {
        return of(view);
    }

    public static DrawableImageViewTarget from(ImageView view) {
        return of(view);
    }
}
