/*
 * Binds a greeting tile that has a map button and an optional brochure image, and turns clicks on
 * either into callbacks that carry the adapter position. The click listeners are attached once in
 * init, while bindModel resets the text, the images and the brochure image's visibility and
 * enabled state on every bind. Because of this, a recycled holder never keeps the previous tile's
 * state.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.tiles.viewholders

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import de.lorbevik.business.android.aldi_at_ahead.databinding.BrochureTileBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.GreetingTileViewModel
import de.lorbevik.business.android.aldi_de.R

class BrochureViewHolder(
    private val binding: BrochureTileBinding, listener: MapClickListener,
    brochureListener: BrochureClickListener
) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindModel(model: GreetingTileViewModel) {
        binding.greetingText.text = model.greeting
        binding.mapButton.setImageResource(R.drawable.map_marker)
        binding.mapButton.isClickable = true

        binding.brochureImage.setImageResource(R.drawable.brochure_image)
        binding.brochureImage.isEnabled = true

        // When shown, the brochure image is disabled if brochureLinkUrl is null or empty, so
        // Android ignores its clicks. When hidden, it uses INVISIBLE rather than GONE, so the tile
        // keeps its layout.
        if (model.enableBrochureIcon) {
            binding.brochureImage.visibility = View.VISIBLE
            binding.brochureImage.isEnabled = true
            if (TextUtils.isEmpty(model.brochureLinkUrl)) {
                binding.brochureImage.isEnabled = false
            }
        } else {
            binding.brochureImage.visibility = View.INVISIBLE
        }

    }

    init {
        // execute the listener when the item is click
        binding.mapButton.setOnClickListener { listener.onItemClick(bindingAdapterPosition) }
        binding.brochureImage.setOnClickListener { brochureListener.onItemClick(bindingAdapterPosition) }
    }

    interface MapClickListener {
        fun onItemClick(position: Int)
    }

    interface BrochureClickListener {
        fun onItemClick(position: Int)
    }

}
