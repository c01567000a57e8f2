/*
 * Shows the variants of one basket product as RecyclerView rows and turns row taps and quantity
 * input into BasketVariantListener calls keyed by the row's adapter position. The ListAdapter
 * diffs submitted BasketProductViewModel lists with diffCallback. onCreateViewHolder builds a
 * themed BasketVariantViewHolder, and onBindViewHolder hands it the item so it can set stock
 * messages, prices and service rows. Each holder also owns a bar (priceText) that its show methods
 * fill and animate, plus a main-thread Handler that collapses the bar after a delay.
 * selectedPosition ties a shown snackbar to one adapter position, so rebinding either keeps the
 * bar or hides it.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.databinding.ViewBasketVariantProductItemBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.FixedBasketButton
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.StockStatus
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewAnimations
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.basket.BasketAdditionalService
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.basket.BasketProductViewModel
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.EnergyLabelResources
import de.lorbevik.business.android.aldi_de.R
import io.reactivex.functions.Action

class BasketVariantAdapter(private val listener: BasketVariantListener) :
    ListAdapter<BasketProductViewModel, RecyclerView.ViewHolder>(diffCallback) {

    companion object {
        /**
         * Two items count as the same row when their code matches and their additional services
         * match. Only totalPrice and quantity decide whether a row is redrawn, so a diff does not
         * rebind a row when only some other field changes.
         */
        private val diffCallback: DiffUtil.ItemCallback<BasketProductViewModel> =
            object : DiffUtil.ItemCallback<BasketProductViewModel>() {
                // Lists match when their sizes are equal and every element of list1 is contained
                // in list2, so order is ignored. For example, [s1, s2] and [s2, s1] match, while
                // [s1] and [s1, s2] fail on size.
                private fun listsMatch(list1: List<BasketAdditionalService>, list2: List<BasketAdditionalService>): Boolean {
                    return when {
                        list1.isEmpty() && list2.isEmpty() -> true
                        list1.size != list2.size -> false
                        else -> Stream.of(list1).filterNot { list2.contains(it) }.findFirst().isEmpty()
                    }
                }

                /**
                 * Defines when two BasketProductViewModel are equal
                 */
                override fun areItemsTheSame(oldProduct: BasketProductViewModel, newProduct: BasketProductViewModel): Boolean {
                    return oldProduct.code == newProduct.code &&
                            listsMatch(oldProduct.additionalServices, newProduct.additionalServices)
                }

                override fun areContentsTheSame(oldProduct: BasketProductViewModel, newProduct: BasketProductViewModel): Boolean {
                    return oldProduct.totalPrice == newProduct.totalPrice &&
                            oldProduct.quantity == newProduct.quantity
                }
            }
    }

    /**
     * Writes selectedQuantity on the current items in place. No new list is submitted, so DiffUtil
     * has nothing to compare, and the whole list is redrawn instead.
     */
    fun updateAllQuantities(quantity: Int) {
        Stream.of(currentList).forEach { basketProductViewModel -> basketProductViewModel.selectedQuantity = quantity }
        notifyDataSetChanged()
    }

    /**
     * The cast holds because onCreateViewHolder only creates BasketVariantViewHolder. position is
     * passed so that bind can compare it with selectedPosition.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BasketVariantViewHolder).bind(getItem(position), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Wrapping the parent's context in AppTheme makes the row inflate with that theme,
        // whatever theme the parent carries.
        val contextThemeWrapper = ContextThemeWrapper(parent.context, R.style.AppTheme)
        val inflater = LayoutInflater.from(parent.context)
            .cloneInContext(contextThemeWrapper)
        val binding: ViewBasketVariantProductItemBinding = DataBindingUtil.inflate(inflater, R.layout.view_basket_variant_product_item, parent, false)

        return BasketVariantViewHolder(binding, listener)
    }

    /**
     * Reports every row from position to the end as removed, with the count read from currentList
     * at the time of the call. For example, with 5 items and position 2, rows 2, 3 and 4 are
     * reported.
     */
    fun notifyItemsRemoved(position: Int) =
        notifyItemRangeRemoved(position, currentList.size - position)

    class BasketVariantViewHolder(private val binding: ViewBasketVariantProductItemBinding, basketVariantListener: BasketVariantListener) :
        RecyclerView.ViewHolder(binding.root) {

        // Adapter position whose snackbar is showing, or -1 when none. The show…Snackbar methods
        // set it, and the actions they pass to showErrorBarWithAction reset it.
        private var selectedPosition: Int = -1

        // Holds the delayed bar collapse. Every caller clears all its pending messages first, so
        // at most the latest collapse stays queued.
        private val handler = Handler(Looper.getMainLooper())

        init {
            // Listeners are set once per holder and read bindingAdapterPosition at click time.
            // They therefore report the row's current position, or RecyclerView.NO_POSITION when
            // the holder is not bound.
            binding.root.setOnClickListener { notifyDetails(basketVariantListener) }
            binding.addIcon
                .setOnClickListener { notifyIncrease(basketVariantListener) }
            binding.removeIcon.setOnClickListener { notifyDecrease(basketVariantListener) }
            binding.productImage.setOnClickListener { notifyRemove(basketVariantListener) }
            binding.addToBasketButton.setListener(object : FixedBasketButton.Listener {
                override fun onQuantityStepped(isIncrease: Boolean, isTyped: Boolean, quantity: Int) {
                    basketVariantListener.onQuantityInputChanged(bindingAdapterPosition, isIncrease, quantity)
                }

                override fun onQuantityChanged(
                    isIncrease: Boolean,
                    quantity: Int,
                    isTyped: Boolean,
                    exceedsStock: Boolean
                ) {
                    // The error bar is shown first, and the edit is reported either way with
                    // exceedsStock passed through.
                    if (exceedsStock) {
                        showErrorBar(binding.priceText.context.getString(R.string.label_exceededstockederror_label))
                    }
                    basketVariantListener.onQuantityEdited(bindingAdapterPosition, isIncrease, quantity, exceedsStock)
                }
            })
        }

        private fun notifyDetails(basketVariantListener: BasketVariantListener) {
            basketVariantListener.onDetailsClicked(bindingAdapterPosition)
        }

        private fun notifyIncrease(basketVariantListener: BasketVariantListener) {
            basketVariantListener.onQuantityStep(bindingAdapterPosition, true)
        }

        private fun notifyDecrease(basketVariantListener: BasketVariantListener) {
            basketVariantListener.onQuantityStep(bindingAdapterPosition, false)
        }

        private fun notifyRemove(basketVariantListener: BasketVariantListener) {
            basketVariantListener.onRemoveClicked(bindingAdapterPosition)
        }

        fun bind(basketProductViewModel: BasketProductViewModel, position: Int) {
            binding.setBasketViewModel(basketProductViewModel)
            // Service rows and detailsGroup appear only when the item has additional services.
            // Otherwise the group is hidden, which clears what a recycled holder showed before.
            if (CollectionUtils.isNotEmpty(basketProductViewModel.additionalServices)) {
                binding.detailsGroup.visibility = View.VISIBLE
                // 65 and 81 are the data binding variable ids used by the service rows
                binding.itemContainer.bindItemsWithExtra(65,
                    basketProductViewModel.additionalServices,
                    81,
                    basketProductViewModel.isPurchasable(),
                    R.layout.view_row_basket_additional_service)
            } else {
                binding.detailsGroup.visibility = View.GONE
            }
            binding.labelText.text = binding.root.context.getString(R.string.basket_prepaid_label)
            binding.quantityText.text = binding.root.context.getString(R.string.basket_additionalservices_label)
            binding.subtitleText.text = basketProductViewModel.packageSize
            // With an unknown package size, the quantity field is locked and no stock message is
            // shown. Otherwise the first matching case sets totalText: sold out (skipped when
            // stock is unlimited), then no longer available, then reduced availability or quantity
            // equal to stockLimit. For example, stockLimit 3 with quantity 3 shows the reduced
            // message with 3, even for an in-stock item.
            if (!basketProductViewModel.isPackageSizeUnknown()) {
                binding.addToBasketButton.setEditTextEnabled(true)
                if (StockStatus.SOLD_OUT == basketProductViewModel.stock && !basketProductViewModel.getUnlimitedStock()) {
                    binding.totalText.text = binding.root.context.getString(R.string.basket_producterror_label_soldout)
                    binding.totalText.visibility = View.VISIBLE
                } else if (StockStatus.NO_LONGER_AVAILABLE == basketProductViewModel.stock) {
                    binding.totalText.text = binding.root.context.getString(R.string.basket_producterror_label_noavailable)
                    binding.totalText.visibility = View.VISIBLE
                } else if (StockStatus.REDUCED_AVAILABILITY == basketProductViewModel.stock ||
                    basketProductViewModel.stockLimit == basketProductViewModel.quantity
                ) {
                    binding.totalText.text = binding.root.context
                        .getString(R.string.basket_producterror_label_reduced, basketProductViewModel.stockLimit)
                    binding.totalText.visibility = View.VISIBLE
                } else {
                    binding.totalText.visibility = View.GONE
                }
            } else {
                binding.addToBasketButton.setEditTextEnabled(false)
                binding.totalText.visibility = View.GONE
            }

            // Rebinding the row that owns the snackbar keeps the bar visible and cancels any
            // pending collapse, always using the logged-in added text. A holder bound to another
            // position while a snackbar is tracked hides the bar. With nothing tracked, the bar is
            // left as it is.
            if (selectedPosition == position) {
                handler.removeCallbacksAndMessages(null)
                binding.priceText.visibility = View.VISIBLE
                binding.priceText
                    .setTextColor(ContextCompat.getColor(binding.root.context, R.color.darkGrey))
                binding.priceText.setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.lightBlue40))
                binding.priceText.text = binding.root.context.resources.getString(R.string.loggedin_wishlist_snackbar_added)
            } else if (selectedPosition != -1) {
                hideBar()
            }

            binding.productImage.setImageResource(
                EnergyLabelResources.getEnergyLabelDrawable(basketProductViewModel.energyRating,
                    basketProductViewModel.isEnergyClassLegacy))
            TextFormatUtils.bindWasPrice(binding.root.context,
                basketProductViewModel.formattedWasPriceType,
                binding.footerSubText,
                binding.oldPriceText,
                basketProductViewModel.previousPrice,
                binding.footerText,
                basketProductViewModel.formattedWasPriceLastCampaignDateFrom)
        }

        // Records position as the snackbar owner so bind can restore the bar, and cancels any
        // timed collapse before filling it. The format receives wishlistSize first and limit
        // second.
        fun showGuestWishlistSnackbar(position: Int, limit: String, wishlistSize: String, postSnackbarAction: Action?) {
            selectedPosition = position
            handler.removeCallbacksAndMessages(null)
            binding.priceText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.darkGrey))
            binding.priceText.setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.lightBlue40))
            binding.priceText.text =
                String.format(binding.root.context.resources.getString(R.string.guest_wishlist_snackbar_added), wishlistSize,
                    limit)
            ViewAnimations.showErrorBarWithAction(binding.priceText) {
                selectedPosition = -1
                postSnackbarAction?.run()
            }
        }

        // Follows the same flow as showGuestWishlistSnackbar, using the fixed added text.
        fun showAddedSnackbar(position: Int, postSnackbarAction: Action?) {
            selectedPosition = position
            handler.removeCallbacksAndMessages(null)
            binding.priceText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.darkGrey))
            binding.priceText.setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.lightBlue40))
            binding.priceText.text = binding.root.context.resources.getString(R.string.loggedin_wishlist_snackbar_added)
            ViewAnimations.showErrorBarWithAction(binding.priceText) {
                selectedPosition = -1
                postSnackbarAction?.run()
            }
        }

        // Colours the bar red, grows it from 0 to error_bar_height and collapses it 4000 ms later.
        // Clearing the handler first means a repeat call restarts the wait, and it also drops a
        // pending collapse from showMinOrderItemAddedBar, which shares the handler.
        fun showErrorBar(error: String) {
            val height = itemView.resources.getDimension(R.dimen.error_bar_height).toInt()
            binding.priceText.setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.red40))
            binding.priceText.text = error
            ViewAnimations.animateHeight(binding.priceText, 0, height)
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed({ animateErrorBar(height) }, 4000)
        }

        private fun animateErrorBar(height: Int) =
            ViewAnimations.animateHeight(binding.priceText, height, 0)

        // Uses the same timing as showErrorBar, with the light blue colour and the minimum order
        // item text.
        fun showMinOrderItemAddedBar() {
            val height = itemView.resources.getDimension(R.dimen.error_bar_height).toInt()
            binding.priceText.setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.lightBlue40))
            binding.priceText.text = itemView.resources.getString(R.string.label_minorderitemadded_label)
            ViewAnimations.animateHeight(binding.priceText, 0, height)
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed({ animateMinOrderBar(height) }, 4000)
        }

        private fun animateMinOrderBar(height: Int) {
            ViewAnimations.animateHeight(binding.priceText, height, 0)
        }

        // Only sets visibility to GONE; collapses already queued on the handler stay queued.
        fun hideBar() {
            binding.priceText.visibility = View.GONE
        }
    }

    /**
     * Every position passed here is the variant row's bindingAdapterPosition within this adapter.
     */
    interface BasketVariantListener {

        fun onItemDeleted(position: Int)

        fun onQuantityStep(position: Int, isIncrease: Boolean)

        fun onQuantityEdited(position: Int, isIncrease: Boolean, quantity: Int, exceedsStock: Boolean)

        fun onQuantityInputChanged(position: Int, isIncrease: Boolean, quantity: Int)

        fun onDetailsClicked(position: Int)

        fun onRemoveClicked(position: Int)
    }
}
