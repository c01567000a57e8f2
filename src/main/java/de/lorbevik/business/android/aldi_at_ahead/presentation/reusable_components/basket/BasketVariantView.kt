/*
 * A vertical list of variant rows backed by BasketVariantAdapter, with a bold-prefixed title label
 * and swipe-left deletion. Adapter events pass through the private BasketAdapterListener to the
 * listener set from outside, and they are dropped while no listener is set. setViewModel fills the
 * list and the title. The row helpers look up the visible view holder at an adapter position to
 * show or hide its bars and snackbars, and they do nothing for rows that are not laid out.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.basket

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.databinding.BasketListBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.SwipeCallback
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.swipe.SwipeRemoveView
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket.BasketVariantAdapter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket.BasketVariantProductViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.basket.BasketProductViewModel
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils
import de.lorbevik.business.android.aldi_de.R

class BasketVariantView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet?,
  defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

  private var listener: BasketVariantAdapter.BasketVariantListener? = null
  private lateinit var binding: BasketListBinding
  /**
   * Created on first use in setupRecyclerView during init. The relay holds the view rather than a
   * listener, so a listener set later is still reached.
   */
  private val adapter by lazy { BasketVariantAdapter(BasketAdapterListener(this)) }

  init {
    ContextThemeWrapper(context, R.style.AppTheme).let {
      binding = DataBindingUtil.inflate(
        LayoutInflater.from(context).cloneInContext(it),
        R.layout.view_variant_basket_recyclerview, this, true
      )
    }
    setupRecyclerView()
  }

  private fun setupRecyclerView() {
    val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    binding.recyclerView.layoutManager = layoutManager
    binding.recyclerView.adapter = adapter
    val swipeView = SwipeRemoveView(context).also {
      it.setOrientation(RecyclerView.VERTICAL)
    }
    // A left swipe first tells the external listener which position was deleted, then updates the
    // adapter for that position.
    val swipeCallback = SwipeCallback({ viewHolder, _, position ->
      listener?.let { it.onItemDeleted(position) }
      adapter.notifyItemsRemoved(position)
    }, ItemTouchHelper.LEFT, swipeView)
    val itemTouchHelper = ItemTouchHelper(swipeCallback)
    val recyclerView = binding.recyclerView
    itemTouchHelper.attachToRecyclerView(recyclerView)
  }

  fun showQuantityLabel(addedQuantity: String, ancestorMaxOrderQuantity: String) {
    val res = binding.root.context.resources.getString(
      R.string.productdetail_basketquantity_label
    )
    val labelSpanned = String.format(res, addedQuantity, ancestorMaxOrderQuantity)
    val spannableText = SpannableStringBuilder(labelSpanned)
    // Everything up to and including the first "/" is set in bold. For example, "2/6 pieces"
    // splits into "2" and "6 pieces", so the bold span covers "2/" (length 2).
    val splittedStrings = labelSpanned.split("/".toRegex())
      .dropLastWhile { it.isEmpty() }
    val endOfBoldText = splittedStrings.toTypedArray()[0].length + "/".length
    spannableText.setSpan(
      StyleSpan(Typeface.BOLD), 0,
      endOfBoldText,
      Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    binding.title.text = spannableText
  }

  fun showMaxStockError(position: Int) {
    // findViewHolderForAdapterPosition returns null for rows that are not currently laid out, so
    // the error bar is only shown on visible rows.
    val holder = binding.recyclerView
      .findViewHolderForAdapterPosition(position) as BasketVariantAdapter.BasketVariantViewHolder?
    holder?.let {
      val errorText = binding.root.context.resources.getString(
        R.string.label_maxstockerror_label
      )
      it.showErrorBar(errorText)
    }
  }

  fun resetRow(position: Int) {
    val holder = binding.recyclerView
      .findViewHolderForAdapterPosition(position) as BasketVariantAdapter.BasketVariantViewHolder?
    holder?.showMinOrderItemAddedBar()
  }

  fun refreshRow(position: Int) {
    val holder = binding.recyclerView
      .findViewHolderForAdapterPosition(position) as BasketVariantAdapter.BasketVariantViewHolder?
    holder?.hideBar()
  }

  fun updateRow(position: Int, limit: String, wishlistSize: String, listener: io.reactivex.functions.Action?) {
    val holder = binding.recyclerView
      .findViewHolderForAdapterPosition(position) as BasketVariantAdapter.BasketVariantViewHolder?
    holder?.showGuestWishlistSnackbar(position, limit, wishlistSize, listener)
  }

  fun performRowAction(position: Int, action: io.reactivex.functions.Action) {
    val holder = binding.recyclerView
      .findViewHolderForAdapterPosition(position) as BasketVariantAdapter.BasketVariantViewHolder?
    holder?.showAddedSnackbar(position, action)
  }

  fun setListener(listener: BasketVariantAdapter.BasketVariantListener) {
    this.listener = listener
  }

  fun setViewModel(viewModel: BasketVariantProductViewModel) {
    binding.root.visibility = VISIBLE
    adapter.submitList(viewModel.variantGroups)
    // Each group rewrites the same title, so the label ends up with the last group's
    // selectedQuantity and orderStep.
    with(viewModel.variantGroups) {
      if (CollectionUtils.isNotEmpty(this)) {
        Stream.of(this).forEach {
          showQuantityLabel(
            it.selectedQuantity.toString(),
            it.orderStep.toString()
          )
        }
      }
    }
    // The adapter gets the total quantity over all groups. For example, groups of 2 and 3 pass 5.
    adapter.updateAllQuantities(viewModel.variantGroups.sumOf { it.quantity })
  }

  fun notifyRowChanged(position: Int, item: BasketProductViewModel?) {
    // The item is passed as the change payload for that position.
    adapter.notifyItemChanged(position, item)
  }

  /**
   * Forwards every adapter callback unchanged to the view's current listener, reading it at event
   * time.
   */
  private class BasketAdapterListener(
    private val view: BasketVariantView
  ) : BasketVariantAdapter.BasketVariantListener {

    override fun onQuantityStep(position: Int, increase: Boolean) {
      view.listener?.onQuantityStep(position, increase)
    }

    override fun onQuantityEdited(position: Int, increase: Boolean, quantity: Int, isAncestorMin: Boolean) {
      view.listener?.onQuantityEdited(position, increase, quantity, isAncestorMin)
    }

    override fun onRemoveClicked(position: Int) {
      view.listener?.onRemoveClicked(position)
    }

    override fun onItemDeleted(position: Int) {
      view.listener?.onItemDeleted(position)
    }

    override fun onDetailsClicked(position: Int) {
      view.listener?.onDetailsClicked(position)
    }

    override fun onQuantityInputChanged(position: Int, increase: Boolean, quantity: Int) {
      view.listener?.onQuantityInputChanged(position, increase, quantity)
    }
  }
}
