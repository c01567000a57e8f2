/*
 * Binds one product row of a RecyclerView list: bind() copies a MyListProductDetail into the
 * data-bound layout, setting button visibility, strike-through, minimum order, energy label and
 * was-price text. Click listeners are attached once in init and read bindingAdapterPosition only
 * when a click happens, so they stay correct after the holder is recycled to another row. Two
 * nested BasketButtonListener classes turn basket-button callbacks into calls on
 * MyListAdapter.MyListListener. The companion addedPosition is shared by every holder:
 * showAddedFeedback sets it, the feedback action resets it, and bind shows the banner again on
 * whichever holder binds that position.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.product_list_viewholder

import android.graphics.Paint
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import de.lorbevik.business.android.aldi_at_ahead.databinding.ViewMyListProductItemBinding
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListProductDetail
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.MyListAdapter
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewAnimations
import de.lorbevik.business.android.aldi_at_ahead.utils.EnergyLabelResources
import de.lorbevik.business.android.aldi_de.R
import io.reactivex.functions.Action

/**
 * inProductList only decides which discontinued-label string bind shows.
 */
class ProductListItemViewHolder(private val binding: ViewMyListProductItemBinding, listener: MyListAdapter.MyListListener, private var inProductList: Boolean) :
    RecyclerView.ViewHolder(binding.getRoot()) {
    /**
     * Set in bind; the checkbox handler passes it on, so bind must run before that handler can
     * fire.
     */
    lateinit var viewModel: MyListProductDetail

    /**
     * Copied from the model on each bind and exposed through isSoldOut().
     */
    private var isSoldOut = false
    private fun bindListeners(listener: MyListAdapter.MyListListener) {
        binding.getRoot()
            .setOnClickListener { v: View? -> listener.onItemRemoved(bindingAdapterPosition) }
        binding.seeOptionButton.setOnClickListener { v: View? -> listener.onItemRemoved(bindingAdapterPosition) }
        binding.iconView.setOnClickListener { v: View? -> listener.onItemSelected(bindingAdapterPosition) }
        binding.energyClassText.setOnClickListener { v: View? -> listener.onItemDetails(bindingAdapterPosition) }
        // The listener gets the state after the tap. If the tap unchecked the box, it is checked
        // again right away, so a tap can't leave it unchecked. For example, checked then tapped
        // gives false to the listener, then the box shows true until the next bind sets it from
        // isSelected.
        binding.checkbox.setOnClickListener { v: View? ->
            listener.onCheckChanged(bindingAdapterPosition, binding.checkbox.isChecked, viewModel)
            if (!binding.checkbox.isChecked) {
                binding.checkbox.isChecked = !binding.checkbox.isChecked
            }
        }
        binding.productImage.setOnClickListener { listener.onFooterClicked() }
        // energySheetButton and fixedButton take BasketButtonListener adapters, not plain click
        // listeners.
        binding.energySheetButton.setListener(BasketAddListener(listener, this))
        binding.secondaryButton.setOnClickListener { listener.onQuantityChanged(bindingAdapterPosition, true, 1) }
        binding.fixedButton.setListener(BasketQuantityListener(listener, this))
    }

    /**
     * bind resets this value on every bind, so a value set here lasts only until the row is bound
     * again.
     */
    fun setMinimumOrder(minimumOrder: Int) {
        binding.energySheetButton.setMinimumOrder(minimumOrder)
    }

    /**
     * Called by BasketAddListener when a committed quantity reaches the maximum; it reuses the
     * view4 banner with a red background.
     */
    fun showMaxStockError() {
        binding.view4.setTextColor(ContextCompat.getColor(binding.getRoot().context, R.color.darkGrey))
        binding.view4.setBackgroundColor(ContextCompat.getColor(binding.getRoot().context, R.color.red40))
        binding.view4.text = binding.getRoot().context.resources.getString(R.string.label_maxstockerror_label)
        ViewAnimations.showErrorBar(binding.view4)
    }

    /**
     * Storing the position in the shared field lets bind show the banner again if this row is
     * recycled and rebound while the bar is showing.
     */
    fun showAddedFeedback(position: Int, action: Action) {
        addedPosition = position
        binding.view4.setTextColor(ContextCompat.getColor(binding.getRoot().context, R.color.darkGrey))
        binding.view4.setBackgroundColor(ContextCompat.getColor(binding.getRoot().context, R.color.lightBlue40))
        binding.view4.text = binding.getRoot().context.resources.getString(R.string.label_minorderitemadded_label)
        ViewAnimations.showErrorBarWithAction(binding.view4) { resetAddedPositionAndRun(action) }
    }

    /**
     * The field is cleared before the action runs, so a rebind caused by the action does not show
     * the banner again.
     */
    private fun resetAddedPositionAndRun(action: Action) {
        addedPosition = -1
        action.run()
    }

    fun bind(myListCartProduct: MyListProductDetail, position: Int) {
        viewModel = myListCartProduct
        binding.setMyListItem(myListCartProduct)
        // GONE removes a view from the layout, while INVISIBLE (used for the option buttons) keeps
        // its space.
        binding.fixedButton.setVisibility(if (viewModel.enableLiefertButton()) View.VISIBLE else View.GONE)
        binding.seeOptionButton.setVisibility(if (viewModel.isShowOptionsButton) View.VISIBLE else View.INVISIBLE)
        binding.secondOptionButton.setVisibility(if (viewModel.isShowOptionsButtonWithQuantity) View.VISIBLE else View.INVISIBLE)
        binding.energySheetButton.setVisibility(if (viewModel.showAddButton()) View.VISIBLE else View.GONE)
        binding.variantBinding.root.visibility = if (viewModel.isOnlineLabelShown) View.VISIBLE else View.GONE
        binding.thirdBinding.root.visibility = if (viewModel.isRegionalProduct) View.VISIBLE else View.GONE
        if (viewModel.isSelected) {
            // OR sets only the strike-through bit, and AND with the inverted flag below clears
            // only that bit, so other paint flags are kept.
            binding.view3.paintFlags = binding.view3.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.checkbox.isChecked = true
        } else {
            binding.view3.paintFlags = binding.view3.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            binding.checkbox.isChecked = false
        }
        binding.setItemName(binding.energySheetButton.context.getString(R.string.button_add_label))
        binding.setUnit(binding.seeOptionButton.context.getString(R.string.button_seeoptions_label))
        binding.setBrand(binding.fixedButton.context.getString(R.string.button_liefert_label))
        if (viewModel.isShowOptionsButtonWithQuantity) {
            binding.setSelected(true)
            // Joins the label, a slash and the quantity, so label L and quantity 3 give "L/3".
            val selectedQuantity = String.format(
                "%s%s%s", binding.secondOptionButton.context.getString(R.string.button_seeoptions_label),
                "/", viewModel.quantity
            )
            binding.setPrice(selectedQuantity)
        } else {
            binding.setSelected(false)
        }
        // A pinned product ignores minOrderQuantity and uses a minimum of 1.
        if (viewModel.isPinProductInBasket) {
            binding.energySheetButton.setMinimumOrder(1)
        } else {
            binding.energySheetButton.setMinimumOrder(viewModel.minOrderQuantity)
        }
        // Hidden first because the holder may be reused; only the row whose position equals
        // addedPosition shows the banner again.
        binding.view4.visibility = View.GONE
        if (addedPosition == position) {
            binding.view4.visibility = View.VISIBLE
            binding.view4.setTextColor(ContextCompat.getColor(binding.getRoot().context, R.color.darkGrey))
            binding.view4.setBackgroundColor(ContextCompat.getColor(binding.getRoot().context, R.color.lightBlue40))
            binding.view4.text = binding.getRoot().context.resources
                .getString(R.string.label_minorderitemadded_label)
        }
        binding.discontinuedLabel.text =
            if (inProductList) binding.getRoot().context.resources.getString(R.string.productlist_discontinued_label) else binding.getRoot().context.resources.getString(
                R.string.carousel_discontinued_label
            )
        binding.iconView
            .setImageResource(
                EnergyLabelResources.getEnergyLabelDrawable(
                    viewModel.energyRating, viewModel.isEnergyClassLegacy
                )
            )
        val energyLabelString =
            SpannableString(binding.energyClassText.context.resources.getString(R.string.productdetail_energylabeldatasheet_label))
        // The underline covers the whole string, from 0 to its length.
        energyLabelString.setSpan(UnderlineSpan(), 0, energyLabelString.length, 0)
        binding.energyClassText.text = energyLabelString
        binding.view14.setImageDrawable(ContextCompat.getDrawable(binding.getRoot().context, R.drawable.checkbox_selector))
        binding.view13.text = binding.getRoot().context.resources.getString(R.string.soldout_label)
        isSoldOut = myListCartProduct.isProductSoldOut
        bindWasPrice()
    }

    /**
     * TextFormatUtils fills the current and was-price views in thirdBinding and the legal text
     * from the model's was-price type, previous price and campaign date.
     */
    private fun bindWasPrice() {
        if (viewModel != null)
            TextFormatUtils.bindWasPrice(
                binding.root.context,
                viewModel.formattedWasPriceType,
                binding.thirdBinding.priceTextView,
                binding.thirdBinding.wasPriceView,
                viewModel.previousPrice,
                binding.uvpWasPriceLegalText,
                viewModel.formattedWasPriceLastCampaignDateFrom
            )
    }

    /**
     * Hides the banner without clearing addedPosition, so a later bind of that position shows it
     * again.
     */
    fun hideFeedback() {
        binding.view4.visibility = View.GONE
    }

    fun isSoldOut(): Boolean {
        return isSoldOut
    }

    /**
     * Live steps go to onQuantityChanged and committed values go to onAmountChanged. When
     * maxReached is set, the error banner is shown first. The holder is kept so its position is
     * read at callback time.
     */
    internal class BasketAddListener(private val listener: MyListAdapter.MyListListener, private val holder: ProductListItemViewHolder) :
        BasketButton.BasketButtonListener {
        override fun onQuantityChanged(increase: Boolean, quantity: Int) {
            listener.onQuantityChanged(holder.bindingAdapterPosition, increase, quantity)
        }

        override fun onQuantityCommitted(increase: Boolean, quantity: Int, maxReached: Boolean) {
            if (maxReached) {
                holder.showMaxStockError()
            }
            listener.onAmountChanged(holder.bindingAdapterPosition, increase, quantity)
        }

        override fun onFocusChanged(hasFocus: Boolean) {
        }
    }

    /**
     * Any quantity step is reported as onItemRemoved, whatever increase and quantity are; commits
     * and focus changes are ignored.
     */
    internal class BasketQuantityListener(private val listener: MyListAdapter.MyListListener, private val holder: ProductListItemViewHolder) :
        BasketButton.BasketButtonListener {
        override fun onQuantityChanged(increase: Boolean, quantity: Int) {
            listener.onItemRemoved(holder.bindingAdapterPosition)
        }

        override fun onQuantityCommitted(increase: Boolean, quantity: Int, maxReached: Boolean) {}
        override fun onFocusChanged(hasFocus: Boolean) {}
    }

    companion object {
        /**
         * Shared by all holders; -1 means no row is showing the added feedback.
         */
        private var addedPosition = -1
    }

    /**
     * Listeners are attached once per holder, not per bind, which is why each one looks up
     * bindingAdapterPosition when it fires.
     */
    init {
        bindListeners(listener)
    }
}
