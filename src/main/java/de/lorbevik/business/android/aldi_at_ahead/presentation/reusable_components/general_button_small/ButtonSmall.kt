/*
 * Provides a small icon-and-label button base whose look comes from four resource ids that
 * subclasses supply, for the enabled and disabled background and label colour. The constructor
 * inflates the shared layout into itself, reads the XML attributes and ends by calling setEnabled,
 * which swaps the background, label colour and icon state. That call happens during the base init,
 * before a subclass's own initialisers run. Subclasses must therefore return constants from
 * getters rather than fields that they assign themselves.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button_small

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import de.lorbevik.business.android.aldi_at_ahead.AppStyleables
import de.lorbevik.business.android.aldi_at_ahead.databinding.IconTextRowBinding
import de.lorbevik.business.android.aldi_de.R

abstract class ButtonSmall @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    @get:DrawableRes
    abstract val enabledDrawableRes: Int

    @get:ColorRes
    abstract val enabledTextColorStates: Int

    @get:DrawableRes
    abstract val disabledDrawableRes: Int

    @get:ColorRes
    abstract val disabledTextColorStates: Int

    /**
     * Bound to the layout inflated with attachToRoot true, so the label and icon live inside this
     * view; it is assigned in init before anything reads it.
     */
    protected var binding: IconTextRowBinding

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        val background: Int
        val textTint: Int
        if (enabled) {
            background = enabledDrawableRes
            textTint = enabledTextColorStates
        } else {
            background = disabledDrawableRes
            textTint = disabledTextColorStates
        }
        // The background and text colours are looked up again on every call, so repeated toggling
        // always matches the current state.
        binding.root.background =
                ContextCompat.getDrawable(context, background)
        binding.label.setTextColor(ContextCompat.getColorStateList(context, textTint))
        binding.icon.isEnabled = enabled
    }

    init {
        val themeWrapper = ContextThemeWrapper(context, R.style.AppTheme)
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context).cloneInContext(themeWrapper),
            R.layout.button_general_small,
            this,
            true
        )
        applyAttributes(attrs)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, AppStyleables.GeneralButtonSmall, 0, 0
        )
        // Attribute indices: 0 enabled, 1 icon, 2 minimum width, 3 text
        try {
            // A missing text attribute keeps the label text defined in the layout.
            val text = typedArray.getString(3)
            if (text != null) {
                binding.label.text = text
            }
            val enabled = typedArray.getBoolean(0, true)
            val iconRes = typedArray.getResourceId(1, 0)
            val minWidth = typedArray.getDimensionPixelSize(2, 0)
            // Zero counts as unset, so a minimum width is applied only when the attribute gives a
            // positive size.
            if (minWidth != 0) {
                binding.root.setMinWidth(minWidth)
            }
            // Without an icon attribute the icon keeps the visibility defined in the layout.
            if (iconRes != 0) {
                binding.icon.visibility = View.VISIBLE
                binding.icon.setImageResource(iconRes)
            }
            // Runs last so the enabled or disabled look replaces whatever the layout inflated
            // with; the button is enabled when the attribute is absent.
            setEnabled(enabled)
        } finally {
            typedArray.recycle()
        }
    }

    open fun setIcon(@DrawableRes iconRes: Int) {
        binding.icon.setImageResource(iconRes)
        // Passing 0 hides the icon, so callers can clear it with this same method.
        binding.icon.visibility = if (iconRes == 0) View.GONE else View.VISIBLE
    }

    open fun setText(text: String?) {
        binding.label.text = text
    }

    open fun setTextVisible(visible: Boolean) {
        binding.label.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
