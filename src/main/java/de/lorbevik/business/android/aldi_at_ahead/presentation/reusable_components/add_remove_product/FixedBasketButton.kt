/*
 * A quantity stepper view: a plus button, a minus icon and an editable number field that report
 * quantity changes to a Listener. The field text is the live quantity, read through the quantity
 * getter, while counterAmountText holds the last amount confirmed through setCounterAmount. Typed
 * values and steps past a limit go through submitTypedQuantity. That method clamps the value
 * against maximumOrder, stockAmount, stock availability, minimumOrder and an optional ancestor
 * limit, then writes the result back to the field. Set the limits, the listener and the counter
 * amount before user interaction.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import de.lorbevik.business.android.aldi_at_ahead.databinding.SmallButtonInputBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.KeyboardUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.DeepLinkResolver
import de.lorbevik.business.android.aldi_de.R
import kotlin.math.min
import timber.log.Timber

/**
 * A custom view representing a counter button with the ability to step quantity.
 */
class FixedBasketButton @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet?,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  private lateinit var binding: SmallButtonInputBinding
  /**
   * Text of the last confirmed amount. Typed input is compared with it to detect a change, and the
   * field falls back to it when the input is rejected.
   */
  private var counterAmountText: String = ""
  /**
   * Snapshot of the field taken when it gains focus. While it is non-empty, a step starts from
   * counterAmountText instead of the possibly edited field, and every step clears it.
   */
  private var typedText: String = ""
  private lateinit var listener: Listener
  private var minimumOrder: Int = 1
  private var maximumOrder: Int = 1
  private var stockAmount: Int = 0
  private var stockAvailable: Boolean = false
  /**
   * Only decrement writes this flag (false), and it is forwarded to onQuantityStepped.
   */
  private var manualEntry: Boolean = false
  /**
   * Units already held across the group this row belongs to, including this row's confirmed
   * amount.
   */
  private var totalUnitCount: Int = 0
  private var ancestorMaxOrderQuantity: Int = -1 // Value is less than 0 if not set

  init {
    val themedContext = ContextThemeWrapper(context, R.style.AppTheme)
    val inflater = LayoutInflater.from(context).cloneInContext(themedContext)
    binding = DataBindingUtil.inflate(
      inflater,
      R.layout.button_basket_fixed,
      this,
      true
    )
    setListeners()
    // Whether the field can be edited at first follows the resolver's confirmationRequired flag.
    setEditTextEnabled(DeepLinkResolver.getInstance().confirmationRequired)
  }

  interface Listener {
    /**
     * Called when quantity value is changed.
     * @param fromInput process the value coming from user input.
     * Ex. user typed quantity into the text field.
     * @param amount the quantity being changed to
     * @param isMountSet whether the amount was capped to a limit
     * @param isMaxSet whether the ancestor maximum order quantity was exceeded
     */
    fun onQuantityChanged(fromInput: Boolean, amount: Int, isMountSet: Boolean, isMaxSet: Boolean)

    /**
     * Called when a user adds or removes the quantity using the +/- buttons.
     * @param increment boolean indicating if the button clicked was the increment (+)
     * or decrement (-)
     * @param isManualEntry indicates if the user manually entered the quantity in the text box.
     * @param quantity the quantity stepped to.
     */
    fun onQuantityStepped(increment: Boolean, isManualEntry: Boolean, quantity: Int)
  }

  private fun setListeners() {
    setOnClickListener()
    binding.input.setOnEditorActionListener { textView, actionId, _ ->
      if (actionId == EditorInfo.IME_ACTION_DONE) {
        submitTypedQuantity()
        KeyboardUtils.hideKeyboard(binding.input)
      }
      // Returning false leaves the IME free to run its default Done handling after the quantity is
      // submitted.
      return@setOnEditorActionListener false
    }
    binding.input.setOnFocusChangeListener { v, hasFocus ->
      binding.input.setBackgroundResource(R.drawable.bg_counter_text_pressed)
      // On focus loss the field shows the parsed number again, or the confirmed amount when it
      // parses to 0 (empty or non-numeric).
      if (!hasFocus) {
        binding.input.setBackgroundResource(R.drawable.bg_counter_text_primary)
        try {
          if (quantity == 0) {
            binding.input.setText(counterAmountText)
          } else {
            binding.input.setText(quantity.toString())
          }
        } catch (exception: Exception) {
          binding.input.setText(counterAmountText)
        }
      } else {
        typedText = binding.input.text.toString()
      }
    }
  }

  private fun setOnClickListener() {
    binding.primaryButton.setOnClickListener { view ->
      var quantity =
        if (typedText.isNotEmpty()) counterAmountText.toInt() + 1 else quantity + 1
      typedText = ""
      // A step past a limit is not applied directly. submitTypedQuantity then clamps the field's
      // current value, or restores the confirmed text when that value is unchanged.
      if (exceedsAncestorMaximum(quantity) || exceedsMaximumOrder(quantity)) {
        submitTypedQuantity()
        KeyboardUtils.hideKeyboard(binding.input)
      } else {
        binding.input.setText(quantity.toString())
        if (::listener.isInitialized) {
          listener.onQuantityStepped(true, false, quantity)
        }
      }
    }

    binding.icon.setOnClickListener {
      decrement()
    }
  }

  fun setAncestorMaximumOrderQuantity(ancestorMaxOrderQuantity: Int) {
    this.ancestorMaxOrderQuantity = ancestorMaxOrderQuantity
  }

  private fun submitTypedQuantity() {
    // Only positive values that differ from the confirmed amount are processed. Zero, unparsable
    // or unchanged input just restores counterAmountText.
    if (quantity > 0 && counterAmountText != binding.input.text.toString()) {
      if (exceedsStockLimit()) {
        // The value is within maximumOrder but above stock, so it is cut to stockAmount.
        if (isStockLimited()) {
          listener.onQuantityChanged(true, stockAmount, true, false)
          binding.input.setText(stockAmount.toString())
        } else if (exceedsAncestorMaximum(quantity)) {
          // remainingQuantity counts the units held elsewhere in the group. For example, with
          // totalUnitCount 10, a confirmed 4 and an ancestor maximum of 8, remaining is 6 and the
          // ceiling is 2. A typed 5 gives 6+5 > 8, so the listener gets min(2, maximumOrder) with
          // isMax true.
          val remainingQuantity = totalUnitCount - counterAmountText.toInt()
          val ceiling = ancestorMaxOrderQuantity - remainingQuantity
          val isMax = remainingQuantity + quantity > ancestorMaxOrderQuantity
          listener.onQuantityChanged(
            true,
            min(ceiling, maximumOrder),
            true,
            isMax
          )
          binding.input.setText(min(ceiling, maximumOrder).toString())
        } else {
          listener.onQuantityChanged(true, maximumOrder, true, false)
          // Integer.MAX_VALUE means there is no cap worth showing, so the field reverts to the
          // confirmed text. The listener still receives maximumOrder.
          if (maximumOrder != Integer.MAX_VALUE) {
            binding.input.setText(maximumOrder.toString())
          } else {
            binding.input.setText(counterAmountText)
          }
        }
      } else if (exceedsAncestorMaximum(quantity)) {
        val remainingQuantity = totalUnitCount - counterAmountText.toInt()
        val ceiling = ancestorMaxOrderQuantity - remainingQuantity
        val isMax = remainingQuantity + quantity > ancestorMaxOrderQuantity
        listener.onQuantityChanged(
          true,
          ceiling,
          true,
          isMax
        )
        binding.input.setText(ceiling.toString())
      } else {
        // Values at or below the minimum are raised to it. For example, a typed 1 with a minimum
        // of 3 reports 3.
        if (isAtMinimum()) {
          listener.onQuantityChanged(true, minimumOrder, false, false)
          binding.input.setText(minimumOrder.toString())
        } else {
          listener.onQuantityChanged(true, quantity, false, false)
          binding.input.setText(quantity.toString())
        }
      }
    } else {
      binding.input.setText(counterAmountText)
    }
  }

  private fun decrement() {
    var quantity =
      if (typedText.isNotEmpty()) counterAmountText.toInt() - 1
      else quantity - 1
    typedText = ""

    // The check reads the field before it is rewritten, and the callback reads it after. For
    // example, with a field of "3" and a minimum of 1, the field becomes "2" and 2 is reported. At
    // the minimum the value is re-shown and reported unchanged, and below it nothing happens.
    if (this.quantity > minimumOrder) {
      binding.input.setText(quantity.toString())
      manualEntry = false
      if (::listener.isInitialized) {
        listener.onQuantityStepped(false, manualEntry, this.quantity)
      }
    } else if (this.quantity == minimumOrder) {
      binding.input.setText(minimumOrder.toString())
      if (::listener.isInitialized) {
        listener.onQuantityStepped(false, manualEntry, minimumOrder)
      }
    }
  }

  private fun exceedsStockLimit() =
    quantity > maximumOrder ||
      (!stockAvailable && counterAmountText.toInt() <= quantity) ||
      quantity > stockAmount ||
      exceedsAncestorMaximum(quantity)

  private fun exceedsAncestorMaximum(quantity: Int): Boolean {
    val remainingQuantity = totalUnitCount - counterAmountText.toInt()
    // Always false while ancestorMaxOrderQuantity is negative (unset).
    return hasAncestorMaximum() && remainingQuantity + quantity > ancestorMaxOrderQuantity
  }

  private fun isAtMinimum() = quantity <= minimumOrder

  private fun isStockLimited() = quantity <= maximumOrder && quantity > stockAmount

  private fun hasAncestorMaximum() = ancestorMaxOrderQuantity >= 0

  private val quantity: Int
    get() {
      // Empty or non-numeric text is logged and read as 0, which the callers treat as no valid
      // quantity.
      return try {
        binding.input.text.toString().toInt()
      } catch (e: NumberFormatException) {
        Timber.d(e)
        0
      }
    }

  override fun setEnabled(isEnabled: Boolean) {
    // Only the plus button is toggled. The field and the minus icon keep their state.
    binding.primaryButton.isEnabled = isEnabled
  }

  fun setCounterAmount(amount: Int) {
    binding.input.setText(amount.toString())
    counterAmountText = amount.toString()
    // At the minimum the icon switches to the remove drawable, and above it to the minus drawable.
    // Amounts below the minimum leave the icon as it is.
    if (amount == minimumOrder) {
      binding.icon.setImageResource(R.drawable.remove)
    } else if (amount > minimumOrder) {
      binding.icon.setImageResource(R.drawable.icon_16x16_minus)
    }
  }

  fun setCounterEnabled(isEnabled: Boolean) {
    binding.input.setTextColor(
      ContextCompat.getColor(
        context,
        if (isEnabled) R.color.darkGrey else R.color.silver
      )
    )
  }

  fun setMaximumOrder(maximumOrder: Int) {
    this.maximumOrder = maximumOrder
  }

  fun setTotalUnitCount(totalUnitCount: Int) {
    this.totalUnitCount = totalUnitCount
  }

  fun setMinimumOrder(minimumOrder: Int) {
    this.minimumOrder = minimumOrder
  }

  fun setStockAmount(stockAmount: Int) {
    this.stockAmount = stockAmount
  }

  fun setStockAvailable(stockAvailable: Boolean) {
    this.stockAvailable = stockAvailable
  }

  /**
   * Used only to decide whether a plus step must be clamped. Any step counts when stock is not
   * available.
   */
  private fun exceedsMaximumOrder(quantity: Int) =
    quantity > maximumOrder || quantity > stockAmount || !stockAvailable

  fun setListener(listener: Listener) {
    this.listener = listener
  }

  fun setEditTextEnabled(isEnabled: Boolean) {
    binding.input.isEnabled = isEnabled
    binding.input.isFocusable = isEnabled
  }
}
