/*
 * Gives a GenericButtonBase button the secondary button drawables and text colors.
 * GenericButtonBase.setEnabled reads them through these four overrides on every state change,
 * including once during construction.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import de.lorbevik.business.android.aldi_de.R;

public class EmptyStateButton extends GenericButtonBase {

    public EmptyStateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns a fixed id only, because the superclass constructor calls it before this class's own
     * initialization runs.
     */
    @DrawableRes
    @Override
    int getDisabledDrawableRes() {
        return R.drawable.general_button_secondary_disabled;
    }

    @ColorRes
    @Override
    int getDisabledTextColorStates() {
        return R.color.midLightGrey;
    }

    @DrawableRes
    @Override
    int getEnabledDrawableRes() {
        return R.drawable.general_button_secondary_drawable;
    }

    @ColorRes
    @Override
    int getEnabledTextColorStates() {
        return R.color.general_button_secondary_text_states;
    }

}
