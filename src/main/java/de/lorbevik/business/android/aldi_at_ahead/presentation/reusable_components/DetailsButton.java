/*
 * A row view that inflates its layout into itself and exposes setters for the divider's visibility
 * and the title's text and colour.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import de.lorbevik.business.android.aldi_at_ahead.databinding.ViewPdpButtonBinding;
import de.lorbevik.business.android.aldi_de.R;

public class DetailsButton extends ConstraintLayout {

    private ViewPdpButtonBinding binding;

    public DetailsButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailsButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs in the constructor, so binding is set before any setter can be called.
        inflateBinding();
    }

    private void inflateBinding() {
        // Inflating through a clone themed with AppTheme resolves the layout's theme attributes
        // against AppTheme, whatever theme the host context carries.
        Context contextThemeWrapper = new ContextThemeWrapper(getContext(), R.style.AppTheme);
        LayoutInflater localInflater = LayoutInflater.from(getContext()).cloneInContext(contextThemeWrapper);
        // Setting attachToRoot to true adds the inflated views as children of this layout.
        binding = DataBindingUtil.inflate(localInflater, R.layout.view_pdp_button, this, true);
    }

    public void setDividerVisibility(boolean visible) {
        // GONE takes the divider out of the layout rather than only hiding it.
        binding.divider.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setText(String text) {
        binding.title.setText(text);
    }

    /**
     * Tints the row: its title takes the given colour (e.g. grey while the row is disabled).
     */
    public void setColorFilter(int color) {
        binding.title.setTextColor(color);
    }
}
