/*
 * Binds one recent search entry to a row: the entry's term becomes the row title, and a tap on the
 * row passes that same entry to the adapter's listener.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.tabs.recentsearch

import androidx.recyclerview.widget.RecyclerView
import de.lorbevik.business.android.aldi_at_ahead.databinding.TitleBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.WindowUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.search.RecentSearchViewModel

class RecentSearchViewHolder(
    private val binding: TitleBinding,
    private val listener: RecentSearchAdapter.RecentSearchListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Runs on every bind, and the lambda captures this viewModel, so a tap reports the entry
     * passed to this call.
     */
    fun bind(viewModel: RecentSearchViewModel) {
        binding.setTitle(viewModel.term)
        WindowUtils.setClickAction(binding.root) { listener.onRecentSearchClicked(viewModel) }
    }
}
