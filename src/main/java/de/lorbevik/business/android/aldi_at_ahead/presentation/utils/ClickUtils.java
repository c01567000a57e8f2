package de.lorbevik.business.android.aldi_at_ahead.presentation.utils;

import android.view.View;

/**
 * Sets debounced click actions on views: taps within a second of the last one are dropped.
 */
public final class ClickUtils {

    private ClickUtils() {
        // Constructor is hidden because this class only has static members and should not be instantiated.
    }

    /**
     * Runs the action when the view is clicked. A null view is left alone.
     *
     * @param view   the clickable view
     * @param action the action to run on a click
     */
    public static void setClickListener(View view, DebouncedClickListener.ClickAction action) {
        if (view == null) {
            return;
        }
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void handleClick(View v) {
                action.apply();
            }
        });
    }

    /**
     * The same as setClickListener, under the name the Kotlin screens call.
     */
    public static void setClickAction(View view, DebouncedClickListener.ClickAction action) {
        setClickListener(view, action);
    }
}
