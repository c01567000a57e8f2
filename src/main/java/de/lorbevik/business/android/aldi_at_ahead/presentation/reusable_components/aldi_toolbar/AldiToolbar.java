/*
 * A toolbar row as a ConstraintLayout, inflated once from toolbar_aldi through data binding with
 * the app theme applied. Its public setters forward click listeners to the action button and the
 * three icons, and bind a ButtonViewModel for the layout's expressions to read.
 * requestFocusDelayed lets a screen reader be pointed at the first icon shortly after the toolbar
 * is shown.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.accessibility.AccessibilityEvent;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import de.lorbevik.business.android.aldi_at_ahead.databinding.ThreeIconRowBinding;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ButtonViewModel;
import de.lorbevik.business.android.aldi_de.R;

public class AldiToolbar extends ConstraintLayout {

    /**
     * Created once in the constructor; all setters go through it.
     */
    private ThreeIconRowBinding binding;

    public AldiToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AldiToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Context c = new ContextThemeWrapper(getContext(), R.style.AppTheme);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()).cloneInContext(c),
                R.layout.toolbar_aldi,
                this, true);
    }

    public void setOnClickListenerButton(@NonNull OnClickListener listener) {
        binding.actionButton.setOnClickListener(listener);
    }

    public void setOnClickListenerLeftIcon(@NonNull OnClickListener listener) {
        binding.iconOne.setOnClickListener(listener);
    }

    public void setOnClickListenerRightIcon(@NonNull OnClickListener listener) {
        binding.iconTwo.setOnClickListener(listener);
    }

    public void setOnClickListenerSecondRightIcon(@NonNull OnClickListener listener) {
        binding.iconThree.setOnClickListener(listener);
    }

    public void setViewModel(ButtonViewModel viewModel) {
        binding.setViewModel(viewModel);
    }

    private void sendFocusEvent() {
        // Sends a focused event for accessibility services without moving input focus.
        binding.iconOne.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    public void requestFocusDelayed() {
        // Queues the send on the first icon about one second later on the UI thread. Each call
        // queues its own event.
        binding.iconOne.postDelayed(this::sendFocusEvent, 1000);
    }

}
