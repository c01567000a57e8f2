/*
 * Binds one search suggestion to a row and reports taps on it, ignoring further taps on the same
 * holder for 1.5 seconds after each accepted tap.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.tabs.suggestion

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import de.lorbevik.business.android.aldi_at_ahead.databinding.StringValueBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.WindowUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.search.SearchSuggestionViewModel

class SuggestionViewHolder(
    private val binding: StringValueBinding,
    private val listener: SuggestionAdapter.SuggestionListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set when a tap is accepted and cleared on the main looper after DELAY_IN_MILLIS. The flag
     * belongs to the holder, not to the suggestion, so a row rebound within the delay still
     * ignores taps until the reset runs.
     */
    private var preventDoubleClick = false

    fun bind(suggestion: SearchSuggestionViewModel) {
        binding.setText(suggestion.term)
        WindowUtils.setClickAction(binding.root) {
            if (preventDoubleClick.not()) {
                preventDoubleClick = true
                listener.onSuggestionClicked(suggestion)
                // Each accepted tap posts its own reset. For example, a tap at 0 ms blocks further
                // taps until about 1500 ms, then the next tap is accepted and posts another reset.
                Handler(Looper.getMainLooper()).postDelayed({
                    preventDoubleClick = false
                }, DELAY_IN_MILLIS)
            }
        }
    }

    companion object {
        /**
         * Length of the tap block in milliseconds.
         */
        private const val DELAY_IN_MILLIS = 1500L
    }
}
