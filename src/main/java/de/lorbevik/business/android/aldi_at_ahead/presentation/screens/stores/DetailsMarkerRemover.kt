package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.stores

import android.animation.Animator
import de.lorbevik.business.android.aldi_at_ahead.utils.AnimationListenerBase

/**
 * Removes the details marker of the store locator.
 */
class DetailsMarkerRemover(private val fragment: StoreLocatorFragment) : AnimationListenerBase() {

    /**
     * Remove the marker as soon as the animation ends.
     */
    override fun onAnimationEnd(animation: Animator) {
        // Runs only after the animation ends, so the marker stays on the map for the whole
        // animation.
        fragment.detailsMarker.remove()
    }
}
