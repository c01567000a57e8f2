/*
 * Holds a home content tile view. bindModel forwards the ContentTileViewModel to the view on every
 * bind, and an init-time click handler reports the adapter position to SimpleClickListener.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.tiles.viewholders

import androidx.recyclerview.widget.RecyclerView
import de.lorbevik.business.android.aldi_at_ahead.databinding.HomeContentTileBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.ContentTileViewModel

class SimpleTileViewHolder(private val binding: HomeContentTileBinding, listener: SimpleClickListener) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindModel(model: ContentTileViewModel) {
        this.binding.tile.setModel(model)
    }

    init {
        // execute the listener when the item is click
        binding.tile.setOnClickListener { listener.onItemClick(bindingAdapterPosition) }
    }

    interface SimpleClickListener {
        fun onItemClick(position: Int)
    }

}
