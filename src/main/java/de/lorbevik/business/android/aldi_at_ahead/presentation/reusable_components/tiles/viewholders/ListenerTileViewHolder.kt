/*
 * Adapts a category tile view to a RecyclerView row. The model is pushed to the view on bind, and
 * the view's own listener hook, set once in init, reports the holder's position to
 * TileClickListener.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.tiles.viewholders

import androidx.recyclerview.widget.RecyclerView
import de.lorbevik.business.android.aldi_at_ahead.databinding.CategoryTileBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.CategoryTileViewModel

class ListenerTileViewHolder(private val binding: CategoryTileBinding, listener: TileClickListener) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindModel(model: CategoryTileViewModel) {
        this.binding.categoryTile.setModel(model)
    }

    init {
        // setListener on the tile view is used instead of setOnClickListener, so the click comes
        // through that view's own callback.
        binding.categoryTile.setListener {
            listener.onItemClick(this@ListenerTileViewHolder.bindingAdapterPosition)
        }
    }

    interface TileClickListener {
        fun onItemClick(position: Int)
    }

}
