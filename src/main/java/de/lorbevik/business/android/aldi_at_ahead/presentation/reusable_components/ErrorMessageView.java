/*
 * An error banner that inflates its layout under AppTheme, reads a message text and an
 * icon-visibility flag from XML attributes, and applies them. After construction, setText can
 * replace the message, but the icon visibility is set only from the attributes.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;

import de.lorbevik.business.android.aldi_at_ahead.AppStyleables;
import de.lorbevik.business.android.aldi_at_ahead.databinding.ViewErrorMessageBinding;
import de.lorbevik.business.android.aldi_de.R;

/**
 * The component that shows the error messages in the app.
 */
public class ErrorMessageView extends RelativeLayout {
    @NonNull
    private ViewErrorMessageBinding binding;
    /**
     * Defaults to true, so the icon shows when the attribute is missing.
     */
    private boolean iconVisible = true;

    public ErrorMessageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ErrorMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ContextThemeWrapper themeForOverlay = new ContextThemeWrapper(context, R.style.AppTheme);
        LayoutInflater localInflater = LayoutInflater.from(context).cloneInContext(themeForOverlay);
        binding = DataBindingUtil.inflate(localInflater, R.layout.view_error_message, this, true);
        // Must follow the inflate, because applyProperties writes to the binding's views.
        readAttributes(attrs);
    }

    private void readAttributes(AttributeSet attrs) {
        final String errorMessage;

        final TypedArray ta = getContext().getTheme().obtainStyledAttributes(attrs, AppStyleables.ErrorMessageView, 0, 0);
        try {
            // index 1: icon visibility, index 0: message text
            if (ta.hasValue(1)) {
                // Because of the hasValue check, the field keeps its default unless the attribute
                // was actually set.
                iconVisible = ta.getBoolean(1, true);
            }

            String text = ta.getString(0);
            // A missing message becomes an empty string, since setText accepts only non-null text.
            if (text == null) {
                text = "";
            }
            errorMessage = text;

        } finally {
            // Released in finally so the TypedArray is recycled even if reading throws;
            // errorMessage is used only after this.
            ta.recycle();
        }
        applyProperties(errorMessage);
    }

    private void applyProperties(String errorMessage) {
        setText(errorMessage);
        if (iconVisible) {
            binding.errorIcon.setVisibility(View.VISIBLE);
        } else {
            binding.errorIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Method to set the error message.
     * @param text The error message.
     */
    public void setText(@NonNull CharSequence text) {
        binding.errorText.setText(text);
    }
}
