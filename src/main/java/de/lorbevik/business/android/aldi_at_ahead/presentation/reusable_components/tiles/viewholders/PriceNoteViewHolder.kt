/*
 * Shows a price availability note, made from two string resources, and routes taps on its link to
 * the secondary action of an optional ConfirmationListener. bindNote rebuilds the text from
 * resources through the stored context every time it runs.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.tiles.viewholders

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import de.lorbevik.business.android.aldi_at_ahead.databinding.AldiLinkLayoutBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.listeners.ConfirmationListener
import de.lorbevik.business.android.aldi_de.R

class PriceNoteViewHolder(
    private val binding: AldiLinkLayoutBinding,
    private val context: Context,
    listener: ConfirmationListener?
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.linkView.setOnClickListener {
            // This uses onSecondary, unlike the dropship note, which calls onPrimary. A null
            // listener makes the tap a no-op.
            listener?.onSecondary()
        }
    }

    fun bindNote() {
        binding.titleText.text = String.format(
            context.getString(R.string.add_two_string_values),
            context.getString(R.string.price_asterisk),
            context.getString(R.string.availability_note)
        )
    }

}
