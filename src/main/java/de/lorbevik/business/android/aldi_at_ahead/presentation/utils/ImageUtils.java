package de.lorbevik.business.android.aldi_at_ahead.presentation.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.dynatrace.android.callback.a;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import de.lorbevik.business.android.aldi_at_ahead.di.GlideRequestManagers;
import de.lorbevik.business.android.aldi_de.R;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Utility class for image loading and processing operations.
 * <p>
 * Provides static methods for working with images, including downloading from URLs,
 * converting drawables to bitmaps, and handling common image manipulation tasks.
 */
public class ImageUtils {

    /**
     * Callback interface for notifying when an image loading batch has finished.
     */
    public interface ImageLoadCallback {
        void onComplete();
    }

    /**
     * Static helpers only; the private constructor prevents instantiation.
     */
    private ImageUtils() {
    }

    public static CustomTarget<Drawable> createDrawableTarget(ImageView view) {
        // Both placeholder callbacks and the loaded resource are shown in the view. The error
        // callback leaves the view as it is.
        return new CustomTarget<Drawable>() {
            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                view.setImageDrawable(placeholder);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // Not used here
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                view.setImageDrawable(placeholder);
            }

            @Override
            public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                view.setImageDrawable(drawable);
            }
        };
    }

    public static Bitmap createBitmapFromDrawable(Context context, @DrawableRes int drawableRes) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        // Throws NullPointerException rather than drawing when the resource gives no drawable.
        Objects.requireNonNull(drawable);

        // The intrinsic size must be positive, or createBitmap throws. Drawables without an
        // intrinsic size, such as plain colours, report -1.
        Bitmap bitmap =
                Bitmap.createBitmap(
                        drawable.getIntrinsicWidth(),
                        drawable.getIntrinsicHeight(),
                        Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        // A drawable's bounds start empty, so without this call nothing would be drawn into the
        // bitmap.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }

    /**
     * Does blocking network I/O, so it must not run on the main thread. Returns null on any
     * failure: a non-HTTP URL fails the cast, and undecodable data makes decodeStream return null.
     */
    public static Bitmap downloadBitmap(String url) {
        HttpURLConnection connection = null;
        try {
            // Wraps the connection with Firebase Performance Monitoring so the request is
            // measured.
            URLConnection urlConnection = (URLConnection) FirebasePerfUrlConnection.instrument(new URL(url).openConnection());
            a.t(urlConnection);
            connection = (HttpURLConnection) urlConnection;
            connection.setDoInput(true);
            connection.connect();
            try (InputStream inputStream = a.a(connection)) {
                return BitmapFactory.decodeStream(inputStream);
            }
        } catch (Exception e) {
            Log.e("Error", "Error in getting notification image: " + e.getLocalizedMessage());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return null;
    }

    /**
     * Loads an image from a URL using Glide with a custom listener.
     *
     * <p>
     * Performs image loading with Glide, automatically handling context
     * validation and applying placeholder and error images. The provided listener
     * allows tracking the progress or handling the success/failure state of the load.
     * </p>
     *
     * @param context  the context in which the image is being loaded; the method does nothing if null
     * @param imageUrl the URL of the image to load; must not be null
     * @param listener the listener to receive callbacks during image loading events; must not be null
     */
    public static void loadImageWithListener(@Nullable Context context, @NonNull String imageUrl, @NonNull RequestListener<Drawable> listener) {
        // With a null context nothing is loaded and the listener is never called.
        if (context == null) return;

        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_placeholder_no_image)
                .error(R.drawable.ic_placeholder_no_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(context)
                .load(imageUrl)
                .apply(options)
                .listener(listener)
                .preload();
    }


    /**
     * Preloads a list of images into the Glide cache and notifies when all are done.
     *
     * <p>
     * This method attempts to pre-load the provided image URLs using Glide.
     * When all requests complete—whether successfully or not—the provided callback is invoked.
     * </p>
     *
     * @param context   the context used to load the images; if null, the method exits early
     * @param imageUrls the list of image URLs to preload; must not be null
     * @param callback  the callback to notify when all image load attempts have finished; must not be null
     */
    public static void preloadImages(
            @Nullable Context context,
            @NonNull List<String> imageUrls,
            @NonNull ImageLoadCallback callback
    ) {
        // With a null context the callback is never invoked.
        if (context == null) return;

        // A single counter is shared by every listener created below. Each finished request adds
        // one, whether it loaded or failed.
        AtomicInteger count = new AtomicInteger();

        // Only URLs that are actually requested are counted towards completion
        int requested = 0;
        // Only non-empty URLs are counted, because the loop below skips the others and they would
        // never report back. If no URL qualifies, expected is 0 and the callback never fires.
        for (String url : imageUrls) {
            if (!TextFormatUtils.isNullOrEmpty(url)) {
                requested++;
            }
        }
        final int expected = requested;

        for (String url : imageUrls) {
            if (TextFormatUtils.isNullOrEmpty(url)) {
                continue;
            }
            loadImageWithListener(context, url, new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(
                        @Nullable GlideException e,
                        Object model,
                        Target<Drawable> target,
                        boolean isFirstResource
                ) {
                    // A failure counts toward completion just like a success, so one bad URL
                    // cannot stop the batch from completing.
                    count.incrementAndGet();
                    if (count.get() == expected) {
                        callback.onComplete();
                    }
                    // Returning false lets Glide continue its normal handling, so the error
                    // drawable is still applied.
                    return false;
                }

                @Override
                public boolean onResourceReady(
                        Drawable resource,
                        Object model,
                        Target<Drawable> target,
                        DataSource dataSource,
                        boolean isFirstResource
                ) {
                    count.incrementAndGet();
                    if (count.get() == expected) {
                        callback.onComplete();
                    }
                    return false;
                }
            });
        }
    }

    public static void loadImageOriginalSize(@NonNull final ImageView imageView, @NonNull final String url) {
        GlideRequestManagers.getRequestManagerForContext(imageView.getContext())
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.ic_placeholder_no_image)
                        .error(R.drawable.ic_placeholder_no_image)
                        .override(Target.SIZE_ORIGINAL))
                .into(imageView);
    }

    public static void loadCenterCroppedImage(@NonNull final ImageView imageView, @NonNull final String url) {
        GlideRequestManagers.getRequestManagerForContext(imageView.getContext())
                .asBitmap()
                .load(url)
                .apply(new RequestOptions()
                        .centerCrop()
                        .placeholder(R.drawable.ic_placeholder_no_image)
                        .error(R.drawable.ic_placeholder_no_image))
                .into(imageView);
    }

    /**
     * Toggles the image and placeholder views once the image load succeeds or fails.
     *
     * @param imageView   view holding the image
     * @param placeholder view holding the placeholder
     * @param url         the actual URL string
     */

    public static void toggleLoadingViews(@NonNull ImageView imageView, @NonNull ImageView placeholder, @NonNull String url) {
        // The image and the placeholder are swapped only once a result arrives. Returning false
        // keeps Glide's own placeholder and error handling in place.
        GlideRequestManagers.getRequestManagerForContext(imageView.getContext())
                .load(url)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        imageView.setVisibility(View.GONE);
                        placeholder.setVisibility(View.VISIBLE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        placeholder.setVisibility(View.GONE);
                        imageView.setVisibility(View.VISIBLE);
                        return false;
                    }
                })
                .apply(new RequestOptions()
                        .placeholder(R.drawable.ic_placeholder_no_image)
                        .error(R.drawable.ic_placeholder_no_image))
                .into(imageView);
    }


    public static void loadCircleImage(@NonNull final ImageView imageView, @NonNull final String url) {
        GlideRequestManagers.getRequestManagerForContext(imageView.getContext())
                .load(url)
                .apply(new RequestOptions()
                        .circleCrop()
                        .placeholder(R.drawable.ic_placeholder_no_image)
                        .error(R.drawable.ic_placeholder_no_image))
                .into(imageView);
    }

    public static void loadImageDefault(@NonNull final ImageView imageView, @NonNull final String url) {
        GlideRequestManagers.getRequestManagerForContext(imageView.getContext())
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.ic_placeholder_no_image)
                        .error(R.drawable.ic_placeholder_no_image))
                .into(imageView);
    }

    public static void loadImageWithPlaceholder(@Nullable Context context, @NonNull final ImageView imageView, @NonNull final String url, @NonNull Drawable placeholder) {
        if (context == null) return;
        RequestOptions options = new RequestOptions()
                .placeholder(placeholder)
                .error(placeholder)
                .centerCrop()
                .skipMemoryCache(true);

        Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(options)
                .into(imageView);
    }

    public static void loadImageWithRoundedCorners(
            final ImageView imageView,
            final ImageView imageViewNoConnection,
            final String url
    ) {
        // getDimension returns pixels as a float. RoundedCorners takes an int radius, hence the
        // rounding.
        GlideRequestManagers.getRequestManagerForContext(imageView.getContext())
                .load(url)
                .apply(
            RequestOptions
                .bitmapTransform(new RoundedCorners(Math.round(imageView.getResources().getDimension(R.dimen.rlp_item_image_corner))))
                .placeholder(R.drawable.ic_placeholder_no_image)
                .error(R.drawable.ic_placeholder_no_image))
                .listener(new RequestListener<Drawable>() {
                    // On failure the image is hidden and the no-connection view is shown.
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        imageView.setVisibility(View.GONE);
                        imageViewNoConnection.setVisibility(View.VISIBLE);
                        return false;
                    }

                    // Success leaves visibility untouched, so a reused view hidden by an earlier
                    // failure stays hidden.
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(imageView);
    }

    public static void loadCircleImageInContext(@NonNull final ImageView imageView, @NonNull final String url, @NonNull Context context) {
        // Uses the supplied context for the request manager, not the view's own context.
        GlideRequestManagers.getRequestManagerForContext(context)
                .load(url)
                .apply(new RequestOptions()
                        .circleCrop()
                        .placeholder(R.drawable.ic_placeholder_no_image)
                        .error(R.drawable.ic_placeholder_no_image))
                .into(imageView);
    }
}
