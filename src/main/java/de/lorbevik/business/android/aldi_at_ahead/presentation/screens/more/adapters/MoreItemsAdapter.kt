/*
 * Shows the "More" screen's navigation entries as a RecyclerView list and reports taps to the
 * owner by adapter position. The owner hands a list of NavigationMenuItem to updateModels, which
 * gives it to ListAdapter. ListAdapter then creates holders through onCreateViewHolder and fills
 * them through onBindViewHolder. Each holder puts its item into the data-bound layout, picks an
 * arrow icon and, when its container is clicked, calls the listener passed in at construction.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.more.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import de.lorbevik.business.android.aldi_at_ahead.databinding.NavigationItemBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.NavigationTab
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.WindowUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.navigation.NavigationMenuItem
import de.lorbevik.business.android.aldi_de.R

class MoreItemsAdapter(
    private val onMoreItemListener: OnMoreItemListener
) : ListAdapter<NavigationMenuItem, MoreItemsAdapter.MoreItemViewHolder>(DIFF_CALLBACK) {

    companion object {

        private val DIFF_CALLBACK: DiffUtil.ItemCallback<NavigationMenuItem> = object : DiffUtil.ItemCallback<NavigationMenuItem>() {
            override fun areItemsTheSame(oldItem: NavigationMenuItem, newItem: NavigationMenuItem): Boolean {
                return false
            }

            override fun areContentsTheSame(oldItem: NavigationMenuItem, newItem: NavigationMenuItem): Boolean {
                return false
            }
        }
    }

    /**
     * Callback for taps on a row; position is the holder's adapter position at the moment of the
     * click.
     */
    interface OnMoreItemListener {
        fun onItemClicked(position: Int)
    }

    override fun onBindViewHolder(holder: MoreItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoreItemViewHolder {
        // Wrapping the parent context in AppTheme and cloning the inflater with it makes the row
        // inflate with AppTheme styling, whatever theme the parent view uses.
        val contextThemeWrapper = ContextThemeWrapper(parent.context, R.style.AppTheme)
        val binding: NavigationItemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context).cloneInContext(contextThemeWrapper),
                R.layout.view_more_item, parent, false)
        return MoreItemViewHolder(binding, onMoreItemListener)
    }

    fun updateModels(models: List<NavigationMenuItem>) {
        // ListAdapter diffs the new list against the current one off the main thread and
        // dispatches the updates when it is done.
        submitList(models)
    }

    inner class MoreItemViewHolder(
        private val binding: NavigationItemBinding,
        private val listener: OnMoreItemListener
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The click action is set once per holder, not on each bind, so recycled holders do
            // not stack handlers; the position is looked up only when the click happens.
            WindowUtils.setClickAction(binding.container) { notifyListener(this@MoreItemViewHolder) }
        }

        private fun notifyListener(holder: MoreItemViewHolder) {
            // bindingAdapterPosition is read at click time, so it reflects any insertions or
            // removals since this holder was last bound.
            listener.onItemClicked(holder.bindingAdapterPosition)
        }

        fun bind(moreItem: NavigationMenuItem) {
            binding.setNavigationItem(moreItem)
            // These three keys select their icon by key; every other item selects it by its
            // destination, so two entries with the same destination get the same icon.
            when (moreItem.key) {
                "my_account", "my_orders", "mobile_wallet" -> {
                    val image = NavigationTab.getMoreIconFromIconUrl(moreItem.key, binding.arrow.context)
                    binding.arrow.setImageResource(image)
                }
                else -> {
                    val image = NavigationTab.getMoreIconFromIconUrl(moreItem.destination, binding.arrow.context)
                    binding.arrow.setImageResource(image)
                }
            }
        }
    }
}
