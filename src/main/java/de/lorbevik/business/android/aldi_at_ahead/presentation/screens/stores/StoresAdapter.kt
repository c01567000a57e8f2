/*
 * Fills a RecyclerView with one header row followed by one row per StoreItemViewModel, so every
 * store sits one adapter position after its list index. The header shows the product name, image
 * URL and stock-info text only when showStockInfo is set; otherwise its root is hidden. The same
 * flag turns on the action bar in every store row. Store rows format status, opening time, address
 * and pin icon from their view model. On a tap they send the list index, not the adapter position,
 * to the StoreClickListener.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.stores

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import de.lorbevik.business.android.aldi_at_ahead.databinding.SplitContainerBinding
import de.lorbevik.business.android.aldi_at_ahead.databinding.ViewStoreListItemBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AccessibilityUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.StoreResourceMapper
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.store.StoreItemViewModel
import de.lorbevik.business.android.aldi_de.R

class StoresAdapter(
    private var storesList: List<StoreItemViewModel>,
    private var listener: StoreClickListener,
    private var showStockInfo: Boolean,
    private var productName: String,
    private var productImageUrl: String
) : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

    /**
     * HeaderViewHolder receives productName once, in onCreateViewHolder, and nothing is notified
     * here. A new name therefore reaches only header holders created after this call.
     */
    fun setProductName(productName: String) {
        this.productName = productName
    }

    /**
     * Keeps the given list reference as it is, then rebinds every row, header included.
     */
    fun setStores(listReference: List<StoreItemViewModel>) {
        storesList = listReference
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            // Position 0 is the header, so the list index is shifted down by one: adapter position
            // 3 binds storesList[2].
            holder.bind(storesList[position - 1])
        } else if (holder is HeaderViewHolder) {
            holder.bind()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        val holder: androidx.recyclerview.widget.RecyclerView.ViewHolder

        // Both inflaters below are cloned with this AppTheme wrapper, so rows are styled by the
        // app theme whatever the parent's context is.
        val context = ContextThemeWrapper(parent.context, R.style.AppTheme)

        if (viewType == 0) {
            val inflater = LayoutInflater.from(parent.context).cloneInContext(context)
            val binding = DataBindingUtil.inflate<SplitContainerBinding>(inflater, R.layout.view_store_list_header, parent, false)
            holder = HeaderViewHolder(binding, showStockInfo, productName, productImageUrl)
        } else {
            val inflater = LayoutInflater.from(parent.context).cloneInContext(context)
            val binding = DataBindingUtil.inflate<ViewStoreListItemBinding>(inflater, R.layout.view_store_list_item, parent, false)
            // showStockInfo reaches the item holder as showDivider, which decides whether each
            // row's action bar is shown.
            holder = ItemViewHolder(binding, listener, showStockInfo)
        }

        return holder
    }

    override fun getItemCount(): Int {
        // The extra row is the header, so an empty store list still yields a count of 1, the
        // header alone.
        return storesList.size + 1
    }

    // 0 = header row, 1 = store row
    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> 0
            else -> 1
        }
    }

    class HeaderViewHolder(
        private var binding: SplitContainerBinding,
        private val showStockInfo: Boolean,
        private val productName: String,
        private val productImageUrl: String
    ) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {

        init {
            // Removes any click listener from the header root; only store rows handle taps.
            binding.root.setOnClickListener(null)
        }

        fun bind() {
            // With stock info off, the icon and the whole header root are set to GONE.
            if (showStockInfo) {
                binding.innerBinding.icon.visibility = View.VISIBLE
                binding.innerBinding.label.text = productName
                binding.innerBinding.setSubtitle(productImageUrl)
                // The stock-info label resource is rendered as HTML into the header text view.
                itemView.resources.getString(R.string.storelocator_stockinfo_label)?.let { TextFormatUtils.setHtmlText(binding.innerBinding.text, it) }
                binding.rootView.visibility = View.VISIBLE
            } else {
                binding.innerBinding.icon.visibility = View.GONE
                binding.rootView.visibility = View.GONE
            }
        }
    }

    class ItemViewHolder(
        private val binding: ViewStoreListItemBinding,
        listener: StoreClickListener,
        private val showDivider: Boolean
    ) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {

        init {
            AccessibilityUtils.setActionLabel(
                binding.root,
                itemView.context.getString(R.string.accessibility_storedetails_label_android)
            )

            // The position is looked up when the tap happens, not when the holder is created,
            // because the holder is reused for other rows.
            binding.root.setOnClickListener { view1 -> handleClick(listener, this, view1) }
        }

        private fun handleClick(listener: StoreClickListener, holder: ItemViewHolder, view1: View) {
            val position = holder.bindingAdapterPosition
            // Taps on a holder without a current adapter position, such as one being removed, are
            // ignored.
            if (position == androidx.recyclerview.widget.RecyclerView.NO_POSITION) return
            // Turns the adapter position back into the list index, for example position 1 becomes
            // store 0.
            listener.onStoreSelected(position - 1)
        }

        fun bind(viewModel: StoreItemViewModel) {
            binding.setStoreViewModel(viewModel)
            binding.detailText3.contentDescription = binding.root.context.getString(
                R.string.storelocator_accessibilitydistance_label,
                viewModel.storeDistance
            )

            val statusTextForUI: String
            val timeTextForUI: String
            // Open stores show the open label plus an "until" time. Closed stores show the closed
            // label plus the opening time, or an empty string when no time is set.
            if (viewModel.isOpen) {
                statusTextForUI = binding.detailText5.resources.getString(R.string.storelocator_openedstore_label)
                timeTextForUI = binding.detailText5.resources.getString(R.string.storelocator_untiltime_label, viewModel.time)
            } else {
                statusTextForUI = binding.detailText5.resources.getString(R.string.storelocator_closedstore_label)
                timeTextForUI = if (TextFormatUtils.isNotEmpty(viewModel.time)) {
                    binding.detailText5.resources.getString(R.string.storelocator_opentime_label) + " " + viewModel.time
                } else ""
            }

            // The status string is parsed as HTML with flag 0, the legacy parsing mode.
            binding.detailText6.text = HtmlCompat.fromHtml(statusTextForUI, 0)
            binding.detailText5.text = timeTextForUI

            // The pin drawable depends on the favourite flag, the ISO code and the store type.
            val pinDrawable : Int = if (viewModel.isFavourite) {
                StoreResourceMapper.getFavPinDetailDrawable(viewModel.isoCode, viewModel.storeType)
            } else {
                StoreResourceMapper.getStorePinDetailDrawable(viewModel.isoCode, viewModel.storeType)
            }
            binding.icon2.setImageResource(pinDrawable)


            // Empty defaults mean a view model without storeEntity still formats both address
            // lines, just with blank parts.
            var addressLine = ""
            var postalCode = ""
            var town = ""
            val storeEntity = viewModel.storeEntity
            if (null != storeEntity) {
                addressLine = storeEntity.line1
                postalCode = storeEntity.postalCode
                town = storeEntity.town
            }

            val addressTitleString = binding.detailText4.resources.getString(StoreResourceMapper.getStoreDisplayNameRes(viewModel.isoCode, viewModel.storeType))
            val addressString = String.format(binding.detailText4.resources.getString(R.string.storelocator_address_format), addressTitleString, addressLine)
            val cityString = String.format(binding.detailText4.resources.getString(R.string.storelocator_postal_code_format), postalCode, town)

            binding.detailText4.text = addressString
            binding.detailText1.text = cityString

            // Every optional view is reset to GONE first because holders are recycled. Without
            // this, views shown for an earlier store would stay visible.
            binding.accessibleGroup.visibility = View.GONE
            binding.divider1.visibility = View.GONE
            binding.divider2.visibility = View.GONE
            binding.divider3.visibility = View.GONE
            binding.storeImage.visibility = View.GONE
            binding.detailText2.visibility = View.GONE

            // The optional group appears only when the store is deliverable or click-and-collect
            // and also has a non-empty closingDate.
            if (viewModel.isDeliverable || viewModel.isClickAndCollect) {
                if (!TextUtils.isEmpty(viewModel.closingDate)) {
                    binding.accessibleGroup.visibility = View.VISIBLE
                    binding.divider1.visibility = View.VISIBLE
                    binding.divider2.visibility = View.VISIBLE
                    binding.divider3.visibility = View.VISIBLE
                    binding.storeImage.visibility = View.VISIBLE
                    binding.detailText2.visibility = View.VISIBLE
                }
            }

            // The action bar follows the adapter's showStockInfo flag.
            binding.actionBar.root.visibility = if (showDivider) View.VISIBLE else View.GONE
        }

    }

    /**
     * Receives the index into the stores list, already shifted past the header.
     */
    fun interface StoreClickListener {
        fun onStoreSelected(position: Int)
    }

}
