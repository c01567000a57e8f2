/*
 * Connects a carousel row to a RecyclerView. The holder attaches its click listener once, when it
 * is built, and each bind only swaps in a new view model. A selection in the carousel goes to the
 * landing-screen listener as onItemRemoved, with the row's position and the selected index.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.preiskick.adapterviewholders

import androidx.recyclerview.widget.RecyclerView
import de.lorbevik.business.android.aldi_at_ahead.databinding.PreiskickCarouselBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.preiskickCarousal.PreiskickCarousel
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.adapter.ShopTileAdapter
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.carousel.PreiskickCarouselViewModel

/**
 * Carousel view holder.
 */
class CarouselViewHolder(private val binding: PreiskickCarouselBinding, listener: ShopTileAdapter.LandingScreenAdapterListener) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        // Set once in init so it lasts across rebinds; the row position is read when the click
        // happens, so a recycled holder reports the row it shows now.
        binding.carousel.setListener(CarouselClickListener(listener, this))
    }

    fun bind(carouselModel: PreiskickCarouselViewModel) {
        binding.carousel.setViewModel(carouselModel)
    }

    class CarouselClickListener(
        private val listener: ShopTileAdapter.LandingScreenAdapterListener,
        private val holder: CarouselViewHolder
    ) : PreiskickCarousel.SelectionListener {
        override fun onItemSelected(index: Int) {
            // bindingAdapterPosition is RecyclerView.NO_POSITION (-1) when the holder is not bound
            // to an adapter row; the value is passed on unchanged.
            listener.onItemRemoved(holder.bindingAdapterPosition, index)
        }
    }
}
