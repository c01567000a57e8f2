/*
 * Builds a compound button by inflating the button_general layout into this ConstraintLayout and
 * applying the label, icon and enabled state declared in XML. The constructor runs readAttributes,
 * which ends by calling setEnabled. setEnabled asks the subclass, through four abstract getters,
 * for the background drawable and text color of the current state. Subclasses supply only those
 * resource ids, and every later setEnabled call reapplies them through the shared binding. Public
 * setters let callers change the label, icon, colors and background after construction.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import de.lorbevik.business.android.aldi_at_ahead.databinding.BaseImageTextBinding;
import de.lorbevik.business.android.aldi_at_ahead.AppStyleables;
import de.lorbevik.business.android.aldi_at_ahead.utils.DrawableUtils;
import de.lorbevik.business.android.aldi_de.R;

abstract class GeneralButtonBase extends ConstraintLayout {

    /**
     * Assigned in readAttributes during construction and used by setEnabled and every setter.
     */
    protected BaseImageTextBinding binding;

    public GeneralButtonBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GeneralButtonBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    private void readAttributes(AttributeSet attrs) {
        // Inflating through an inflater cloned into an AppTheme wrapper makes the layout's theme
        // attributes resolve against AppTheme applied over the hosting context's theme.
        Context themedContext = new ContextThemeWrapper(getContext(), R.style.AppTheme);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()).cloneInContext(themedContext), R.layout.button_general, this, true);
        // The indices below are positions in the AppStyleables.ButtonStyleable array: 3 is the
        // label text, 0 the enabled flag (default true) and 1 the icon resource, read as 0 when
        // absent.
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, AppStyleables.ButtonStyleable, 0, 0);

        try {
            String text = a.getString(3);
            binding.label.setText(text);

            Boolean buttonEnabled = a.getBoolean(0, true);
            int icon = a.getResourceId(1, 0);
            // A nonzero id shows the icon and makes the spacer INVISIBLE, which keeps its space in
            // the layout. With 0 the icon is left as the layout defines it.
            if (icon != 0) {
                binding.icon.setVisibility(View.VISIBLE);
                binding.icon.setImageResource(icon);
                binding.spacer.setVisibility(INVISIBLE);
            }
            // Called last because setEnabled writes through the binding. The subclass getters it
            // calls run during construction, so they must not depend on subclass fields.
            setEnabled(buttonEnabled);
        } finally {
            // Recycling in finally returns the TypedArray even if a setter above throws.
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

    public ImageView getImage() {
        return binding.icon;
    }

    public TextView getText() {
        return binding.label;
    }

    /**
     * Picks the resource pair for the new state. For example, setEnabled(false) on a PrimaryButton
     * sets general_button_primary_disabled and midLightGrey. The icon view's enabled flag is
     * updated as well.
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

        binding.getRoot().setBackground(ContextCompat.getDrawable(getContext(), buttonRes));
        binding.label.setTextColor(ContextCompat.getColorStateList(getContext(), textColorRes));
        binding.icon.setEnabled(enabled);
    }

    /**
     * A background set here or by setButtonDrawable lasts only until the next setEnabled call,
     * which replaces the root background.
     */
    public void setButtonBackground(int res) {
        binding.getRoot().setBackgroundResource(res);
    }

    /**
     * Passes the resource id to DrawableUtils.createPressedStateDrawable and uses the result as
     * the root background.
     */
    public void setButtonDrawable(int res) {
        binding.getRoot().setBackground(DrawableUtils.createPressedStateDrawable(res));
    }

    /**
     * An id of 0 hides the icon with GONE. The spacer's visibility is left unchanged.
     */
    public void setIcon(@DrawableRes int res) {
        binding.icon.setImageResource(res);
        binding.icon.setVisibility(res == 0 ? GONE : VISIBLE);
    }

    public void setText(@NonNull String text) {
        binding.label.setText(text);
    }

    public void setTextColor(@ColorInt int color) {
        binding.label.setTextColor(color);
    }

    public void setTextVisible(boolean textVisible) {
        binding.label.setVisibility(textVisible ? VISIBLE : GONE);
    }

}
