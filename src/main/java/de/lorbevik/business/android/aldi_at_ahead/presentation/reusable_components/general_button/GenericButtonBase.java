/*
 * Builds a compound button from the button_generic layout, applying the XML label, icon and
 * enabled state, then styles it through four abstract resource getters on each setEnabled call. It
 * follows GeneralButtonBase step for step but has no spacer view. When no icon is declared, it
 * collapses the icon and adds horizontal padding. It exposes only text, text-visibility and icon
 * setters.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import de.lorbevik.business.android.aldi_at_ahead.databinding.ButtonGenericBinding;
import de.lorbevik.business.android.aldi_at_ahead.AppStyleables;
import de.lorbevik.business.android.aldi_de.R;

public abstract class GenericButtonBase extends ConstraintLayout {

    /**
     * Assigned in readAttributes during construction. setEnabled and every setter write through
     * it.
     */
    protected ButtonGenericBinding binding;

    public GenericButtonBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GenericButtonBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    private void readAttributes(AttributeSet attrs) {
        Context themedContext = new ContextThemeWrapper(getContext(), R.style.AppTheme);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()).cloneInContext(themedContext), R.layout.button_generic, this, true);
        // Indices are positions in AppStyleables.ButtonStyleable: 3 is the label, 0 the enabled
        // flag (default true) and 1 the icon id, which is 0 when absent.
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, AppStyleables.ButtonStyleable, 0, 0);

        try {
            String text = a.getString(3);
            binding.label.setText(text);

            Boolean buttonEnabled = a.getBoolean(0, true);
            int icon = a.getResourceId(1, 0);
            if (icon != 0) {
                binding.icon.setVisibility(View.VISIBLE);
                binding.icon.setImageResource(icon);
            } else {
                binding.icon.setVisibility(View.GONE);
                binding.root.setPadding(20,0,20,0);
            }
            // Called last, once the binding exists. The subclass getters run during construction,
            // so they must return constants.
            setEnabled(buttonEnabled);
        } finally {
            a.recycle();
        }
    }

    @DrawableRes
    abstract int getDisabledDrawableRes();

    @ColorRes
    abstract int getDisabledTextColorStates();

    @DrawableRes
    abstract int getEnabledDrawableRes();

    @ColorRes
    abstract int getEnabledTextColorStates();

    /**
     * Each call replaces the root background with the state's drawable, reloads the label's color
     * state list and passes the state on to the icon view.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        int buttonRes;
        int textColorRes;

        if (enabled) {
            buttonRes = getEnabledDrawableRes();
            textColorRes = getEnabledTextColorStates();
        } else {
            buttonRes = getDisabledDrawableRes();
            textColorRes = getDisabledTextColorStates();
        }

        binding.root.setBackground(ContextCompat.getDrawable(getContext(), buttonRes));
        binding.label.setTextColor(ContextCompat.getColorStateList(getContext(), textColorRes));
        binding.icon.setEnabled(enabled);
    }

    public void setText(@NonNull String text) {
        binding.label.setText(text);
    }

    public void setTextVisible(boolean textVisible) {
        binding.label.setVisibility(textVisible ? VISIBLE : GONE);
    }

    /**
     * Unlike the constructor, this leaves the root padding unchanged when the icon is hidden or
     * shown.
     */
    public void setIcon(@DrawableRes int res) {
        binding.icon.setImageResource(res);
        binding.icon.setVisibility(res == 0 ? GONE : VISIBLE);
    }

}
