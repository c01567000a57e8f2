package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button_small;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import de.lorbevik.business.android.aldi_de.R;

/**
 * Supplies ButtonSmall with the same secondary drawables and text colors as SecondaryButton and
 * EmptyStateButton, through public overrides of the four resource getters.
 */
public class SecondaryButtonSmall extends ButtonSmall {

    public SecondaryButtonSmall(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns fixed ids only, so the answer is the same whenever ButtonSmall asks.
     */
    @DrawableRes
    @Override
    public int getDisabledDrawableRes() {
        return R.drawable.general_button_secondary_disabled;
    }

    @ColorRes
    @Override
    public int getDisabledTextColorStates() {
        return R.color.midLightGrey;
    }

    @DrawableRes
    @Override
    public int getEnabledDrawableRes() {
        return R.drawable.general_button_secondary_drawable;
    }

    @ColorRes
    @Override
    public int getEnabledTextColorStates() {
        return R.color.general_button_secondary_text_states;
    }

}
