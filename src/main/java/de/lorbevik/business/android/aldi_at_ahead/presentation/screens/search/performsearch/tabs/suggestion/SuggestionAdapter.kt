/*
 * Lists search suggestions in a RecyclerView. updateSuggestions swaps the whole held list and
 * redraws every row. Each row is inflated under the app theme and bound by a SuggestionViewHolder,
 * and taps are forwarded to the SuggestionListener given to the constructor.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.tabs.suggestion

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import de.lorbevik.business.android.aldi_at_ahead.databinding.StringValueBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.search.SearchSuggestionViewModel
import de.lorbevik.business.android.aldi_de.R

class SuggestionAdapter(
    private val suggestionListener: SuggestionListener
) : RecyclerView.Adapter<SuggestionViewHolder>() {

    /**
     * The adapter's own list, refilled only by updateSuggestions; getItemCount and
     * onBindViewHolder both read it, so the position passed to onBindViewHolder must stay below
     * its size.
     */
    private val items: MutableList<SearchSuggestionViewModel> = mutableListOf()

    interface SuggestionListener {
        fun onSuggestionClicked(suggestion: SearchSuggestionViewModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestionViewHolder {
        // Cloning the inflater with a wrapper around AppTheme styles the row with that theme
        // regardless of the parent's theme.
        val contextThemeWrapper = ContextThemeWrapper(parent.context, R.style.AppTheme)
        val inflater = LayoutInflater.from(parent.context)
        val localInflater = inflater.cloneInContext(contextThemeWrapper)
        val binding: StringValueBinding = DataBindingUtil.inflate(localInflater, R.layout.view_suggestion_search_item, parent, false)
        return SuggestionViewHolder(binding, suggestionListener)
    }

    override fun onBindViewHolder(holder: SuggestionViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * Clears and refills the list, then reports a full data-set change, because the new
     * suggestions may differ in count and order from the old ones; the lint warning for that broad
     * notification is suppressed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateSuggestions(suggestions: List<SearchSuggestionViewModel>) {
        items.clear()
        items.addAll(suggestions)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size
}
