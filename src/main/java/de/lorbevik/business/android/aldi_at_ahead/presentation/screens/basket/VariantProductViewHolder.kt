/*
 * Binds a row holding a variant list view and relays that view's events to the screen. Each inner
 * BasketVariantListener callback becomes a VariantListener call carrying both this row's
 * bindingAdapterPosition and the variant's position inside the row. The remaining public methods
 * forward snackbars, row resets, refreshes and updates to variantView. The listener is attached
 * once, in init.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket

import androidx.recyclerview.widget.RecyclerView
import de.lorbevik.business.android.aldi_at_ahead.databinding.BasketVariantBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.basket.BasketProductViewModel
import io.reactivex.functions.Action

class VariantProductViewHolder(private val binding: BasketVariantBinding, listener: VariantListener) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        attachListener(listener)
    }

    fun bind(variantProductViewModel: BasketVariantProductViewModel) {
        binding.variantView.setViewModel(variantProductViewModel)
    }

    fun showGuestWishlistSnackbar(position: Int, limit: String, wishlistSize: String, postSnackbarAction: Action?) {
        binding.variantView.updateRow(position, limit, wishlistSize, postSnackbarAction)
    }

    fun showWishlistAction(position: Int, postSnackbarAction: Action) =
        binding.variantView.performRowAction(position, postSnackbarAction)

    /**
     * The wrapper is built once per holder, and the outer position it adds is read when an event
     * fires. That position follows moves of this row and is RecyclerView.NO_POSITION when the
     * holder is unbound.
     */
    private fun attachListener(listener: VariantListener) {
        binding.variantView.setListener(object : BasketVariantAdapter.BasketVariantListener {
            override fun onRemoveClicked(position: Int) {
                listener.onVariantRemoveClicked(bindingAdapterPosition, position)
            }

            override fun onDetailsClicked(position: Int) {
                listener.onVariantDetailsClicked(bindingAdapterPosition, position)
            }

            override fun onItemDeleted(position: Int) {
                listener.onVariantDeleted(bindingAdapterPosition, position)
            }

            override fun onQuantityEdited(position: Int, isIncrease: Boolean, quantity: Int, exceedsStock: Boolean) {
                listener.onVariantEdited(bindingAdapterPosition, position, isIncrease, quantity, exceedsStock)
            }

            override fun onQuantityStep(position: Int, isIncrease: Boolean) {
                listener.onVariantStepped(bindingAdapterPosition, position, isIncrease)
            }

            override fun onQuantityInputChanged(position: Int, isIncrease: Boolean, quantity: Int) {
                listener.onVariantInputChanged(bindingAdapterPosition, position, isIncrease, quantity)
            }
        })
    }

    /**
     * Resets the variant row at position; isIncrease is not passed on.
     */
    fun updateQuantity(position: Int, isIncrease: Boolean) {
        binding.variantView.resetRow(position)
    }

    fun removeItem(position: Int) =
        binding.variantView.refreshRow(position)

    fun refreshPosition() {
        binding.variantView.refreshRow(bindingAdapterPosition)
    }

    fun updateProduct(position: Int, updatedItem: BasketProductViewModel?) {
        binding.variantView.notifyRowChanged(position, updatedItem)
    }

    /**
     * position is this row's adapter position in the outer list, and variantPosition is the index
     * reported by the inner variant adapter.
     */
    interface VariantListener {
        fun onVariantEdited(position: Int, variantPosition: Int, isIncrease: Boolean, quantity: Int, exceedsStock: Boolean)

        fun onVariantInputChanged(position: Int, variantPosition: Int, isIncrease: Boolean, quantity: Int)

        fun onVariantStepped(position: Int, variantPosition: Int, isIncrease: Boolean)

        fun onVariantRemoveClicked(position: Int, variantPosition: Int)

        fun onVariantDetailsClicked(position: Int, variantPosition: Int)

        fun onVariantDeleted(position: Int, variantPosition: Int)
    }
}
