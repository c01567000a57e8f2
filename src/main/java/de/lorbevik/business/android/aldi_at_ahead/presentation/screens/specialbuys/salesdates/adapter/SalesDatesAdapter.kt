/*
 * Lays out one vertical list of sale dates with fixed extra rows around the data: an on-sale
 * title, the on-sale dates, a coming-soon header, the coming-soon dates, a guest card and a
 * pricing note. setData stores both lists back to back in items and remembers their sizes.
 * getItemViewType, onBindViewHolder and the click handler all derive each row's kind and list
 * index from those counts. Taps are reported to Listener as indices into the original lists, while
 * the pricing note's buttons go to the ConfirmationListener passed in.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.specialbuys.salesdates.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import de.lorbevik.business.android.aldi_at_ahead.databinding.ViewComingSoonGuestCardBinding
import de.lorbevik.business.android.aldi_at_ahead.databinding.ComingSoonBinding
import de.lorbevik.business.android.aldi_at_ahead.databinding.SpecialBuyHeaderBindingBase
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.listeners.ConfirmationListener
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.tiles.viewholders.PriceNoteViewHolder
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.ContentTileViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.specialbuys.SpecialBuyDateViewModel
import de.lorbevik.business.android.aldi_de.R

class SalesDatesAdapter(private val listener: Listener, private val availabilityListeners: ConfirmationListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface Listener {
        fun onSaleDateClicked(adapterPosition: Int)
        fun onGuestCtaClicked()
        fun onSaleNowItemClicked(adapterPosition: Int)
    }

    /**
     * Holds the on-sale dates followed by the coming-soon dates; onSaleCount marks where the
     * second list starts.
     */
    private var items: ArrayList<SpecialBuyDateViewModel> = ArrayList()
    private var onSaleCount = 0
    private var comingSoonCount = 0
    private var isGuest = false

    companion object {
        private const val ON_SALE_TITLE = 1
        private const val COMING_SOON_TITLE = 2
        private const val COMING_SOON_ITEM = 3
        private const val GUEST_COMING_SOON = 4
        private const val PRICING_NOTE = 5
    }

    /**
     * The counts and the guest flag are overwritten on every call, while items is emptied only
     * when clearExisting is true.
     */
    fun setData(
        onSaleDates: List<SpecialBuyDateViewModel>,
        comingSoon: List<SpecialBuyDateViewModel>,
        isGuest: Boolean,
        clearExisting: Boolean
    ) {
        this.isGuest = isGuest
        onSaleCount = onSaleDates.size
        comingSoonCount = comingSoon.size
        if (clearExisting) {
            items = ArrayList()
        }
        items.addAll(onSaleDates)
        items.addAll(comingSoon)
        // Rebinds every row, because the header and guest rows also depend on the new counts and
        // flag.
        notifyDataSetChanged()
    }

    /**
     * Example with 2 on-sale and 3 coming-soon dates, so items has 5: position 0 is the on-sale
     * title, 1 and 2 are on-sale dates, 3 is the coming-soon header, 4 to 6 are coming-soon dates,
     * 7 is the guest card and 8 is the pricing note. Both kinds of date share COMING_SOON_ITEM.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> ON_SALE_TITLE
            // With no on-sale dates this is position 1, directly after the title.
            position == onSaleCount + 1 -> COMING_SOON_TITLE
            position == items.size + 2 -> GUEST_COMING_SOON
            position == items.size+ 3 -> PRICING_NOTE
            else -> COMING_SOON_ITEM
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every branch inflates with a context wrapped in AppTheme, so the rows resolve AppTheme
        // attributes whatever theme the parent uses.
        return when (viewType) {
            ON_SALE_TITLE -> {
                val wrapper = ContextThemeWrapper(parent.context, R.style.AppTheme)
                val inflater = LayoutInflater.from(parent.context).cloneInContext(wrapper)
                return OnSaleNowTitleViewHolder(inflater.inflate(R.layout.view_onsalenow_title, parent, false))
            }
            COMING_SOON_TITLE -> {
                val wrapper = ContextThemeWrapper(parent.context, R.style.AppTheme)
                val inflater = LayoutInflater.from(parent.context).cloneInContext(wrapper)
                SpecialBuyHeaderViewHolder(
                    DataBindingUtil.inflate(
                        inflater,
                        R.layout.view_specialbuy_coming_soon_header_item,
                        parent,
                        false
                    )
                )
            }
            COMING_SOON_ITEM -> {
                val wrapper = ContextThemeWrapper(parent.context, R.style.AppTheme)
                val inflater = LayoutInflater.from(parent.context).cloneInContext(wrapper)
                ComingSoonNotificationViewHolder(
                    DataBindingUtil.inflate(
                        inflater,
                        R.layout.view_coming_soon_notification_item,
                        parent,
                        false
                    )
                )
            }

            PRICING_NOTE -> {
                val wrapper = ContextThemeWrapper(parent.context, R.style.AppTheme)
                val inflater = LayoutInflater.from(parent.context).cloneInContext(wrapper)
                PriceNoteViewHolder(
                    DataBindingUtil.inflate(
                        inflater,
                        R.layout.view_specialbuy_note,
                        parent,
                        false
                    ),
                    parent.context,
                    availabilityListeners
                )
            }
            GUEST_COMING_SOON -> {
                val wrapper = ContextThemeWrapper(parent.context, R.style.AppTheme)
                val inflater = LayoutInflater.from(parent.context).cloneInContext(wrapper)
                ComingSoonGuestViewHolder(
                    DataBindingUtil.inflate(inflater, R.layout.view_coming_soon_guest_card, parent, false)
                )

            }
            else -> {
                throw IllegalArgumentException("Unknown view type: $viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The title row needs no binding; every other kind is refreshed here because its content
        // depends on the current counts, flag or items.
        when (getItemViewType(position)) {
            COMING_SOON_TITLE -> {
                (holder as SpecialBuyHeaderViewHolder).updateVisibility()
            }
            COMING_SOON_ITEM -> {
                // Subtracts one for the on-sale title, and one more for the coming-soon header on
                // later rows. In the example, position 4 maps to items[2], the first coming-soon
                // date.
                val modelPosition = when {
                    position <= onSaleCount -> position - 1
                    else -> position - 2
                }
                (holder as ComingSoonNotificationViewHolder).bind(items[modelPosition], modelPosition)
            }
            GUEST_COMING_SOON -> {
                (holder as ComingSoonGuestViewHolder).updateVisibility()
            }
            PRICING_NOTE -> {
                (holder as PriceNoteViewHolder).bindNote()
            }
        }
    }

    /**
     * Four fixed rows (both titles, the guest card and the pricing note) are present even when
     * both lists are empty.
     */
    override fun getItemCount(): Int = items.size + 4

    inner class SpecialBuyHeaderViewHolder(private val binding: SpecialBuyHeaderBindingBase) :
        RecyclerView.ViewHolder(binding.root) {

        fun updateVisibility() {
            // The header row stays in the list, but its text disappears when there are no
            // coming-soon dates.
            binding.specialbuyCalendarHeaderText.visibility = if (comingSoonCount > 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    // region ComingSoon Notification ViewHolder/Events
    inner class ComingSoonNotificationViewHolder(private val binding: ComingSoonBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // onSaleCount is read at click time, so indices follow the latest setData. On-sale
                // rows report an index into onSaleDates, and later rows an index into comingSoon.
                // Position 4 with 2 on-sale dates gives 0. A row without a position reports nothing.
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                if (bindingAdapterPosition <= onSaleCount) {
                    listener.onSaleDateClicked(bindingAdapterPosition - 1)
                } else listener.onSaleNowItemClicked(bindingAdapterPosition - (onSaleCount + 2))
            }
        }

        fun bind(model: SpecialBuyDateViewModel, position: Int) {
            // The index runs across both lists, so the accent colour keeps alternating past the
            // coming-soon header.
            binding.card.bindComingSoonCard(model, getColorRes(position), true)
        }

        @ColorRes
        private fun getColorRes(position: Int): Int {
            // Even indices get blue and odd ones orange; in the example, items[2] is blue.
            return if (position % 2 == 0) R.color.checkbox_blue_selected else R.color.orange
        }
    }

    inner class OnSaleNowTitleViewHolder(view: View) :
        RecyclerView.ViewHolder(view)
    // endregion

    inner class ComingSoonGuestViewHolder(private val binding: ViewComingSoonGuestCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The tile is filled once per holder with the guest title, body and button texts; binding
         * later only toggles its visibility.
         */
        init {
            binding.tile.setOnClickListenerCtaButtonLayout { listener.onGuestCtaClicked() }
            binding.tile.setModel(
                ContentTileViewModel(
                    itemView.context.getString(R.string.specialbuys_guest_title),
                    itemView.context.getString(R.string.specialbuys_guest_body),
                    itemView.context.getString(R.string.specialbuys_guest_button),
                    "",
                    "",
                    "",
                    true,
                    ContentTileViewModel.ContentType.Regular,
                    false,
                    "",
                    "",
                    "",
                    "",
                    null,
                    "",
                    "",
                    ""
                )
            )
        }

        fun updateVisibility() {
            // Non-guests keep the row in the list, but its tile is hidden.
            binding.tile.visibility = if (isGuest) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

    }
}
