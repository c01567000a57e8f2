/*
 * Drives one skeleton card that can show one of four shimmer layouts: small content, large
 * content, a two-item carousel, or a generic block. The layout is chosen by a case-insensitive
 * type string. showPlaceholder and hidePlaceholder must receive the same type, because each one
 * starts or stops only the shimmers of that type. The holder also resizes its root: full width
 * while showing, and 0 by 0 once hidden, so a hidden placeholder takes no room in the list.
 */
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
        // Every group is hidden first, so a recycled holder that last showed another type shows
        // only the one chosen below.
        binding.smallContent.root.visibility = View.GONE
        binding.largeContent.root.visibility = View.GONE
        binding.carouselTitle.visibility = View.GONE
        binding.carouselList.visibility = View.GONE
        binding.genericPlaceholder.visibility = View.GONE

        // The comparison ignores case, so "Content_Small" matches here, while any string that
        // matches none of the three types falls through to the generic placeholder.
        if (placeholderType.equals("content_small", true)) {
            binding.smallContent.root.visibility = View.VISIBLE
            binding.smallContent.contentContainer.visibility = View.VISIBLE
            binding.smallContent.imageShimmer.startShimmer()
            binding.smallContent.titleShimmer.startShimmer()
            binding.smallContent.subtitleShimmer.startShimmer()
        } else if (placeholderType.equals("content_large", true)) {
            binding.largeContent.root.visibility = View.VISIBLE
            binding.largeContent.contentContainer.visibility = View.VISIBLE
            binding.largeContent.titleShimmer.startShimmer()
            binding.largeContent.subtitleShimmer.startShimmer()
        } else if (placeholderType.equals("carousel", true)) {
            binding.carouselTitle.visibility = View.VISIBLE
            binding.carouselTitle.startShimmer()
            binding.carouselList.visibility = View.VISIBLE

            binding.firstCarouselItem.shimmerFirst.startShimmer()
            binding.firstCarouselItem.shimmerSecond.startShimmer()
            binding.firstCarouselItem.shimmerThird.startShimmer()
            binding.firstCarouselItem.shimmerFourth.startShimmer()
            binding.firstCarouselItem.shimmerFifth.startShimmer()

            binding.secondCarouselItem.shimmerFirst.startShimmer()
            binding.secondCarouselItem.shimmerSecond.startShimmer()
            binding.secondCarouselItem.shimmerThird.startShimmer()
            binding.secondCarouselItem.shimmerFourth.startShimmer()
            binding.secondCarouselItem.shimmerFifth.startShimmer()
        } else {
            // GENERIC is the default
            binding.genericPlaceholder.visibility = View.VISIBLE
            binding.genericPlaceholder.startShimmer()

        }
        // This restores full width and content height. A previous hidePlaceholder on this recycled
        // holder would otherwise leave the root at 0 by 0.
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

        // This path hides only contentContainer and leaves smallContent.root visible. The card is
        // collapsed instead by the 0 by 0 layout params at the end.
        if (placeholderType.equals("content_small", true)) {
            binding.smallContent.contentContainer.visibility = View.GONE
            binding.smallContent.imageShimmer.stopShimmer()
            binding.smallContent.titleShimmer.stopShimmer()
            binding.smallContent.subtitleShimmer.stopShimmer()
        } else if (placeholderType.equals("content_large", true)) {
            // As with small content, largeContent.root stays visible and only its container is
            // hidden.
            binding.largeContent.contentContainer.visibility = View.GONE
            binding.largeContent.titleShimmer.stopShimmer()
            binding.largeContent.subtitleShimmer.stopShimmer()
        } else if (placeholderType.equals("carousel", true)) {
            binding.carouselTitle.visibility = View.GONE
            binding.carouselTitle.stopShimmer()
            binding.carouselList.visibility = View.GONE

            binding.firstCarouselItem.shimmerFirst.stopShimmer()
            binding.firstCarouselItem.shimmerSecond.stopShimmer()
            binding.firstCarouselItem.shimmerThird.stopShimmer()
            binding.firstCarouselItem.shimmerFourth.stopShimmer()
            binding.firstCarouselItem.shimmerFifth.stopShimmer()

            binding.secondCarouselItem.shimmerFirst.stopShimmer()
            binding.secondCarouselItem.shimmerSecond.stopShimmer()
            binding.secondCarouselItem.shimmerThird.stopShimmer()
            binding.secondCarouselItem.shimmerFourth.stopShimmer()
            binding.secondCarouselItem.shimmerFifth.stopShimmer()
        } else {
            // GENERIC is the default
            binding.genericPlaceholder.visibility = View.GONE
            binding.genericPlaceholder.stopShimmer()
        }
        // A 0 by 0 size takes the row out of the list visually, without having to remove it from
        // the adapter.
        binding.root.layoutParams =
            RecyclerView.LayoutParams(
                0,
                0
            )
    }

    // companion object can contain static definitions for the parent class
    companion object

}
