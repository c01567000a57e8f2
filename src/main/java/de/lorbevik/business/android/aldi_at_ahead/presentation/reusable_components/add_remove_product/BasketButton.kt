/*
 * A ConstraintLayout compound view that starts as one labelled submit button and, once a quantity
 * exists, expands into a decrement icon, an editable count field and an icon-only increment
 * button. Its layout is driven by the view model's fromState and toState, which
 * executeViewModelAnimations consumes and updates. A three-second CountDownTimer sets toState to
 * COUNTEREXPANDED when it finishes and replays the state. Add and remove clicks and the keyboard
 * Done action turn the field text into a quantity, bound it by the minimum, maximum and stock
 * settings, and report it through BasketButtonListener. setViewModel must run before any timer
 * finishes, because viewModel is lateinit and onFinish reads it.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import de.lorbevik.business.android.aldi_at_ahead.AppStyleables
import de.lorbevik.business.android.aldi_at_ahead.databinding.SmallButtonFormBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.KeyboardUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.BasketButtonViewModel
import de.lorbevik.business.android.aldi_at_ahead.utils.DeepLinkResolver
import de.lorbevik.business.android.aldi_de.R

/**
 * BasketButton is a view comprising of a button and when clicked another two buttons that allow to increment or decrement the basket.
 */
class BasketButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Every callback goes through a safe call, so events are dropped until setListener is called.
     */
    private var listener: BasketButtonListener? = null

    // state
    private lateinit var viewModel: BasketButtonViewModel

    /**
     * With the default of 0, an add click that yields 1 or more fails the vquantity <=
     * maximumOrder check, so the field stays unchanged until setMaximumOrder is called.
     */
    private var maximumOrder: Int = 0
    /**
     * Used to bound the Done value and the remove click, and to choose the icon image in
     * setCounterAmount.
     */
    private var minimumOrder: Int = 1

    /**
     * Both the add-click field update and isMaximumOrder require this flag, so with it false
     * neither ever applies.
     */
    private var hasStock = false

    //region variable

    private var actionTimer: CountDownTimer? = null

    /**
     * Read from styleable index 0 and used as the top guideline offset at start and on every
     * collapse.
     */
    private var addStartMargin: Int = 0

    /**
     * Read from styleable index 2 and used as the gap on both sides of the count field when
     * expanded.
     */
    private var counterCollapsedMargins: Int = 0

    /**
     * Holds the last set or accepted count as text. Whenever quantityManualEntry is non-empty, the
     * click handlers parse it without catching, so it must hold an integer then.
     */
    private var quantity: String = ""

    /**
     * Snapshot of the field text taken when the field gains focus. While it is non-empty, the next
     * add or remove click steps from quantity rather than the field, then clears it.
     */
    private var quantityManualEntry: String = ""
    //end region

    /**
     * For adding remove products in the basket
     */
    private val binding: SmallButtonFormBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context).cloneInContext(
            ContextThemeWrapper(
                context, R.style.AppTheme
            )
        ), R.layout.button_basket, this, true
    )

    /**
     * binding is declared above this block, so it is already inflated when initialize touches its
     * views.
     */
    init {
        initialize(attrs)
    }

    //region Codes
    override fun setEnabled(isEnabled: Boolean) {
        // Only the submit button is toggled, so the decrement icon and the count field keep their
        // own enabled state.
        binding.submitButton.isEnabled = isEnabled
    }

    /**
     * Cloning the constraints from the layout resource undoes every connect and visibility change
     * made by expandButton. The guideline offset is set again after the set is applied.
     */
    private fun collapseButton() {
        binding.input.text = null
        binding.submitButton.setIcon(0)
        binding.submitButton.setTextVisible(true)
        val constraintSet = ConstraintSet()
        constraintSet.clone(context, R.layout.button_basket)
        constraintSet.applyTo(binding.formLayout)
        binding.topGuideline.setGuidelineBegin(addStartMargin)
    }

    /**
     * A pending toState is consumed first. For example, when the timer finishes, COUNTEREXPANDED
     * expands the view and leaves START_TIMER pending, so a later replay only expands without
     * restarting the timer. With no pending state, fromState COLLAPSED collapses the view, and any
     * other value, null included, expands it and records COUNTEREXPANDED.
     */
    private fun executeViewModelAnimations() {
        if (viewModel.toState != null) {
            when {
                BasketButton.ButtonState.EXPANDED == viewModel.toState -> {
                    viewModel.fromState = BasketButton.ButtonState.EXPANDED
                    viewModel.toState = null
                    expandButton()
                    startCounter()
                }
                BasketButton.ButtonState.COLLAPSED == viewModel.toState -> {
                    viewModel.fromState = BasketButton.ButtonState.COLLAPSED
                    viewModel.toState = null
                    collapseButton()
                }
                BasketButton.ButtonState.COUNTEREXPANDED == viewModel.toState -> {
                    viewModel.fromState = BasketButton.ButtonState.COUNTEREXPANDED
                    viewModel.toState = BasketButton.ButtonState.START_TIMER
                    expandButton()
                }
                BasketButton.ButtonState.START_TIMER == viewModel.toState -> {
                    expandButton()
                }
            }
        } else {
            if (BasketButton.ButtonState.COLLAPSED == viewModel.fromState) {
                collapseButton()
            } else {
                expandButton()
                viewModel.fromState = BasketButton.ButtonState.COUNTEREXPANDED
            }
        }
    }

    /**
     * Chains the views across the form: the icon at the parent start, the field between the icon
     * and the button with counterCollapsedMargins on each side, and the button at the parent end.
     * Existing start and end anchors are cleared first so they cannot compete with the new ones.
     */
    private fun expandButton() {
        binding.input.visibility = View.VISIBLE
        binding.input.setBackgroundResource(R.drawable.bg_product_counter)
        binding.input.setTextColor(ContextCompat.getColor(context, R.color.darkGrey))
        binding.submitButton.setIcon(R.drawable.basket_button_add_states)
        binding.submitButton.setTextVisible(false)
        binding.submitButton.layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)

        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.formLayout)
        constraintSet.setVisibility(binding.submitButton.id, View.VISIBLE)
        constraintSet.setVisibility(binding.icon.id, View.VISIBLE)
        constraintSet.clear(binding.icon.id, END)
        constraintSet.clear(binding.input.id, START)
        constraintSet.clear(binding.input.id, END)
        constraintSet.clear(binding.submitButton.id, END)
        constraintSet.connect(binding.input.id, START, binding.icon.id, END, counterCollapsedMargins)
        constraintSet.connect(binding.input.id, END, binding.submitButton.id, START, counterCollapsedMargins)
        constraintSet.connect(binding.icon.id, START, PARENT_ID, START)
        constraintSet.connect(binding.submitButton.id, END, PARENT_ID, END)
        constraintSet.applyTo(binding.formLayout)
    }

    /**
     * Empty or non-numeric text gives 0 and a debug log. For example, "" gives 0 and "12" gives
     * 12.
     */
    private fun getQuantity(): Int =
        try {
            Integer.parseInt(binding.input.text.toString())
        } catch (e: NumberFormatException) {
            timber.log.Timber.d(e)
            0
        }

    /**
     * The field can only be typed into when the DeepLinkResolver singleton's confirmationRequired
     * is true.
     */
    private fun initViews() {
        binding.topGuideline.setGuidelineBegin(addStartMargin)

        val deepLinkResolver: DeepLinkResolver = DeepLinkResolver.getInstance()
        val confirmationRequired = deepLinkResolver.confirmationRequired
        setEditTextEnabled(confirmationRequired)
    }

    private fun initialize(attrs: AttributeSet?) {
        // Values are read by position, so the order of the styleable entries decides which
        // dimension lands in which field. Recycling releases the typed array after both reads.
        val a = context.obtainStyledAttributes(attrs, AppStyleables.BasketButton)

        counterCollapsedMargins = a.getDimensionPixelSize(2, 0)
        addStartMargin = a.getDimensionPixelSize(0, 0)
        a.recycle()
        initViews()
        setListeners()
    }

    /**
     * The maximum is checked first. With a maximum of 10 and stock, a typed 15 commits 10 with the
     * exceeded flag and shows "10". With a minimum of 3, a typed 2 commits and shows 3. Any other
     * value is committed as typed.
     */
    private fun onEditorActionDone() {
        if (isMaximumOrder) {
            listener?.onQuantityCommitted(true, maximumOrder, true)
            // With Integer.MAX_VALUE, quantity keeps the typed text the caller stored, so the
            // field shows what the user entered.
            if (maximumOrder != Integer.MAX_VALUE) {
                quantity = maximumOrder.toString()
            }
            binding.input.setText(quantity)
        } else if (isMinimumOrder) {
            quantity = minimumOrder.toString()
            listener?.onQuantityCommitted(true, minimumOrder, false)
            binding.input.setText(quantity)
        } else {
            listener?.onQuantityCommitted(true, getQuantity(), false)
        }
    }

    private fun setEditTextEnabled(confirmationRequired: Boolean) {
        binding.input.isEnabled = confirmationRequired
        binding.input.isFocusable = confirmationRequired
    }

    private fun setListeners() {
        setOnClickListener()
        binding.input.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // A non-positive, unparseable or unchanged entry is not committed, and the field
                // falls back to quantity.
                if (getQuantity() > 0 && quantity != binding.input.text.toString()) {
                    quantity = binding.input.text.toString()
                    onEditorActionDone()
                } else {
                    binding.input.setText(quantity)
                }

                val imm = binding.input.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(this@BasketButton.windowToken, 0)
                // Losing focus fires the focus listener, which restarts the timer and restores the
                // normal field background.
                binding.input.clearFocus()
            }
            // Returning false leaves the action unconsumed.
            false
        }

        // The timer is paused while the field has focus, so the timed state replay cannot run in
        // the middle of typing.
        binding.input.setOnFocusChangeListener(View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                quantityManualEntry = binding.input.text.toString()
            }
            if (null != listener) {
                listener!!.onFocusChanged(hasFocus)
            }

            if (hasFocus) {
                stopCounter()
                binding.input.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.bg_counter_text_pressed))
            } else {
                startCounter()
                binding.input.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.bg_counter_text_primary))
            }
        })
    }

    private fun setOnClickListener() {
        //region on add button click listener
        binding.submitButton.setOnClickListener {
            stopCounter()

            var vquantity: Int
            // Manual entry makes quantity not to be in sync
            if (quantityManualEntry.length > 0) {
                vquantity = Integer.parseInt(quantity) + 1
                quantityManualEntry = ""
            } else {
                vquantity = getQuantity() + 1
            }

            // Reaching the maximum disables the submit button. The listener below is still called
            // with vquantity even when the field was not updated.
            if (vquantity <= maximumOrder && hasStock) {
                binding.input.setText(vquantity.toString())
                if (vquantity == maximumOrder) {
                    isEnabled = false
                }
            }
            listener?.onQuantityChanged(true, vquantity)
            KeyboardUtils.hideKeyboard(binding.input)
        }

        //region on remove button click listener
        binding.icon.setOnClickListener {
            stopCounter()
            var vquantity: Int
            if (quantityManualEntry.length > 0) {
                vquantity = Integer.parseInt(quantity) - 1
                quantityManualEntry = ""
            } else {
                vquantity = getQuantity() - 1
            }

            // The check uses the field's current value. With a minimum of 1, a field of "3"
            // becomes "2" and reports 2, while a field of "1" stays unchanged and reports 1.
            if (getQuantity() > minimumOrder) {
                binding.input.setText(vquantity.toString())
                isEnabled = true
            }
            listener?.onQuantityChanged(false, getQuantity())
        }

        // Requesting focus triggers the focus listener, which snapshots the text and stops the
        // timer.
        binding.input.setOnClickListener {
            binding.input.requestFocus()
        }
    }

    /**
     * Cancelling first means only one timer is ever running. The ticks are ignored, and only the
     * finish replays the state.
     */
    private fun startCounter() {
        actionTimer?.cancel()
        actionTimer = object : CountDownTimer(TIMER_DURATION.toLong(), TIMER_CHECK.toLong()) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                viewModel.toState = BasketButton.ButtonState.COUNTEREXPANDED
                executeViewModelAnimations()
            }
        }
        actionTimer?.start()
    }

    private fun stopCounter() {
        actionTimer?.cancel()
    }

    /**
     * Without stock this is never true, so Done does not bound the value by the maximum.
     */
    private val isMaximumOrder: Boolean
        get() = getQuantity() >= maximumOrder && hasStock

    private val isMinimumOrder: Boolean
        get() = getQuantity() <= minimumOrder

    /**
     * For a non-zero amount, the view collapses first so that expandButton starts from the
     * layout's own constraints. The text is set last, because collapsing clears the field. With a
     * minimum of 1, an amount of 1 shows the remove image, 3 shows the minus image, and values
     * below the minimum leave the icon unchanged.
     */
    fun setCounterAmount(amount: Int) {
        quantity = amount.toString()
        if (amount == 0) {
            collapseButton()
        } else {
            collapseButton()
            expandButton()
            startCounter()
            binding.input.setText(amount.toString())
        }
        if (amount == minimumOrder) {
            binding.icon.setImageResource(R.drawable.remove)
        } else if (amount > minimumOrder) {
            binding.icon.setImageResource(R.drawable.icon_16x16_minus)
        }
    }

    fun setListener(listener: BasketButtonListener) {
        this.listener = listener
    }

    fun setText(buttonText: String) {
        binding.submitButton.setText(buttonText)
    }

    /**
     * Stops any running timer, then replays the model's pending or last state, so a rebound view
     * matches the model.
     */
    fun setViewModel(basketButtonViewModel: BasketButtonViewModel) {
        viewModel = basketButtonViewModel
        stopCounter()
        executeViewModelAnimations()
    }

    /**
     * The new limits and the stock flag apply only from the next click or Done, with no redraw.
     */
    fun setMaximumOrder(maximumOrder: Int) {
        this.maximumOrder = maximumOrder
    }

    fun setMinimumOrder(minimumOrder: Int) {
        this.minimumOrder = minimumOrder
    }

    fun setStockAvailable(hasStock: Boolean) {
        this.hasStock = hasStock
    }

    /**
     * START_TIMER only appears as the pending state left after COUNTEREXPANDED.
     */
    enum class ButtonState {
        COLLAPSED, EXPANDED, COUNTEREXPANDED, START_TIMER
    }

    /**
     * onQuantityChanged comes from the add and remove clicks, and onQuantityCommitted from Done.
     * In Done, the first argument is always true and the third is true only when the value was
     * bounded by the maximum.
     */
    interface BasketButtonListener {

        fun onQuantityChanged(isAddButton: Boolean, quantity: Int)

        fun onQuantityCommitted(hasConfirmationSettings: Boolean, quantity: Int, hasExceededMaximumQuantity: Boolean)

        fun onFocusChanged(hasFocus: Boolean)
    }

    companion object {
        /**
         * Both values are milliseconds, as CountDownTimer expects.
         */
        private const val TIMER_DURATION = 3000
        private const val TIMER_CHECK = 300
    }
}
