package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.stores

import android.animation.Animator
import com.google.android.gms.maps.model.Marker
import de.lorbevik.business.android.aldi_at_ahead.utils.AnimationListenerBase

class MarkerFadeListener(private val entry: Map.Entry<String, Marker>,
                         private val alpha: Float,
                         private val visible: Boolean) : AnimationListenerBase() {

    /**
     * Apply the target alpha value and visibility to the marker as soon as the animation ends.
     */
    override fun onAnimationEnd(animation: Animator) {
        // Applied only at the end, so a change of visibility never cuts the fade short while it is
        // still running.
        entry.value.alpha = alpha
        entry.value.isVisible = visible
    }
}
