/*
 * Binds one RecyclerView row that hosts a DetailsCarousel and passes the carousel's per-item
 * events to a CarouselItemListener. The carousel callback is installed once, in init. Each event
 * it relays carries two positions: the row's position in the adapter and the item's position
 * inside the carousel. bindCarousel and updateCarousel hand a CarouselViewModel to the carousel,
 * or hide the carousel when the model has no items. The other setters pass per-item state,
 * addressed by item position, straight to the carousel.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipes.recipes.adapter.view_holders

import androidx.recyclerview.widget.RecyclerView
import de.lorbevik.business.android.aldi_at_ahead.databinding.CarouselItemBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.details_carousel.DetailsCarousel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.carousel.CarouselViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellItem
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListItem

/**
 * The listener is not stored as a field; only the anonymous callback object built in init captures
 * it.
 */
class CarouselViewHolder(private val binding: CarouselItemBinding, listener: CarouselItemListener) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * bindingAdapterPosition is read when each event fires, not when the holder is built, so a
     * recycled holder reports its current row. While the holder is not bound to a position, the
     * value is RecyclerView.NO_POSITION (-1).
     */
    init {
        binding.carousel.setListener(object : DetailsCarousel.CarouselListener {
            override fun onItemClick(position: Int) {
                // A tap on a carousel item is reported as onQuantityIncreased, and a long press as
                // onQuantityDecreased.
                listener.onQuantityIncreased(bindingAdapterPosition, position)
            }

            override fun onItemLongClick(position: Int) {
                listener.onQuantityDecreased(bindingAdapterPosition, position)
            }

            override fun onItemRemoved(position: Int) {
                listener.onItemRemoved(bindingAdapterPosition, position)
            }

            override fun onInteractionChanged(interacting: Boolean) {
            }

            // Page scrolls go to onItemSelected, scroll-state changes go to onItemDeselected, and
            // page selection goes to onItemFavoriteToggled. The offset flag and the pixel offset
            // are passed through unchanged.
            override fun onPageScrolled(position: Int, positionOffset: Boolean, positionOffsetPixels: Int) {
                listener.onItemSelected(bindingAdapterPosition, position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                listener.onItemFavoriteToggled(bindingAdapterPosition, position)
            }

            override fun onPageScrollStateChanged(position: Int, positionOffset: Boolean, positionOffsetPixels: Int) {
                listener.onItemDeselected(bindingAdapterPosition, position, positionOffset, positionOffsetPixels)
            }
        })
    }

    fun bindCarousel(carouselModel: CarouselViewModel) {
        // With an empty item list, the model is never handed to the carousel; the carousel is only
        // hidden.
        if (carouselModel.items.isNotEmpty()) {
            binding.carousel.setViewModel(carouselModel)
        } else {
            binding.carousel.hide()
        }
    }

    fun updateCarousel(carouselModel: CarouselViewModel) {
        if (carouselModel.items.isNotEmpty()) {
            binding.carousel.setViewModel(carouselModel)
        } else {
            binding.carousel.hide()
        }
    }

    fun setItemQuantity(position: Int, selected: Int, limit: Int, expanded: Boolean) {
        // Counts reach the carousel as text, so selected 2 with limit 10 arrives as "2" and "10".
        binding.carousel.updateItemLimit(position, selected.toString(), limit.toString(), expanded)
    }

    fun bindListingItem(position: Int, model: ProductListItem) {
        binding.carousel.bindItemModel(position, model)
    }

    fun setItemCount(position: Int, count: Int) {
        binding.carousel.updateProductItemState(position, count)
    }

    fun setSelection(model: ProductCellItem?, position: Int) {
        binding.carousel.bindProductItem(model, position)
    }

    fun setFavorite(position: Int, selected: Boolean) {
        binding.carousel.setItemExpanded(position, selected)
    }

    fun setBadgeCount(position: Int) {
        binding.carousel.resetProductItem(position)
    }

    fun setProgress(position: Int) {
        binding.carousel.highlightProductItem(position)
    }

    /**
     * In every callback, pagePosition is the row's adapter position and itemPosition is the index
     * inside that row's carousel.
     */
    interface CarouselItemListener {
        fun onItemRemoved(pagePosition: Int, itemPosition: Int)
        fun onItemFavoriteToggled(pagePosition: Int, itemPosition: Int)
        fun onItemSelected(pagePosition: Int, itemPosition: Int, positionOffset: Boolean, positionOffsetPixels: Int)
        fun onItemDeselected(pagePosition: Int, itemPosition: Int, positionOffset: Boolean, positionOffsetPixels: Int)
        fun onQuantityDecreased(pagePosition: Int, itemPosition: Int)
        fun onQuantityIncreased(pagePosition: Int, itemPosition: Int)
    }
}
