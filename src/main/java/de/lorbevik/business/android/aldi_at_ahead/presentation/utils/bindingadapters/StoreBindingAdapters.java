/*
 * Static data-binding adapters that build store opening-time text, open or closed status labels
 * with or without colour, and the add or remove favourite label of a secondary button.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters;

import android.annotation.SuppressLint;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;
import de.lorbevik.business.android.aldi_de.R;

/**
 * Contains all the binding adapters regarding Store
 */
public class StoreBindingAdapters {

    @BindingAdapter({"isStoreOpen", "storeTime"})
    @SuppressLint("SetTextI18n")
    public static void bindStoreOpenTime(@NonNull TextView textView, boolean isStoreOpen, @Nullable String storeTime) {
        // Open stores get the until-time label with storeTime as its format argument. Closed
        // stores with a time get the open-time label, a space and the time; closed stores with a
        // null or empty time get "", which clears the text.
        String text = isStoreOpen ? textView.getResources().getString(R.string.storelocator_untiltime_label, storeTime) :
                TextFormatUtils.isNotEmpty(storeTime) ?
                        textView.getResources().getString(R.string.storelocator_opentime_label) + " " +
                                storeTime : "";

        textView.setText(text);
    }

    @BindingAdapter(value = {"storeStatus", "storeDetails"}, requireAll = false)
    public static void bindStoreStatus(@NonNull TextView textView, boolean isStoreOpen, boolean inStoreDetails) {
        final String statusText = isStoreOpen ?
                textView.getResources().getString(inStoreDetails ? R.string.storelocator_openstoredetail_label : R.string.storelocator_openedstore_label) :
                textView.getResources().getString(R.string.storelocator_closedstore_label);
        textView.setText(statusText);
    }

    @BindingAdapter(value = {"openStatus", "storeDetails"}, requireAll = false)
    public static void bindOpenStatus(@NonNull TextView textView, boolean isStoreOpen, boolean inStoreDetails) {
        final int colorId;
        final String statusText;
        if (isStoreOpen) {
            statusText = textView.getResources().getString(inStoreDetails ? R.string.storelocator_openstoredetail_label : R.string.storelocator_openedstore_label);
            colorId = R.color.green;
        } else {
            statusText = textView.getResources().getString(R.string.storelocator_closedstore_label);
            colorId = R.color.red;
        }

        // The resource id is resolved to a packed colour int before setTextColor.
        @ColorInt final int color = ContextCompat.getColor(textView.getContext(), colorId);

        textView.setTextColor(color);
        textView.setText(statusText);
    }

    @BindingAdapter("favouriteButton")
    public static void bindFavouriteButton(@NonNull SecondaryButton secondaryButton, boolean isFavourite) {
        // The label names the action: a favourite store offers removal, any other store offers
        // adding.
        final String buttonText = isFavourite ?
                secondaryButton.getResources().getString(R.string.storelocatordetail_removefavourite_button) :
                secondaryButton.getResources().getString(R.string.storelocatordetail_addfavourite_button);
        secondaryButton.setText(buttonText);
    }

    private StoreBindingAdapters() {
    }
}
