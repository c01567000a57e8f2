/*
 * Feeds basket rows to a RecyclerView from a list the adapter holds itself, which setProducts
 * replaces and clearProducts empties, each followed by a full refresh. Each position maps to one
 * of two view types, and that type picks both the layout inflated in onCreateViewHolder and the
 * holder that binds it. ProductViewHolder sends taps and quantity-button events to the
 * BasketProductListener by the row's current adapter position. It also shows notices in its
 * sub-label bar: some collapse on a timer, others stay until dismissed. A diff callback is passed
 * to the ListAdapter base, while count and item lookup read the held list.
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
import de.lorbevik.business.android.aldi_at_ahead.databinding.BasketItemBinding
import de.lorbevik.business.android.aldi_at_ahead.databinding.BasketVariantBinding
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

/**
 * One listener is handed to every holder created below, and holders report events as adapter
 * positions rather than items.
 */
class BasketProductAdapter(private val basketProductListener: BasketProductListener) :
    ListAdapter<BasketProductItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Backing list for count, lookup and binding. setProducts keeps the caller's reference, so
     * later changes to that list show up here, but the RecyclerView learns of them only on the
     * next notify call.
     */
    private var products: MutableList<BasketProductItem> = ArrayList()

    /**
     * Empties the held list in place, which also empties a list passed earlier to setProducts,
     * because the same object is kept.
     */
    fun clearProducts() {
        products.clear()
        notifyDataSetChanged()
    }

    /**
     * Swaps in the caller's list without copying it and redraws every row; no diffing happens on
     * this path.
     */
    fun setProducts(products: MutableList<BasketProductItem>) {
        this.products = products
        notifyDataSetChanged()
    }

    /**
     * Reports the held list's size, or 0 when CollectionUtils finds it empty, in which case no
     * rows are shown.
     */
    override fun getItemCount(): Int {
        return if (CollectionUtils.isNotEmpty(products)) {
            products.size
        } else 0
    }

    /**
     * Picks the view type from the item's runtime class. Any other class gets -1, which
     * onCreateViewHolder rejects with an IllegalArgumentException.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            getItem(position) is BasketGenericProductModel -> GENERIC_PRODUCT_TYPE
            getItem(position) is BasketVariantProductViewModel -> VARIANT_PRODUCT_TYPE
            else -> -1
        }
    }

    /**
     * Generic rows are bound together with their position so the holder can match it against a
     * pending wishlist notice. Variant rows are bound only after the item's class is checked again
     * and it is cast.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            GENERIC_PRODUCT_TYPE -> (holder as ProductViewHolder).bind(products[position], position)
            VARIANT_PRODUCT_TYPE -> if (products[position] is BasketVariantProductViewModel) {
                (holder as VariantProductViewHolder).bind(getItem(position) as BasketVariantProductViewModel)
            }
        }
    }

    /**
     * Generic rows are inflated through an inflater cloned with an AppTheme wrapper, so their
     * layout resolves theme attributes from R.style.AppTheme. Variant rows use the parent's
     * inflater and context unchanged.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val contextThemeWrapper = ContextThemeWrapper(context, R.style.AppTheme)

        return when (viewType) {
            GENERIC_PRODUCT_TYPE -> {
                val binding: BasketItemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context).cloneInContext(contextThemeWrapper),
                    R.layout.view_basket_product_item,
                    parent, false
                )
                ProductViewHolder(binding, basketProductListener)
            }

            VARIANT_PRODUCT_TYPE -> {
                val binding: BasketVariantBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.view_basket_variant, parent, false
                )
                VariantProductViewHolder(binding, basketProductListener)
            }

            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }

    /**
     * Overridden to read the held list instead of the ListAdapter's own list, so type lookup and
     * binding see the same items; it is public so code outside the adapter can read items by
     * position.
     */
    public override fun getItem(position: Int): BasketProductItem {
        return products[position]
    }

    /**
     * The count is the rows from positionStart to the end of the list. With 5 products and
     * positionStart 2 it reports 3 removals starting at 2.
     */
    fun notifyRangeRemoved(positionStart: Int) {
        notifyItemRangeRemoved(positionStart, products.size - positionStart)
    }

    /**
     * Holds one generic basket row. Timed notices and dismissible wishlist notices share the
     * subLabel bar, and a queued collapse task belongs to whichever notice was shown last.
     */
    class ProductViewHolder internal constructor(
        private val binding: BasketItemBinding,
        listener: BasketProductListener
    ) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Adapter position the current wishlist notice was shown for, or NO_POSITION when none is
         * pending. Only the notice's dismiss action resets it.
         */
        private var pendingPosition = RecyclerView.NO_POSITION

        /**
         * Main-looper handler for the delayed bar collapse. Every show method clears it before
         * posting, so at most one collapse is queued per holder.
         */
        private val handler = Handler(Looper.getMainLooper())

        init {
            // Listeners are set once per holder and read bindingAdapterPosition at tap time, so a
            // recycled holder reports the row it currently shows. The value can be NO_POSITION
            // (-1) while the row is being removed.
            binding.root.setOnClickListener { v -> listener.onRemoveClicked(bindingAdapterPosition) }
            binding.basketButton.setListener(object : FixedBasketButton.Listener {
                override fun onQuantityChanged(
                    stockChanged: Boolean, quantity: Int, quantityError: Boolean,
                    stockError: Boolean
                ) {

                    // A stock error opens the red bar with the exceeded-stock text; the listener
                    // is called afterwards whether or not there was an error.
                    if (stockError) {
                        val quantityLimitErrorMessage =
                            binding.subLabel.context.getString(R.string.label_exceededstockederror_label)
                        showError(quantityLimitErrorMessage)
                    }
                    listener.onStockChanged(bindingAdapterPosition, stockChanged, quantity, stockError)
                }

                override fun onQuantityStepped(increase: Boolean, quantityError: Boolean, quantity: Int) {
                    // A quantity step is reported as an additional-service change carrying the new
                    // quantity; quantityError is not passed on.
                    listener.onAdditionalServiceChanged(bindingAdapterPosition, increase, quantity)
                }
            })
            // thirdIcon reports an increase, and secondIcon reports a decrease.
            binding.thirdIcon.setOnClickListener { v -> listener.onQuantityChanged(bindingAdapterPosition, true) }
            binding.secondIcon.setOnClickListener { v -> listener.onQuantityChanged(bindingAdapterPosition, false) }
            // This icon holds the energy label image set in bind; tapping it asks the listener for
            // info on the row.
            binding.icon.setOnClickListener { v -> listener.onInfoClicked(bindingAdapterPosition) }
        }

        /**
         * Opens the red max-stock bar by animating its height from 0 to the error_bar_height
         * dimension, truncated to whole pixels.
         */
        fun showMaxStockError() {
            val errorHeight = itemView.resources.getDimension(R.dimen.error_bar_height).toInt()

            binding.subLabel.setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.red40))
            binding.subLabel.text = itemView.resources.getString(R.string.label_maxstockerror_label)

            ViewAnimations.animateHeight(binding.subLabel, 0, errorHeight)

            // The bar collapses 4000 ms after it opens. The delayed task is cancelled when new
            // content is shown in the bar.
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed(
                { ViewAnimations.animateHeight(binding.subLabel, errorHeight, 0) }, 4000
            )
        }

        /**
         * Follows the same open-then-collapse sequence as showMaxStockError, but with a light-blue
         * background and the min-order text.
         */
        fun showMinOrderAdded() {
            val errorHeight = itemView.resources.getDimension(R.dimen.error_bar_height).toInt()

            binding.subLabel.setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.lightBlue40))
            binding.subLabel.text = itemView.resources.getString(R.string.label_minorderitemadded_label)

            ViewAnimations.animateHeight(binding.subLabel, 0, errorHeight)

            handler.removeCallbacksAndMessages(null)
            handler.postDelayed(
                { ViewAnimations.animateHeight(binding.subLabel, errorHeight, 0) }, 4000
            )
        }

        /**
         * Overwrites every field for the given view model, so values from the previous row do not
         * linger. The sub-label bar is the exception: its state depends on pendingPosition below.
         */
        fun bind(viewModel: BasketProductViewModel, position: Int) {
            val context = binding.root.context
            binding.setProduct(viewModel)
            binding.quantityText.text = context.getString(R.string.basket_prepaid_label)

            binding.stockLabel.text = context.getString(R.string.basket_additionalservices_label)
            // Additional services are handed to itemContainer along with the row layout and
            // whether the product is purchasable; without any services, the whole extra group is
            // hidden.
            if (CollectionUtils.isNotEmpty(viewModel.additionalServices)) {
                binding.extraGroup.visibility = View.VISIBLE
                binding.itemContainer.bindItemsWithExtra(
                    65, viewModel.additionalServices,
                    81, viewModel.isPurchasable(), R.layout.view_row_basket_additional_service
                )
            } else {
                binding.extraGroup.visibility = View.GONE
            }
            binding.campaignText.text = viewModel.packageSize
            // Stock messages are checked only when the package size is known; otherwise the
            // quantity field is locked and the price label hidden. The checks run in order: sold
            // out (only without unlimited stock), then no longer available, then reduced
            // availability or a quantity equal to stockLimit. For example, with stockLimit 3 and
            // quantity 3, the reduced text filled with 3 appears; a SOLD_OUT item with unlimited
            // stock falls through to the later checks.
            if (!viewModel.isPackageSizeUnknown()) {
                binding.basketButton.setEditTextEnabled(true)
                if (StockStatus.SOLD_OUT == viewModel.stock && !viewModel.getUnlimitedStock()) {
                    binding.priceLabel.text = context.getString(R.string.basket_producterror_label_soldout)
                    binding.priceLabel.visibility = View.VISIBLE
                } else if (StockStatus.NO_LONGER_AVAILABLE == viewModel.stock) {
                    binding.priceLabel.text = context.getString(R.string.basket_producterror_label_noavailable)
                    binding.priceLabel.visibility = View.VISIBLE
                } else if (StockStatus.REDUCED_AVAILABILITY == viewModel.stock ||
                    viewModel.stockLimit == viewModel.quantity
                ) {
                    binding.priceLabel.text =
                        context.getString(R.string.basket_producterror_label_reduced, viewModel.stockLimit)
                    binding.priceLabel.visibility = View.VISIBLE
                } else {
                    binding.priceLabel.visibility = View.GONE
                }
            } else {
                binding.basketButton.setEditTextEnabled(false)
                binding.priceLabel.visibility = View.GONE
            }

            // Re-applies the wishlist notice after rebinding. Rows without a pending notice leave
            // the bar as it was, unless the holder's notice belongs to another position.
            if (pendingPosition == position) {
                // Cancels any queued collapse so the restored wishlist text stays visible.
                handler.removeCallbacksAndMessages(null)
                binding.subLabel.visibility = View.VISIBLE
                binding.subLabel.setTextColor(ContextCompat.getColor(binding.root.context, R.color.darkGrey))
                binding.subLabel.setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.lightBlue40))
                binding.subLabel.text =
                    binding.root.context
                        .resources
                        .getString(R.string.loggedin_wishlist_snackbar_added)
            } else if (pendingPosition != RecyclerView.NO_POSITION) {
                binding.subLabel.visibility = View.GONE
            }

            // Setting energy label images
            viewModel.energyRating
            binding.icon.setImageResource(
                EnergyLabelResources.getEnergyLabelDrawable(
                    viewModel.energyRating, viewModel.isEnergyClassLegacy
                )
            )

            TextFormatUtils.bindWasPrice(
                context,
                viewModel.formattedWasPriceType,
                binding.maxLabel,
                binding.badgeLabel,
                viewModel.previousPrice,
                binding.minLabel,
                viewModel.formattedWasPriceLastCampaignDateFrom
            )
        }

        /**
         * Shows any message in the red bar and collapses it after 4000 ms; the stock-error
         * callback above uses it.
         */
        fun showError(message: String) {
            val errorHeight = itemView.resources.getDimension(R.dimen.error_bar_height).toInt()

            binding.subLabel.setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.red40))
            binding.subLabel.text = message

            ViewAnimations.animateHeight(binding.subLabel, 0, errorHeight)

            handler.removeCallbacksAndMessages(null)
            handler.postDelayed(
                { ViewAnimations.animateHeight(binding.subLabel, errorHeight, 0) }, 4000
            )
        }

        /**
         * Unlike the timed notices, this bar stays until its dismiss action runs. That action
         * clears pendingPosition before calling onDismiss, so a later bind no longer restores the
         * notice. notificationPosition is the value bind compares with its position.
         */
        fun showAddedToWishlist(notificationPosition: Int, onDismiss: Action?) {
            pendingPosition = notificationPosition
            handler.removeCallbacksAndMessages(null)
            binding.subLabel.setTextColor(ContextCompat.getColor(binding.root.context, R.color.darkGrey))
            binding.subLabel.setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.lightBlue40))
            binding.subLabel.text =
                binding.root.context.resources.getString(R.string.loggedin_wishlist_snackbar_added)
            ViewAnimations.showErrorBarWithAction(
                binding.subLabel
            ) {
                pendingPosition = RecyclerView.NO_POSITION
                onDismiss?.run()
            }
        }

        /**
         * Guest form of showAddedToWishlist; the format string receives wishlistSize first and
         * limit second.
         */
        fun showGuestWishlistAdded(
            notificationPosition: Int,
            limit: String,
            wishlistSize: String,
            onDismiss: Action?
        ) {
            pendingPosition = notificationPosition
            handler.removeCallbacksAndMessages(null)
            binding.subLabel.setTextColor(ContextCompat.getColor(binding.root.context, R.color.darkGrey))
            binding.subLabel.setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.lightBlue40))
            binding.subLabel.text = String.format(
                binding.root.context.resources.getString(R.string.guest_wishlist_snackbar_added),
                wishlistSize, limit
            )
            ViewAnimations.showErrorBarWithAction(
                binding.subLabel
            ) {
                pendingPosition = RecyclerView.NO_POSITION
                onDismiss?.run()
            }
        }

        /**
         * Hides the bar at once, leaving pendingPosition and any queued collapse untouched.
         */
        fun hideErrorBar() {
            binding.subLabel.visibility = View.GONE
        }
    }

    /**
     * Position-based callbacks from generic rows. Because the interface extends VariantListener,
     * one implementation also serves variant holders.
     */
    interface BasketProductListener : VariantProductViewHolder.VariantListener {

        fun onQuantityChanged(position: Int, increased: Boolean)

        fun onStockChanged(position: Int, stockChanged: Boolean, quantity: Int, stockError: Boolean)

        fun onInfoClicked(position: Int)

        fun onRemoveClicked(position: Int)

        fun onAdditionalServiceChanged(position: Int, increase: Boolean, quantity: Int)

    }

    companion object {
        /**
         * View type ids returned by getItemViewType; any other value makes onCreateViewHolder
         * throw.
         */
        private const val GENERIC_PRODUCT_TYPE = 0
        private const val VARIANT_PRODUCT_TYPE = 1
        /**
         * Diff callback for the ListAdapter base. Item identity compares totalPrice and quantity,
         * while contents compare code and additional services.
         */
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<BasketProductItem> =
            object : DiffUtil.ItemCallback<BasketProductItem>() {
                override fun areItemsTheSame(oldItem: BasketProductItem, newItem: BasketProductItem): Boolean {
                    return oldItem.totalPrice == newItem.totalPrice && oldItem.quantity == newItem.quantity
                }

                override fun areContentsTheSame(oldItem: BasketProductItem, newItem: BasketProductItem): Boolean {
                    return oldItem.code == newItem.code &&
                            areAdditionalServicesEqual(
                                oldItem.additionalServices,
                                newItem.additionalServices
                            )
                }

                // Two lists that both pass CollectionUtils.isNotEmpty count as equal at once.
                // Otherwise, differing sizes are unequal, and equal sizes are equal only if every
                // old service is contained in the new list. For example, two empty lists reach the
                // last branch and are equal because nothing is filtered out, while [A] against an
                // empty list fails the size check.
                private fun areAdditionalServicesEqual(
                    additionalServices: List<BasketAdditionalService>,
                    newAdditionalServices: List<BasketAdditionalService>
                ): Boolean =
                    when {
                        CollectionUtils.isNotEmpty(additionalServices) &&
                                CollectionUtils.isNotEmpty(newAdditionalServices) -> true
                        additionalServices.size != newAdditionalServices.size -> false
                        else -> Stream.of(additionalServices).filterNot {
                            newAdditionalServices.contains(
                                it
                            )
                        }.findFirst().isEmpty()
                    }
            }
    }
}
