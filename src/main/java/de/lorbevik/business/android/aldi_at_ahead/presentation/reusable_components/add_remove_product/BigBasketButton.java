/*
 * A basket control laid out as a ConstraintLayout, with add and remove buttons on either side of
 * an editable quantity label, reporting to a QuantityListener. The host sets the limits (minimum,
 * maximum, stock, availability) and a baseline through setCounterAmount, which also stores
 * originalQuantity, the value to revert to. The buttons step the label, starting from
 * originalQuantity if the user had been editing, and report each step through onQuantityChanged.
 * Pressing the IME done action, or an increment that cannot be fulfilled, runs commitQuantity,
 * which clamps or reverts the value and reports through onQuantityCommitted. originalQuantity
 * stays null until setCounterAmount runs, and the step and commit paths parse or compare it, so
 * hosts set it first.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product;

import android.content.Context;
import android.content.res.TypedArray;
import android.transition.ChangeBounds;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.dynatrace.android.callback.Callback;

import de.lorbevik.business.android.aldi_at_ahead.databinding.BigBasketButtonBinding;
import de.lorbevik.business.android.aldi_at_ahead.AppStyleables;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.KeyboardUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.DeepLinkResolver;
import de.lorbevik.business.android.aldi_de.R;

import timber.log.Timber;

public class BigBasketButton extends ConstraintLayout {
    private final BigBasketButtonBinding binding;
    /**
     * Pixel sizes read from styled attributes. The begin offset is used in the collapsed layout,
     * and the end offset and margin in the expanded one.
     */
    private int connectMargin;
    private int guidelineEndOffset;
    private int guidelineBeginOffset;
    private QuantityListener listener;
    private int maximumOrder = 1;
    private int minimumOrder = 1;
    /**
     * Defaults to 0, so until it is set, cannotFulfill rejects every positive increment.
     */
    private int stockAmount;
    private boolean stockAvailable;
    private String originalQuantity;


    public BigBasketButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Holds the label text captured when the label gains focus. A non-empty value means an edit is
     * in progress, so the next step starts from originalQuantity and discards the typed text.
     */
    private String pendingInput = "";

    public BigBasketButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Wraps the context in the app theme so inflated children are styled the same whatever the
        // host context's theme is.
        Context c = new ContextThemeWrapper(getContext(), R.style.AppTheme);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()).cloneInContext(c), R.layout.button_basket_big, this, true);
        initialize(attrs);
    }

    /**
     * Clears the counter and shows the add button's text instead of an icon. It then restores the
     * constraints declared in the layout resource and reapplies the begin guideline.
     */
    private void collapseButton() {
        binding.label.setText(null);
        binding.addButton.setIcon(0);
        binding.addButton.setTextVisible(true);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(getContext(), R.layout.button_basket_big);
        constraintSet.applyTo(binding.container);
        binding.guideline.setGuidelineBegin(guidelineBeginOffset);
    }

    /**
     * Clones the live constraints and detaches the label and the remove button. It moves the
     * guideline to the end offset, places the label between the remove button and the guideline,
     * and pins the remove button to the parent's start.
     */
    private void expandButton() {
        binding.label.setBackgroundResource(R.drawable.bg_product_counter);
        binding.label.setTextColor(ContextCompat.getColor(getContext(), R.color.darkGrey));
        binding.addButton.setIcon(R.drawable.basket_button_add_states);
        binding.addButton.setTextVisible(false);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(binding.container);
        constraintSet.clear(binding.removeButton.getId(), ConstraintSet.END);
        constraintSet.clear(binding.label.getId(), ConstraintSet.START);
        constraintSet.clear(binding.label.getId(), ConstraintSet.END);
        constraintSet.setGuidelineEnd(binding.guideline.getId(), guidelineEndOffset);
        constraintSet.connect(binding.label.getId(), ConstraintSet.START, binding.removeButton.getId(), ConstraintSet.END, connectMargin);
        constraintSet.connect(binding.label.getId(), ConstraintSet.END, binding.guideline.getId(), ConstraintSet.START, connectMargin);
        constraintSet.connect(binding.removeButton.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
        final ChangeBounds change = new ChangeBounds();
        change.setResizeClip(true);
        constraintSet.applyTo(binding.container);
    }

    /**
     * Text that is not a number, such as the empty label left by collapseButton, counts as 0.
     */
    private int getQuantity() {
        try {
            return Integer.parseInt(String.valueOf(binding.label.getText()));
        } catch (NumberFormatException e) {
            Timber.d(e);
        }
        return 0;
    }

    private void initViews() {
        binding.guideline.setGuidelineBegin(guidelineBeginOffset);
        // Whether the quantity can be typed follows the DeepLinkResolver confirmation flag, read
        // once at construction.
        setEditTextEnabled(DeepLinkResolver.getInstance().getConfirmationRequired());
    }

    private void initialize(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, AppStyleables.BigBasketButton);
        connectMargin = typedArray.getDimensionPixelSize(2, 0);
        guidelineEndOffset = typedArray.getDimensionPixelSize(4, 0);
        guidelineBeginOffset = typedArray.getDimensionPixelSize(0, 0);
        typedArray.recycle();
        // Runs after the attributes are read, because initViews uses guidelineBeginOffset.
        initViews();
        setListeners();
    }

    /**
     * Example with maximum 10, stock 5 and stock available: label 3 becomes 4 and the listener
     * gets (true, 4). With label 5 the step to 6 exceeds stock, so nothing is shown and
     * commitQuantity runs instead. When originalQuantity is "5", that just restores "5".
     */
    private void increment(View view) {
        int qty;
        if(!pendingInput.isEmpty()) {
            qty = Integer.parseInt(originalQuantity) + 1;
            pendingInput = "";
        } else {
            qty = getQuantity() + 1;
        }
        if (!cannotFulfill(qty)) {
            binding.label.setText(String.valueOf(qty));
            if(listener != null) {
                listener.onQuantityChanged(true, qty);
            }
        } else {
            commitQuantity();
            KeyboardUtils.hideKeyboard(binding.label);
        }
    }

    private void decrement(View view) {
        int qty;
        if(!pendingInput.isEmpty()) {
            // A step taken while editing starts from the last host-set amount, not from the typed
            // text, and ends the edit.
            qty = Integer.parseInt(originalQuantity) - 1;
            pendingInput = "";
        } else {
            qty = getQuantity() - 1;
        }
        // The label only drops while the stepped value stays at or above minimumOrder. With minimum 1 and
        // label 1 it stays at 1, but the listener is still told the unchanged quantity.
        if(qty >= minimumOrder) {
            binding.label.setText(String.valueOf(qty));
        }
        if(listener != null) {
            listener.onQuantityChanged(false, getQuantity());
        }
    }

    /**
     * Returns false so the event is not consumed and the framework's default editor-action
     * handling still runs.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            commitQuantity();
            KeyboardUtils.hideKeyboard(binding.label);
        }

        return false;
    }

    /**
     * Losing focus only swaps the background; pendingInput is cleared only by a step.
     */
    private void onFocusChange(View v, boolean hasFocus) {
        if(hasFocus) {
            pendingInput = binding.label.getText().toString();
            binding.label.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.bg_counter_text_pressed));
        } else {
            binding.label.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.bg_counter_text_primary));
        }
    }

    private void commitQuantity(){
        // Commits only a value that parses above 0 and differs from the baseline. Empty, zero or
        // unchanged text reverts to originalQuantity.
        if(getQuantity() > 0 && !originalQuantity.equals(String.valueOf(binding.label.getText()))) {
            // Limits are checked before the minimum. Example: maximum 10, stock 4 and typed 7
            // commit 4 with outOfStock true. With no stock-only excess a value within the maximum
            // reverts, as stock is unavailable. A value above it clamps to the maximum, and
            // Integer.MAX_VALUE counts as no maximum, so the label reverts instead.
            if(exceedsLimits()) {
                if (isPartialStock()) {
                    listener.onQuantityCommitted(true, stockAmount, true);
                    binding.label.setText(String.valueOf(stockAmount));
                } else if (getQuantity() <= maximumOrder) {
                    binding.label.setText(originalQuantity);
                } else {
                    listener.onQuantityCommitted(true, maximumOrder, true);
                    if(maximumOrder != Integer.MAX_VALUE) {
                        binding.label.setText(String.valueOf(maximumOrder));
                    } else {
                        binding.label.setText(originalQuantity);
                    }
                }
            } else if(isMinimumOrder()) {
                listener.onQuantityCommitted(true, minimumOrder, false);
                binding.label.setText(String.valueOf(minimumOrder));
            } else {
                // Valid values are committed as typed. originalQuantity is not updated here; only
                // setCounterAmount changes it.
                listener.onQuantityCommitted(true, getQuantity(), false);
            }
        } else {
            binding.label.setText(originalQuantity);
        }
    }

    private void setListeners() {
        binding.addButton.setOnClickListener(view -> {
            // The finally block makes Callback.onClick_EXIT run even if increment throws.
            Callback.onClick_ENTER(view);
            try {
                increment(view);
            } finally {
                Callback.onClick_EXIT();
            }
        });
        binding.removeButton.setOnClickListener(view -> {
            Callback.onClick_ENTER(view);
            try {
                decrement(view);
            } finally {
                Callback.onClick_EXIT();
            }
        });
        // Both lambdas only forward to the private handlers above.
        binding.label.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
        binding.label.setOnFocusChangeListener((v, hasFocus) -> onFocusChange(v, hasFocus));
    }

    public void setButtonState(@NonNull ButtonState buttonState) {
        if (buttonState == ButtonState.EXPANDED) {
            expandButton();
        } else if (buttonState == ButtonState.COLLAPSED) {
            collapseButton();
        }
    }

    /**
     * Also resets the revert baseline. At the minimum the remove button shows the remove icon,
     * above it the minus icon, and below it the icon is left as it was.
     */
    public void setCounterAmount(int amount) {
        binding.label.setText(String.valueOf(amount));
        originalQuantity = String.valueOf(amount);
        if(amount == minimumOrder) {
            binding.removeButton.setImageResource(R.drawable.remove);
        } else if (amount > minimumOrder) {
            binding.removeButton.setImageResource(R.drawable.icon_16x16_minus);
        }
    }

    /**
     * Disabling also removes focusability, so the label cannot take focus and onFocusChange never
     * records a pending edit.
     */
    public void setEditTextEnabled(boolean enabled) {
        binding.label.setEnabled(enabled);
        binding.label.setFocusable(enabled);
    }

    @Override
    public void setEnabled(boolean enabled) {
        binding.addButton.setEnabled(enabled);
    }

    public void setListener(@NonNull QuantityListener listener) {
        this.listener = listener;
    }

    public void setMaximumOrder(int maximumOrder) {
        this.maximumOrder = maximumOrder;
    }

    public void setMinimumOrder(int minimumOrder) {
        this.minimumOrder = minimumOrder;
    }

    public void setStockAmount(int stockAmount) {
        this.stockAmount = stockAmount;
    }

    public void setStockAvailable(boolean stockAvailable) {
        this.stockAvailable = stockAvailable;
    }

    /**
     * Sets the add button's text, not the quantity label.
     */
    public void setText(String text) {
        binding.addButton.setText(text);
    }

    /**
     * Exceeded when above the maximum, above stock, or, with stock unavailable, not below the
     * baseline. With stock unavailable and baseline 2, a typed 3 exceeds while a typed 1 can pass.
     */
    private boolean exceedsLimits() {
        return (getQuantity() > maximumOrder) ||
                (!stockAvailable && (Integer.parseInt(originalQuantity) <= getQuantity())) ||
                (getQuantity() > stockAmount);
    }

    /**
     * Used for increments: with stock unavailable every increment is refused.
     */
    private boolean cannotFulfill(int quantity) {
        return (quantity > maximumOrder) || (quantity > stockAmount) || (!stockAvailable);
    }

    /**
     * True when the value is within the maximum but above stock, so it is clamped to stock.
     */
    private boolean isPartialStock() {
        return (getQuantity() <= maximumOrder) && (getQuantity() > stockAmount);
    }

    private boolean isMinimumOrder() {
        return getQuantity() <= minimumOrder;
    }

    public enum ButtonState {
        COLLAPSED, EXPANDED
    }

    /**
     * onQuantityChanged reports button steps with their direction. onQuantityCommitted reports
     * committed values, with outOfStock true when a limit clamped the value.
     */
    public interface QuantityListener {
        void onQuantityChanged(boolean isIncreasing, int newQuantity);
        void onQuantityCommitted(boolean isSuccess, int quantity, boolean outOfStock);
    }
}
