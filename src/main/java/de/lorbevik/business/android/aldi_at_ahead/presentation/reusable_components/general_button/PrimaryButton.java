package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import de.lorbevik.business.android.aldi_de.R;

/**
 * Supplies GeneralButtonBase with the primary drawables and text colors, which setEnabled applies
 * on construction and on every later state change.
 */
public class PrimaryButton extends GeneralButtonBase {

    public PrimaryButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns a fixed id, because the superclass constructor reads it on the first setEnabled
     * call, before this class's fields exist.
     */
    @DrawableRes
    @Override
    int getDisabledDrawableRes() {
        return R.drawable.general_button_primary_disabled;
    }

    @ColorRes
    @Override
    int getDisabledTextColorStates() {
        return R.color.midLightGrey;
    }

    @DrawableRes
    @Override
    int getEnabledDrawableRes() {
        return R.drawable.general_button_primary_drawable;
    }

    @ColorRes
    @Override
    int getEnabledTextColorStates() {
        return R.color.midBlue;
    }

}
