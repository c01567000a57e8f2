package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.heroslider

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.tiles.viewholders.HeroTileViewHolder
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.HeroTileViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.TileViewModel
import de.lorbevik.business.android.aldi_de.R

/**
 * Pages of the hero slider: one hero tile a page. A tap selects the slide, a slide that comes into
 * view counts as scrolled to, and a finger moving on a slide starts a drag.
 */
class HeroSliderAdapter(private val callback: HeroSliderCallback) :
    RecyclerView.Adapter<HeroTileViewHolder>() {

    interface HeroSliderCallback {
        fun onSlideSelected(position: Int)

        fun onSlideScrolled(position: Int)

        fun onDragStarted()
    }

    private val items = mutableListOf<TileViewModel>()

    fun setItems(items: List<TileViewModel>) {
        this.items.clear()
        this.items.addAll(items)
    }

    override fun getItemCount() = items.size

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeroTileViewHolder {
        val holder = HeroTileViewHolder(
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.view_holder_hero_tile, parent, false),
            object : HeroTileViewHolder.HeroClickListener {
                override fun onItemClick(position: Int) {
                    callback.onSlideSelected(position)
                }
            })
        // The pager's pages must fill it.
        holder.itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        holder.itemView.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_MOVE) {
                callback.onDragStarted()
            }
            false
        }
        return holder
    }

    override fun onBindViewHolder(holder: HeroTileViewHolder, position: Int) {
        // Only hero tiles have a slide; other tiles leave their page empty.
        (items[position] as? HeroTileViewModel)?.let { holder.bindModel(it) }
        callback.onSlideScrolled(position)
    }
}
