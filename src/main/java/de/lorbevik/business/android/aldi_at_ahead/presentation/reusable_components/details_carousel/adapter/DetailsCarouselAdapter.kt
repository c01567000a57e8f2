/*
 * Feeds a carousel from a list of ProductListItem values that mixes product cells and recipe
 * listings. getItemViewType maps each item's runtime type to a code, and onCreateViewHolder
 * inflates the themed layout for that code. onBindViewHolder then casts both the holder and the
 * item back by the same code, so all three methods must agree on 1 and 2. The one listener passed
 * in is handed to every holder. Updates go through submitList, where the companion's diff callback
 * decides which rows are kept, moved or rebound.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.details_carousel.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import de.lorbevik.business.android.aldi_at_ahead.databinding.ListingItemBinding
import de.lorbevik.business.android.aldi_at_ahead.databinding.ViewDetailCarouselRecipeBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.details_carousel.DetailsCarousel
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.details_carousel.adapter.product.ProductCarouselViewHolder
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.details_carousel.adapter.recipe.RecipeViewHolder
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListItem
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellItem
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ListingItem
import de.lorbevik.business.android.aldi_de.R

class DetailsCarouselAdapter(private val listener: DetailsCarousel.CarouselListener) :
    ListAdapter<ProductListItem, RecyclerView.ViewHolder>(diffCallback) {
    override fun getItemViewType(position: Int): Int {
        // Any other subtype gets -1, which onCreateViewHolder rejects with an exception, so only
        // these two subtypes can be shown.
        return when (getItem(position)) {
            is ProductCellItem -> 1
            is ListingItem -> 2
            else -> -1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold because the holder was built in onCreateViewHolder for this same view
        // type; a type of -1 binds nothing here.
        when (getItemViewType(position)) {
            1 -> (holder as ProductCarouselViewHolder).bind(getItem(position) as ProductCellItem)
            2 -> (holder as RecipeViewHolder).bind(getItem(position) as ListingItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                // The inflater is cloned onto AppTheme so the row is styled by that theme whatever
                // theme the parent context carries.
                val themeWrapper: Context = ContextThemeWrapper(parent.context, R.style.AppTheme)

                val binding: ListingItemBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context).cloneInContext(themeWrapper),
                        R.layout.view_detail_carousel_product,
                        parent,
                        false
                    )
                ProductCarouselViewHolder(binding, listener)
            }

            2 -> {
                val themeWrapper: Context = ContextThemeWrapper(parent.context, R.style.AppTheme)

                val binding: ViewDetailCarouselRecipeBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context).cloneInContext(themeWrapper),
                        R.layout.view_detail_carousel_recipe,
                        parent,
                        false
                    )
                RecipeViewHolder(binding, listener)
            }

            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<ProductListItem>() {
            override fun areItemsTheSame(oldItem: ProductListItem, newItem: ProductListItem): Boolean {
                // Identity rests on code alone, so two entries sharing a code are treated as one
                // item while diffing.
                return oldItem.code == newItem.code
            }

            // Example: a product cell with the same code whose quantity goes from 2 to 3 is the
            // same item with changed contents, so its row is rebound in place rather than removed
            // and reinserted. An entry that switches between product cell and recipe listing under
            // the same code never has equal contents.
            override fun areContentsTheSame(oldItem: ProductListItem, newItem: ProductListItem): Boolean {
                return oldItem.isSaved == newItem.isSaved &&
                    (areBothRecipeItems(oldItem, newItem) || areQuantitiesEqual(oldItem, newItem))
            }

            private fun areBothRecipeItems(oldItem: ProductListItem, newItem: ProductListItem) =
                (oldItem is ListingItem) && (newItem is ListingItem)

            private fun areQuantitiesEqual(oldItem: ProductListItem, newItem: ProductListItem) =
                (oldItem is ProductCellItem) && (newItem is ProductCellItem) &&
                    (oldItem.quantity == newItem.quantity)
        }
    }
}
