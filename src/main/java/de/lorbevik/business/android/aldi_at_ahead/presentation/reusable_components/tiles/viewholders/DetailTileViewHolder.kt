/*
 * Holds a generic tile view. bindModel gives it a GenericMobileTileViewModel, and a click handler
 * attached once in init forwards the holder's current adapter position to DetailClickListener.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.tiles.viewholders

import androidx.recyclerview.widget.RecyclerView
import de.lorbevik.business.android.aldi_at_ahead.databinding.GenericTileBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.GenericMobileTileViewModel

class DetailTileViewHolder(private val binding: GenericTileBinding, listener: DetailClickListener) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindModel(model: GenericMobileTileViewModel) {
        this.binding.tile.setModel(model)
    }

    init {
        // execute the listener when the item is click
        binding.tile.setOnClickListener { listener.onItemClick(bindingAdapterPosition) }
    }

    interface DetailClickListener {
        fun onItemClick(position: Int)
    }

}
