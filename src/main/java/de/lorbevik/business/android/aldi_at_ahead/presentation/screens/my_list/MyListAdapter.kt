/*
 * Shows a shopping list in a RecyclerView. Rows are free-text entries, products and tick-off
 * headers, optionally followed by a special-buy note and a dropship note. The adapter owns a
 * mutable list of MyListProductDetail. After the items come up to two note rows, added only when
 * their flags are set. getItemViewType maps each position to an integer type, onCreateViewHolder
 * inflates a matching holder, and onBindViewHolder casts the holder back and binds it. User
 * actions on rows go to MyListListener and note actions go to the ConfirmationListener.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list

import android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import de.lorbevik.business.android.aldi_at_ahead.databinding.AldiLinkLayoutBinding
import de.lorbevik.business.android.aldi_at_ahead.databinding.BarrierTextBinding
import de.lorbevik.business.android.aldi_at_ahead.databinding.ViewMyListProductItemBinding
import de.lorbevik.business.android.aldi_at_ahead.databinding.ViewDropshipNoteBinding
import de.lorbevik.business.android.aldi_at_ahead.databinding.MyListItemBinding
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListProductDetail
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.listeners.ConfirmationListener
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.tiles.viewholders.DropshipNoteViewHolder
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.tiles.viewholders.PriceNoteViewHolder
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.product_list_viewholder.ProductListItemViewHolder
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.WindowUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils
import de.lorbevik.business.android.aldi_de.R

class MyListAdapter(
    private val listener: MyListListener,
    private val availabilityListeners: ConfirmationListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object

    interface MyListListener {
        fun onAmountChanged(position: Int, isTickedOff: Boolean, newTickoffAmount: Int)
        fun onCheckChanged(position: Int, isTicked: Boolean, myListProductDetail: MyListProductDetail)
        fun onItemClicked(position: Int, myListProductDetail: MyListProductDetail)
        fun onQuantityChanged(position: Int, isTickedOff: Boolean, itemAmount: Int)
        fun onFooterClicked()
        fun onItemRemoved(position: Int)
        fun onItemSelected(position: Int)
        fun onItemDetails(position: Int)
    }

    /**
     * Rows 0 until items.size map one-to-one onto this list; the note rows have no entry in it.
     */
    private var items: MutableList<MyListProductDetail> = mutableListOf()
    private var showSpecialBuyNote = false
    private var showDropshipNote = false

    fun setProducts(productsList: MutableList<MyListProductDetail>) {
        // The caller's list is stored as given, so clear() and updateProduct() change that same
        // list object.
        items = productsList
        notifyDataSetChanged()
    }

    fun setSpecialNotesVisible(specialBuy: Boolean, dropship: Boolean) {
        showSpecialBuyNote = specialBuy
        showDropshipNote = dropship
        notifyDataSetChanged()
    }

    /**
     * Replaces one item in place and redraws only that row; position must be an index into items,
     * not a note row.
     */
    fun updateProduct(position: Int, product: MyListProductDetail) {
        items[position] = product
        notifyItemChanged(position)
    }

    fun getProduct(position: Int): MyListProductDetail? {
        // Indexes items directly, so a note position such as items.size throws instead of
        // returning null.
        return items[position]
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    fun getItems(): List<MyListProductDetail> {
        // Returns the live backing list, so the caller sees later changes made by the adapter.
        return items
    }

    // 0 free text, 1 product, 2 tick-off header, 3 special-buy note, 4 dropship note
    override fun getItemViewType(position: Int): Int {
        // The note checks come first because note positions lie past the end of items, where
        // indexing would throw. An item with an unrecognised contentType yields -1, which
        // onCreateViewHolder rejects with an exception.
        return when {
            showSpecialBuyNote && isSpecialBuyPosition(position) ->
                3
            showDropshipNote && isDropshipPosition(position) ->
                4
            items[position].contentType.equals("FREETEXT", ignoreCase = true) -> {
                0
            }
            items[position].contentType.equals("PRODUCT", ignoreCase = true) -> {
                1
            }
            items[position].contentType.equals("HEADER", ignoreCase = true) -> {
                2
            }
            else -> return -1
        }
    }

    override fun getItemCount(): Int {
        // Each enabled note adds one row, but an empty item list gives 0 rows even if notes are
        // enabled. For example, 5 items with both notes gives 7 rows: the special-buy note at 5
        // and the dropship note at 6. With only the dropship note it gives 6 rows, with the note
        // at 5.
        return if (showSpecialBuyNote && showDropshipNote) {
            items.size + 2
        } else if (showSpecialBuyNote || showDropshipNote) {
            items.size + 1
        } else {
            items.size
        }.takeIf { CollectionUtils.isNotEmpty(items) } ?: 0
    }


    private fun isDropshipPosition(position: Int): Boolean {
        // The dropship note moves down one place when the special-buy note sits before it.
        return position == (if (showSpecialBuyNote) items.size + 1 else items.size)
    }

    private fun isSpecialBuyPosition(position: Int): Boolean {
        // Only meaningful when showSpecialBuyNote is set; getItemViewType checks the flag first.
        return position == items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every row type inflates through an AppTheme-wrapped inflater, so styling does not depend
        // on the parent's theme.
        val cw = ContextThemeWrapper(parent.context, R.style.AppTheme)
        val inflater = LayoutInflater.from(parent.context).cloneInContext(cw)
        return when (viewType) {
            0 -> {
                val binding: MyListItemBinding = DataBindingUtil.inflate(inflater, R.layout.view_free_text_item, parent, false)
                FreeTextViewHolder(binding, listener)
            }
            1 -> {
                val binding: ViewMyListProductItemBinding = DataBindingUtil.inflate(inflater, R.layout.view_my_list_product_item, parent, false)
                return ProductListItemViewHolder(binding, listener, false)
            }
            2 -> {
                val binding: BarrierTextBinding = DataBindingUtil.inflate(inflater, R.layout.view_mylist_tickoff_header, parent, false)
                TickoffHeaderViewHolder(binding)
            }
            3 -> {
                val binding: AldiLinkLayoutBinding =
                    DataBindingUtil.inflate(inflater, R.layout.view_specialbuy_note, parent, false)
                return PriceNoteViewHolder(binding, parent.context, availabilityListeners)
            }
            4 -> {
                val binding: ViewDropshipNoteBinding =
                    DataBindingUtil.inflate(inflater, R.layout.view_dropship_note, parent, false)
                return DropshipNoteViewHolder(binding, parent.context, availabilityListeners)
            }
            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is worked out again here, so a position binds with the same holder class it was
        // created for. Header rows (type 2) are not bound because their layout has no data.
        when (getItemViewType(position)) {
            0 -> {
                (holder as FreeTextViewHolder).bind(items[position])
            }
            1 -> {
                (holder as ProductListItemViewHolder).bind(items[position], position);
            }
            4 -> {
                (holder as DropshipNoteViewHolder).bindNote()
            }
            3 -> {
                (holder as PriceNoteViewHolder).bindNote()
            }
        }
    }


    /**
     * The listeners are installed once, in init; each callback finds its row through
     * bindingAdapterPosition when it fires.
     */
    inner class FreeTextViewHolder(private val binding: MyListItemBinding, listener: MyListListener) : RecyclerView.ViewHolder(binding.root) {

        init {
            bindListeners(listener)
        }

        private fun bindListeners(listener: MyListListener) {
            WindowUtils.setClickAction(binding.titleText) { onItemClickAction(this@MyListAdapter, this, listener) }
            binding.selectedCheckBox.setOnClickListener { view ->
                onCheckChangeAction(
                    listener,
                    this,
                    this@MyListAdapter,
                    view
                )
            }
            binding.productImage.setOnClickListener { view ->
                onFooterClickAction(
                    listener,
                    view
                )
            }
        }

        private var selected = false

        private fun onItemClickAction(adapter: MyListAdapter, holder: FreeTextViewHolder, listener: MyListListener) {
            // A holder that is being removed has no position, and the click is dropped.
            if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return
            // Items already ticked off ignore title clicks.
            if (!adapter.items[holder.bindingAdapterPosition].isSelected) listener.onItemClicked(holder.bindingAdapterPosition, adapter.items[holder.bindingAdapterPosition])
        }

        private fun onCheckChangeAction(listener: MyListListener, holder: FreeTextViewHolder, adapter: MyListAdapter, view: View) {
            if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return
            // The listener receives the checkbox state after the click has toggled it.
            listener.onCheckChanged(holder.bindingAdapterPosition, holder.binding.selectedCheckBox.isChecked, adapter.items[holder.bindingAdapterPosition])
            // When the click unchecked the box, it is set back to checked right away, so the box
            // stays checked until bind sets it from the model.
            if (!holder.binding.selectedCheckBox.isChecked) holder.binding.selectedCheckBox.isChecked = !holder.binding.selectedCheckBox.isChecked

        }

        private fun onFooterClickAction(listener: MyListListener, view: View) {
            listener.onFooterClicked()
        }


        fun bind(viewModel: MyListProductDetail) {
            binding.setItem(viewModel)
            if (viewModel.isSelected) {
                // The flag is added or removed bitwise so the text view's other paint flags are
                // kept. Both branches are needed because recycled holders carry the previous row's
                // state.
                binding.titleText.paintFlags = binding.titleText.paintFlags or STRIKE_THRU_TEXT_FLAG
                binding.selectedCheckBox.isChecked = true
            } else {
                binding.titleText.paintFlags = binding.titleText.paintFlags and STRIKE_THRU_TEXT_FLAG.inv()
                binding.selectedCheckBox.isChecked = false
            }
            // selected mirrors the model's isExpanded, not isSelected.
            selected = viewModel.isExpanded
        }

        fun isSelected(): Boolean {
            return selected
        }
    }

    /**
     * Holds no reference to its binding and has no bind step; the header layout is static.
     */
    class TickoffHeaderViewHolder(binding: BarrierTextBinding) : RecyclerView.ViewHolder(binding.root)
}
