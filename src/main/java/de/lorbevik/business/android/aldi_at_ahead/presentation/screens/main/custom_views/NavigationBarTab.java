/*
 * A single tab view that inflates its own layout under the app theme. It takes two inputs: a
 * numeric counter badge and a toggle view model bound through data binding. A positive counter is
 * written into titleText and shown with a scale-in call. Zero or a negative counter hides the
 * badge.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import de.lorbevik.business.android.aldi_at_ahead.databinding.NavigationBinding;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewAnimations;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.navigation.ObservableToggleItem;
import de.lorbevik.business.android.aldi_de.R;

public class NavigationBarTab extends ConstraintLayout {

    /**
     * Assigned in the constructor; every other method relies on it being set.
     */
    private NavigationBinding binding;

    public NavigationBarTab(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigationBarTab(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


        final Context wrapper = new ContextThemeWrapper(getContext(), R.style.AppTheme);
        final LayoutInflater localInflater = LayoutInflater.from(getContext()).cloneInContext(wrapper);
        // attachToRoot true makes the inflated layout a child of this tab.
        binding = DataBindingUtil.inflate(localInflater, R.layout.view_navigation_bar_tab, this, true);
    }

    /**
     * For example, 3 sets the text to "3" and shows it. 0 or -1 sets the badge to GONE and leaves
     * the old text in place.
     */
    public void setCounter(int counter) {
        if (counter > 0) {
            binding.titleText.setText(String.valueOf(counter));
            showCounter();
        } else {
            hideCounter();
        }
    }

    private void hideCounter() {
        binding.titleText.setVisibility(GONE);
    }

    private void showCounter() {
        // Runs on every positive update, even if the badge is already visible.
        ViewAnimations.scaleIn(binding.titleText);
        binding.titleText.setVisibility(VISIBLE);
    }


    public void setModel(@NonNull ObservableToggleItem observableToggleItem) {
        // Layout binding expressions read their state from this model.
        binding.setNavigationViewModel(observableToggleItem);
    }
}
