/*
 * A text view styled as a link: mid-blue and underlined, with padding chosen by a styleable
 * attribute. Its touch listener drops the underline while pressed, restores it on release or
 * cancel, and triggers the click itself. setEnabled switches between the link look and a grey,
 * non-underlined one.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import de.lorbevik.business.android.aldi_at_ahead.AppStyleables;
import de.lorbevik.business.android.aldi_de.R;

public class AldiLink extends AppCompatTextView {
    public AldiLink(Context context, @Nullable AttributeSet attrs) {
        // Passing textViewStyle as the default style keeps the theme's normal TextView styling.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AldiLink(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setTextColor(ContextCompat.getColor(getContext(),R.color.midBlue));
        setPaintFlags(getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        final TypedArray ta = getContext().getTheme().obtainStyledAttributes(attrs, AppStyleables.AldiLink, 0, 0);
        int paddingEnum;
        try {
            // Attribute index 0 selects the padding; when it is absent, the default 0 gives top
            // and bottom padding only.
            paddingEnum = ta.getInt(0, 0);
        } finally {
            // recycle sits in finally so the TypedArray is released even if reading it throws.
            ta.recycle();
        }
        applyPadding(paddingEnum);

        setOnTouchListener(this::handleTouch);
    }

    /**
     * Returning true consumes every event, so the view's own touch handling never runs. Clicks
     * come only from the performClick call on up or outside.
     */
    private boolean handleTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            int flag = getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG;
            setPaintFlags(flag);
        } else if (event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            int flag = getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG;
            setPaintFlags(flag);
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_OUTSIDE) {
            int flag = getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG;
            setPaintFlags(flag);
            performClick();
        }
        return true;
    }

    private void applyPadding(int paddingEnum) {
        final int paddingSmall = getResources().getDimensionPixelSize(R.dimen.item_padding);

        // Value 0 pads top and bottom only, and 1 pads all four sides. Any other value leaves the
        // padding as it was.
        switch (paddingEnum) {
            case 0:
                setPadding(0, paddingSmall, 0, paddingSmall);
                break;
            case 1:
                setPadding(paddingSmall, paddingSmall, paddingSmall, paddingSmall);
                break;
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setTextColor(ContextCompat.getColor(getContext(), enabled ? R.color.midBlue : R.color.midGrey));
        if (enabled) {
            setPaintFlags(getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        } else {
            setPaintFlags(getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        }
    }
}
