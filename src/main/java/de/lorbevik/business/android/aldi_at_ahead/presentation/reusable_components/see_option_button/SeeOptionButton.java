/*
 * Shows a button label with an optional counter badge, both parsed from one string of the form
 * label/count. setText splits the string and puts the label in secondaryText and the count in
 * primaryText. The badge background depends on how many characters the count has, and the badge is
 * hidden for counts below 1. setEnabled also recolors the label using the two package-private
 * color getters, which a subclass in this package can override.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.see_option_button;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import de.lorbevik.business.android.aldi_at_ahead.databinding.ConstraintItemBinding;
import de.lorbevik.business.android.aldi_de.R;

public class SeeOptionButton extends ConstraintLayout {
    private ConstraintItemBinding binding;

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Enabled uses midBlue and disabled uses midLightGrey unless a subclass overrides the
        // getters.
        @ColorRes int colorRes = enabled ? getEnabledTextColorStates() : getDisabledTextColorStates();
        binding.secondaryText.setTextColor(ContextCompat.getColorStateList(getContext(), colorRes));
    }

    public SeeOptionButton(Context context, AttributeSet attrs) {
        // Delegates with defStyleAttr 0.
        this(context, attrs, 0);
    }

    /**
     * Returns the color resource for disabled state.
     *
     * @return disabled state color resource.
     */
    @ColorRes
    int getDisabledTextColorStates() {
        return R.color.midLightGrey;
    }

    /**
     * Returns the color resource for enabled state.
     *
     * @return enabled state color resource.
     */
    @ColorRes
    int getEnabledTextColorStates() {
        return R.color.midBlue;
    }

    public SeeOptionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Same themed inflation as the other custom views, so the button's children get AppTheme
        // styling.
        ContextThemeWrapper ctw = new ContextThemeWrapper(getContext(), R.style.AppTheme);
        LayoutInflater li = LayoutInflater.from(getContext()).cloneInContext(ctw);
        binding = DataBindingUtil.inflate(
                li,
                R.layout.view_see_option_button,
                this,
                true);
    }

    public void setText(@Nullable String text) {
        // A null text leaves the label and the badge unchanged.
        if (text == null) {
            return;
        }

        // For example "See options/3" gives the label "See options" and the count "3". A text with
        // no slash gives one part and leaves the badge as it was, and parts after the second are
        // ignored.
        String[] texts = text.split("/");
        String primaryText = texts[0];
        if (texts.length > 1) {
            String secondaryText = texts[1];
            // The count must parse as an integer, because a value such as "x" makes parseInt throw
            // NumberFormatException. A count of 0 or less hides the badge.
            if (secondaryText != null && Integer.parseInt(secondaryText) >= 1) {
                // Counts of two or more characters, such as "12", get the wider counter
                // background, while a single digit such as "3" gets the rounded one.
                if (secondaryText.length() >= 2) {
                    binding.primaryText.setBackgroundDrawable(
                            ContextCompat.getDrawable(getContext(), R.drawable.bg_see_options_counter));
                } else {
                    binding.primaryText.setBackgroundDrawable(
                            ContextCompat.getDrawable(getContext(), R.drawable.bg_see_options_counter_rounded));
                }
                binding.primaryText.setVisibility(VISIBLE);
                binding.primaryText.setText(secondaryText);
            } else {
                // GONE removes the badge from the layout.
                binding.primaryText.setVisibility(GONE);
            }
        }

        // The label is set for every non-null text, with or without a count.
        binding.secondaryText.setText(primaryText);
    }
}
