package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.tiles.viewholders

import androidx.recyclerview.widget.RecyclerView
import de.lorbevik.business.android.aldi_at_ahead.databinding.ViewHolderHeroTileBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.HeroTileViewModel

/**
 * This is the viewholder for the Hero tile. See [HeroTileViewModel] for details.
 */
class HeroTileViewHolder(private val binding: ViewHolderHeroTileBinding, listener: HeroClickListener) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindModel(heroTileModel: HeroTileViewModel) {
        this.binding.tile.setModel(heroTileModel)
    }

    /**
     * The click is registered once per holder; the position comes from bindingAdapterPosition at
     * tap time and can be NO_POSITION (-1).
     */
    init {
        // execute the listener when the item is click
        binding.tile.setListener { listener.onItemClick(bindingAdapterPosition) }
    }

    interface HeroClickListener {
        fun onItemClick(position: Int)
    }

}
