/*
 * Static data-binding adapters for navigation tab icons and labels. The two icon adapters split
 * keys between them: bindHomeTabIcon shows its view only for the home key, and bindTabIcon only
 * for any other key. Each hides its view with GONE otherwise, and selecting a tab plays a scale-in
 * animation.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.NavigationTab;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewAnimations;

/**
 * Contains all the binding adapters regarding Tab
 */
public class TabBindingAdapters {

    @BindingAdapter({"isHomeTabSelected", "homeTabKey"})
    public static void bindHomeTabIcon(@NonNull ImageView imageView, boolean isSelected, @Nullable String key) {
        // A null key becomes "", so getTabIcon and equals receive a non-null value.
        if (key == null) {
            key = "";
        }
        // The icon is set before the visibility decision, so a hidden view still holds the current
        // icon.
        imageView.setImageResource(NavigationTab.getTabIcon(isSelected, key, imageView.getContext()));
        if (key.equals(NavigationTab.HOME.getIconUrl())) {
                // Selected plays the scale-in; unselected simply makes the view visible without
                // animation.
                if (isSelected) {
                    ViewAnimations.scaleIn(imageView);
                } else {
                    imageView.setVisibility(View.VISIBLE);
                }

        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    @BindingAdapter({"isTabSelected", "tabKey"})
    public static void bindTabIcon(@NonNull ImageView imageView, boolean isSelected, @Nullable String key) {
        if (key == null) {
            key = "";
        }
        imageView.setImageResource(NavigationTab.getTabIcon(isSelected, key, imageView.getContext()));
        // The inverse of the home check: every key except the home one keeps this view shown.
        if (!key.equals(NavigationTab.HOME.getIconUrl())) {
                if (isSelected) {
                    ViewAnimations.scaleIn(imageView);
                } else {
                    imageView.setVisibility(View.VISIBLE);
                }

        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    @BindingAdapter("animatedSelection")
    public static void bindAnimatedSelection(@NonNull TextView textView, boolean isSelected) {
        // The selected state is set on every call, but only selecting animates; deselecting
        // changes the state without animation.
        textView.setSelected(isSelected);
        if (isSelected) {
            ViewAnimations.scaleIn(textView);
        }
    }

    private TabBindingAdapters() {
    }
}
