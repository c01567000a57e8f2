package de.lorbevik.business.android.aldi_at_ahead.presentation.utils

/**
 * Defaults of the hero slider when its configuration gives no valid value.
 */
object SliderDefaults {

    /** Milliseconds a slide stays before the slider moves on by itself. */
    const val SCROLL_TIME: Long = 5000L
}
