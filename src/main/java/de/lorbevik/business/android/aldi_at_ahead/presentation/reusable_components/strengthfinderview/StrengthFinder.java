/*
 * Requirement message view that switches between a neutral grey style and an error style. The
 * constructor inflates the layout, reads one boolean attribute for the initial state and applies
 * the matching style. Callers then change the text with setDisplayedMessage and the style with
 * applyErrorStyle, independently of each other.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.strengthfinderview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import de.lorbevik.business.android.aldi_at_ahead.databinding.RequirementTextBindingBase;
import de.lorbevik.business.android.aldi_at_ahead.AppStyleables;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewAnimations;
import de.lorbevik.business.android.aldi_de.R;

public class StrengthFinder extends ConstraintLayout {

    @NonNull
    private RequirementTextBindingBase binding;
    /**
     * Holds only the attribute value read at construction; applyErrorStyle does not update it.
     */
    private boolean showError = false;

    public StrengthFinder(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * true gives white text on the error drawable and plays the pop-in animation; false gives grey
     * text on the requirements square with no animation. The animation runs on every true call,
     * even when the error style is already showing.
     */
    public void applyErrorStyle(boolean isApplied) {
        if (isApplied) {
            binding.requirementText.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            binding.requirementText.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.error_message_drawable));
            ViewAnimations.popIn(binding.requirementText);
        } else {
            binding.requirementText.setTextColor(ContextCompat.getColor(getContext(), R.color.midGrey));
            binding.requirementText.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.strength_finder_requirements_square));
        }
    }

    public StrengthFinder(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(getContext(), R.style.AppTheme);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()).cloneInContext(contextThemeWrapper), R.layout.view_strength_finder, this, true);

        // Both default style arguments are 0 and defStyleAttr is not passed, so only the XML
        // attributes and the theme supply the value.
        TypedArray a = getContext().getTheme().obtainStyledAttributes(
                attrs,
                AppStyleables.StrengthFinder,
                0, 0);

        // finally recycles the TypedArray even if reading it throws.
        try {
            // First styleable entry, defaulting to false, so the view starts in the grey style
            // unless the attribute is set.
            showError = a.getBoolean(0, false);

        } finally {
            a.recycle();
        }
        applyErrorStyle(showError);
    }

    public void setDisplayedMessage(@NonNull String message) {
        binding.requirementText.setText(message);
    }
}
