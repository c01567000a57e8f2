/*
 * Connects a feature tile view to a RecyclerView. Each bind passes a FeatureTileViewModel to the
 * view, and the view's listener hook, registered once in init, sends the current adapter position
 * to TextClickListener.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.tiles.viewholders

import androidx.recyclerview.widget.RecyclerView
import de.lorbevik.business.android.aldi_at_ahead.databinding.FeatureTileBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.FeatureTileViewModel

class TextTileViewHolder(private val binding: FeatureTileBinding, listener: TextClickListener) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindModel(model: FeatureTileViewModel) {
        this.binding.tile.setModel(model)
    }

    init {
        // execute the listener when the item is click
        binding.tile.setListener { listener.onItemClick(this@TextTileViewHolder.bindingAdapterPosition) }
    }

    interface TextClickListener {
        fun onItemClick(position: Int)
    }

}
