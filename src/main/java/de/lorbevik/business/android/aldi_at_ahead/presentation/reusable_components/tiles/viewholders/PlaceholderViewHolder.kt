package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.tiles.viewholders

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import de.lorbevik.business.android.aldi_at_ahead.databinding.SkeletonCardBinding

/**
 * This is the viewholder for the shimmer placeholder.
 */
class PlaceholderViewHolder(private val binding: SkeletonCardBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Shows the placeholder as specified through the [placeholderType].
     */
    fun showPlaceholder(placeholderType: String) {
        // A recycled holder may still show another variant, so every variant is hidden before the
        // requested one is made visible.
        binding.placeholder.root.visibility = View.GONE
        binding.shimmerLayout.root.visibility = View.GONE
        binding.shimmerFrame.visibility = View.GONE
        binding.container.visibility = View.GONE
        binding.bottomShimmer.visibility = View.GONE

        // Types match ignoring case; any value other than these three falls through to the generic
        // placeholder.
        if (placeholderType.equals("content_small", true)) {
            binding.placeholder.root.visibility = View.VISIBLE
            binding.placeholder.shimmerLayout.visibility = View.VISIBLE
            binding.placeholder.shimmerLayout.startShimmer()
            binding.placeholder.shimmerLayout.startShimmer()
            binding.placeholder.shimmerLayout.startShimmer()
        } else if (placeholderType.equals("content_large", true)) {
            binding.shimmerLayout.root.visibility = View.VISIBLE
            binding.shimmerLayout.rootLayout.visibility = View.VISIBLE
            binding.shimmerLayout.firstShimmer.startShimmer()
            binding.shimmerLayout.secondShimmer.startShimmer()
        } else if (placeholderType.equals("carousel", true)) {
            binding.shimmerFrame.visibility = View.VISIBLE
            binding.shimmerFrame.startShimmer()
            binding.container.visibility = View.VISIBLE

            binding.firstShimmerScreen.shimmerFirst.startShimmer()
            binding.firstShimmerScreen.shimmerSecond.startShimmer()
            binding.firstShimmerScreen.shimmerThird.startShimmer()
            binding.firstShimmerScreen.shimmerFourth.startShimmer()
            binding.firstShimmerScreen.shimmerFifth.startShimmer()

            binding.secondShimmerScreen.shimmerFirst.startShimmer()
            binding.secondShimmerScreen.shimmerSecond.startShimmer()
            binding.secondShimmerScreen.shimmerThird.startShimmer()
            binding.secondShimmerScreen.shimmerFourth.startShimmer()
            binding.secondShimmerScreen.shimmerFifth.startShimmer()
        } else {
            // GENERIC is the default
            binding.bottomShimmer.visibility = View.VISIBLE
            binding.bottomShimmer.startShimmer()

        }
        // Restores full width and content height, undoing the 0×0 size that hidePlaceholder leaves
        // on the root.
        binding.root.layoutParams =
            ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

    }

    /**
     * Hides the placeholder as specified through the [placeholderType].
     */
    fun hidePlaceholder(placeholderType: String) {

        // Call with the same type given to showPlaceholder. Only that variant's shimmers are
        // stopped, so a different type leaves the shown one animating.
        if (placeholderType.equals("content_small", true)) {
            binding.placeholder.shimmerLayout.visibility = View.GONE
            binding.placeholder.shimmerLayout.stopShimmer()
            binding.placeholder.shimmerLayout.stopShimmer()
            binding.placeholder.shimmerLayout.stopShimmer()
        } else if (placeholderType.equals("content_large", true)) {
            binding.shimmerLayout.rootLayout.visibility = View.GONE
            binding.shimmerLayout.firstShimmer.stopShimmer()
            binding.shimmerLayout.secondShimmer.stopShimmer()
        } else if (placeholderType.equals("carousel", true)) {
            binding.shimmerFrame.visibility = View.GONE
            binding.shimmerFrame.stopShimmer()
            binding.container.visibility = View.GONE

            binding.firstShimmerScreen.shimmerFirst.stopShimmer()
            binding.firstShimmerScreen.shimmerSecond.stopShimmer()
            binding.firstShimmerScreen.shimmerThird.stopShimmer()
            binding.firstShimmerScreen.shimmerFourth.stopShimmer()
            binding.firstShimmerScreen.shimmerFifth.stopShimmer()

            binding.secondShimmerScreen.shimmerFirst.stopShimmer()
            binding.secondShimmerScreen.shimmerSecond.stopShimmer()
            binding.secondShimmerScreen.shimmerThird.stopShimmer()
            binding.secondShimmerScreen.shimmerFourth.stopShimmer()
            binding.secondShimmerScreen.shimmerFifth.stopShimmer()
        } else {
            // GENERIC is the default
            binding.bottomShimmer.visibility = View.GONE
            binding.bottomShimmer.stopShimmer()
        }
        // A 0×0 size keeps the item in the adapter while it takes no space in the list;
        // showPlaceholder restores the size.
        binding.root.layoutParams =
            RecyclerView.LayoutParams(
                0,
                0
            )
    }

    // companion object can contain static definitions for the parent class
    companion object

}
