package de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;
import de.lorbevik.business.android.aldi_de.R;

/**
 * Binding adapters shared by image views of the detail pages.
 */
public class ViewAdapterUtils {

    /**
     * Shows the no-image placeholder in a picture holder that has no image url.
     */
    @BindingAdapter("pictureHolderUrl")
    public static void setDrawablePictureHolderPLACEHOLDER(@NonNull ImageView imageView, @Nullable String url) {
        if (TextFormatUtils.isNullOrEmpty(url)) {
            imageView.setImageResource(R.drawable.ic_placeholder_no_image);
        }
    }

    private ViewAdapterUtils() {
    }
}
