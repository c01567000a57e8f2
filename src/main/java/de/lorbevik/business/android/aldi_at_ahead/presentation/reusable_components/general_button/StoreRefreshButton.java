package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import de.lorbevik.business.android.aldi_de.R;

/**
 * Styles a GenericButtonBase with the refresh drawables. It therefore gets button_generic's icon
 * handling and the 20-pixel side padding when no icon is declared.
 */
public class StoreRefreshButton extends GenericButtonBase {

    public StoreRefreshButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @DrawableRes
    @Override
    int getDisabledDrawableRes() {
        return R.drawable.refresh_button_secondary_disabled;
    }

    /**
     * Disabled text uses midBlue, not the midLightGrey used by the other buttons here, while the
     * background still switches to the disabled refresh drawable.
     */
    @ColorRes
    @Override
    int getDisabledTextColorStates() {
        return R.color.midBlue;
    }

    @DrawableRes
    @Override
    int getEnabledDrawableRes() {
        return R.drawable.refresh_button_secondary_drawable;
    }

    @ColorRes
    @Override
    int getEnabledTextColorStates() {
        return R.color.general_button_secondary_text_states;
    }

}
