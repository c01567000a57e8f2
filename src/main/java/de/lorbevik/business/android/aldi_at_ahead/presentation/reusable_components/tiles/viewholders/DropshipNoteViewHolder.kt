/*
 * Shows a dropship availability note whose leading marker is superscripted, and routes taps on its
 * link to the primary action of an optional ConfirmationListener. bindNote takes no model, because
 * every piece of text comes from string resources through the stored context.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.tiles.viewholders

import android.content.Context
import de.lorbevik.business.android.aldi_at_ahead.databinding.ViewDropshipNoteBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.listeners.ConfirmationListener
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils
import de.lorbevik.business.android.aldi_de.R
import androidx.recyclerview.widget.RecyclerView

class DropshipNoteViewHolder(
    private val binding: ViewDropshipNoteBinding,
    private val context: Context,
    listener: ConfirmationListener?
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.link.setOnClickListener {
            // With a null listener, the link is clickable but does nothing.
            listener?.onPrimary()
        }
    }

    fun bindNote() {
        // dropship_superscript is the first format argument, and superscriptRange is applied to
        // indexes 0 to 1 at the start of the formatted text.
        binding.label.text = TextFormatUtils.superscriptRange(
            String.format(
                context.getString(R.string.add_two_string_values),
                context.getString(R.string.dropship_superscript),
                context.getString(R.string.dropship_availability_note)
            ), 0, 1
        )
    }

}
