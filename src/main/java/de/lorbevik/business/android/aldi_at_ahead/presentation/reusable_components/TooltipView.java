/*
 * Tooltip layout whose text and icon placement come from XML attributes. Construction inflates the
 * content, hides the view, reads the attributes and rewrites the icon's constraints, so callers
 * must make it visible themselves. setText can replace the text later.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingUtil;

import de.lorbevik.business.android.aldi_at_ahead.AppStyleables;
import de.lorbevik.business.android.aldi_at_ahead.databinding.TextImageBinding;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;
import de.lorbevik.business.android.aldi_de.R;

public class TooltipView extends ConstraintLayout {
    /**
     * Assigned once during construction by readAttributes; the other methods rely on it being
     * non-null.
     */
    private TextImageBinding binding;

    public TooltipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TooltipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    private void readAttributes(AttributeSet attrs) {
        ContextThemeWrapper wrapper = new ContextThemeWrapper(getContext(), R.style.AppTheme);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()).cloneInContext(wrapper), R.layout.view_tooltip, this, true);
        // This runs after the superclass constructor, so the view starts hidden even if the XML
        // sets a visibility.
        setVisibility(GONE);
        String text;
        int iconPosition;
        int iconSize;
        // Indexes follow AppStyleables.tooltipViewAttrs: 0 is the text, 1 the icon size in pixels
        // and 2 the icon position. Absent attributes give null text, size 0 and position 0.
        TypedArray array = getContext().getTheme().obtainStyledAttributes(attrs, AppStyleables.tooltipViewAttrs, 0, 0);
        try {
            iconPosition = array.getInt(2, 0);
            text = array.getString(0);
            iconSize = array.getDimensionPixelSize(1, 0);
        } finally {
            // Recycled in finally so the TypedArray is released even if a read throws.
            array.recycle();
        }
        // An empty or missing attribute leaves whatever text the layout already supplies.
        if (TextFormatUtils.isNotEmpty(text)) {
            binding.title.setText(text);
        }
        applyArrowLayout(iconPosition, iconSize);
    }

    private void applyArrowLayout(int iconPosition, int iconSize) {
        ConstraintSet set = new ConstraintSet();
        set.clone((ConstraintLayout) binding.getRoot());
        // Position 0 pins the icon to the start with a start margin of iconSize; any other value
        // pins it to the end. Example: position 1 with size 24 gives a bias of 1 and an end margin
        // of 24 px.
        if (iconPosition == 0) {
            set.setHorizontalBias(binding.icon.getId(), 0f);
            set.setMargin(binding.icon.getId(), ConstraintSet.START, iconSize);
        } else {
            set.setHorizontalBias(binding.icon.getId(), 1f);
            set.setMargin(binding.icon.getId(), ConstraintSet.END, iconSize);
        }
        set.applyTo((ConstraintLayout) binding.getRoot());
    }

    public void setText(String text) {
        // Text that TextFormatUtils.isNotEmpty rejects is ignored, so the current title is kept
        // rather than cleared.
        if (TextFormatUtils.isNotEmpty(text)) {
            TextView title = binding.title;
            if (title != null) {
                title.setText(text);
            }
        }
    }
}
