/*
 * Static data-binding adapters that load images into ImageViews through the app's ImageUtils
 * helpers or a Glide request manager. They also set drawable resources, pick star icons for a
 * rating and show an image view with a scale-in animation. The adapters keep no state and act only
 * on the view passed in.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.BindingAdapter;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import de.lorbevik.business.android.aldi_at_ahead.di.GlideRequestManagers;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ImageUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewAnimations;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.rating.StarRatings;
import de.lorbevik.business.android.aldi_de.R;

/**
 * Contains all the binding adapters regarding Image
 */
public class ImageBindingAdapters {

    @BindingAdapter("centerCrop")
    public static void bindCenterCropImage(@NonNull ImageView imageView, @Nullable String url) {
        // The attribute name alone decides which ImageUtils loader is used for the url.
        ImageUtils.loadCenterCroppedImage(imageView, url);
    }

    @BindingAdapter("fitXY")
    public static void bindFitXYImage(@NonNull ImageView imageView, @Nullable String url) {
        ImageUtils.loadImageDefault(imageView, url);
    }

    @BindingAdapter("center")
    public static void bindCenterImage(@NonNull ImageView imageView, @Nullable String url) {
        // The center attribute uses the circle loader, not a plain centered load.
        ImageUtils.loadCircleImage(imageView, url);
    }

    @BindingAdapter("roundedImage")
    public static void bindRoundedImage(@NonNull ImageView imageView, @Nullable String url) {
        // The corner radius is the rlp_item_image_corner dimension in pixels rounded to an int, so
        // 7.6 becomes 8. The same placeholder drawable is shown while loading and when the load
        // fails.
        GlideRequestManagers.getRequestManagerForContext(imageView.getContext())
                .load(url)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(Math.round(imageView.getResources().getDimension(R.dimen.rlp_item_image_corner))))
                        .placeholder(R.drawable.ic_placeholder_no_image)
                        .error(R.drawable.ic_placeholder_no_image))
                .into(imageView);
    }

    /**
     * Loads the image only while it is displayed and has a url; otherwise the view keeps what it
     * shows.
     */
    @BindingAdapter({"imageUrl", "displayed"})
    public static void loadImage(@NonNull ImageView imageView, @Nullable String url, boolean displayed) {
        // Both attributes must be present in the layout for data binding to use this adapter.
        if (displayed && TextFormatUtils.isNotEmpty(url)) {
            ImageUtils.loadImageDefault(imageView, url);
        }
    }

    @BindingAdapter("drawableResource")
    public static void bindDrawableResource(@NonNull ImageView imageView, @DrawableRes final int resource) {
        // 0 is never a valid resource id, so it is treated as no image and the current drawable
        // stays.
        if (resource == 0) {
            return;
        }
        imageView.setImageResource(resource);
    }

    @BindingAdapter("animatedVisibility")
    public static void bindAnimatedVisibility(@NonNull AppCompatImageView imageView, boolean animatedVisibility) {
        boolean currentVisibility = imageView.getVisibility() == View.VISIBLE;
        // Returning when the state already matches keeps a rebind from replaying the animation.
        if (currentVisibility == animatedVisibility) {
            return;
        }
        // Hiding is immediate with GONE; only the change to visible is animated.
        imageView.setVisibility(animatedVisibility ? View.VISIBLE : View.GONE);
        if (animatedVisibility) {
            ViewAnimations.scaleIn(imageView);
        }
    }

    @BindingAdapter("star_filling")
    public static void bindStarRating(@NonNull ImageView imageView, @Nullable StarRatings.StarRating starRating) {
        // A null rating leaves the current icon.
        if (starRating == null) {
            return;
        }
        switch (starRating) {
            case EMPTY:
                imageView.setImageResource(R.drawable.ic_star_empty);
                break;
            case HALF:
                imageView.setImageResource(R.drawable.ic_star_half);
                break;
            case FULL:
                imageView.setImageResource(R.drawable.ic_star_filled);
                break;
            // Any value not listed above falls back to the empty star.
            default:
                imageView.setImageResource(R.drawable.ic_star_empty);
                break;
        }
    }

    private ImageBindingAdapters() {
    }
}
