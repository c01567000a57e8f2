/*
 * Supplies the primary colour scheme for the small button: a primary background and a mid-blue
 * label when enabled, and a disabled background and a mid-light-grey label otherwise. The getters
 * return constants, so they are valid when the base class reads them during construction.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button_small

import android.content.Context
import android.util.AttributeSet

import androidx.annotation.DrawableRes

import de.lorbevik.business.android.aldi_de.R

class PrimaryButtonSmall(context: Context, attrs: AttributeSet) :
    ButtonSmall(context, attrs) {

    override val enabledDrawableRes: Int
        @DrawableRes
        get() = R.drawable.general_button_primary_drawable

    override val enabledTextColorStates: Int
        @DrawableRes
        get() = R.color.midBlue

    override val disabledDrawableRes: Int
        @DrawableRes
        get() = R.drawable.general_button_primary_disabled

    override val disabledTextColorStates: Int
        @DrawableRes
        get() = R.color.midLightGrey
}
