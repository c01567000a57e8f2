/*
 * Adds no behaviour to NestedScrollView. Its three constructors pass straight to the superclass,
 * so the view can be built from code or inflated from a layout, with or without a default style
 * attribute.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

/**
 * The scroll container of the longer screens (more menu, product description, password change).
 */
public class AldiNestedScrollView extends NestedScrollView {

    public AldiNestedScrollView(@NonNull Context context) {
        super(context);
    }

    public AldiNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * defStyleAttr is a theme attribute naming the default style.
     */
    public AldiNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
