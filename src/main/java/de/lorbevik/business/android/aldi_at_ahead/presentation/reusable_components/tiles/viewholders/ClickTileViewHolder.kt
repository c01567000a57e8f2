/*
 * Wraps a content tile view: bindModel passes the model to the view on each bind, and a listener
 * set once in init reports clicks to ItemClickListener.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.tiles.viewholders

import androidx.recyclerview.widget.RecyclerView
import de.lorbevik.business.android.aldi_at_ahead.databinding.CardContentTileBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.ContentTileViewModel

class ClickTileViewHolder(private val binding: CardContentTileBinding, listener: ItemClickListener) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindModel(model: ContentTileViewModel) {
        this.binding.contentTile.setModel(model)
    }

    init {
        // execute the listener when the item is click
        binding.contentTile.setOnClickListener {
            // The position is read when the click happens, so it reflects any moves since binding.
            // It can be RecyclerView.NO_POSITION while the item is being removed.
            listener.onItemClick(this@ClickTileViewHolder.bindingAdapterPosition)
        }
    }

    interface ItemClickListener {
        fun onItemClick(position: Int)
    }

}
