/*
 * Shows recent search terms in a RecyclerView. updateItems replaces the held list and rebinds
 * every row. onCreateViewHolder inflates each row under the app theme, and onBindViewHolder hands
 * the entry at a position to a RecentSearchViewHolder. That holder sends taps to the listener
 * given to this adapter's constructor.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.tabs.recentsearch

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import de.lorbevik.business.android.aldi_at_ahead.databinding.TitleBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.search.RecentSearchViewModel
import de.lorbevik.business.android.aldi_de.R

class RecentSearchAdapter(
    private val listener: RecentSearchListener
) : RecyclerView.Adapter<RecentSearchViewHolder>() {

    /**
     * This list object belongs to the adapter and is refilled by updateItems, so the row count
     * changes only when updateItems is called, not when the caller later edits its own list.
     */
    private val items: MutableList<RecentSearchViewModel> = mutableListOf()

    interface RecentSearchListener {
        fun onRecentSearchClicked(viewModel: RecentSearchViewModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentSearchViewHolder {
        // Wrapping the parent context in R.style.AppTheme and cloning the inflater with it makes
        // the row inflate with that theme rather than the parent's.
        val contextThemeWrapper = ContextThemeWrapper(parent.context, R.style.AppTheme)
        val inflater = LayoutInflater.from(parent.context)
        val localInflater = inflater.cloneInContext(contextThemeWrapper)
        val binding: TitleBinding = DataBindingUtil.inflate(localInflater, R.layout.view_recent_search_item, parent, false)
        return RecentSearchViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: RecentSearchViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    fun updateItems(items: List<RecentSearchViewModel>) {
        this.items.clear()
        this.items.addAll(items)
        // The new list can be longer or shorter than the one shown, so every row is bound again.
        notifyDataSetChanged()
    }
}
