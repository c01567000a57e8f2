package de.lorbevik.business.android.aldi_at_ahead.presentation.utils;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * An Android touch-safe click listener with a 1 second delay to prevent double clicks.
 */
public abstract class DebouncedClickListener implements View.OnClickListener {

    @Override
    public void onClick(final View v) {
        // The view stops taking clicks until the delayed task restores it. Further taps within
        // 1000 ms are dropped.
        v.setClickable(false);

        final Handler handler = new Handler(Looper.getMainLooper());
        // This is posted before handleClick, so the view is re-enabled even if handleClick throws.
        handler.postDelayed(() -> reEnableClick(v), 1000);

        handleClick(v);
    }

    /**
     * Re-enables the clickability of the calling view.
     *
     * @param v View: The calling clickable view
     */
    private static void reEnableClick(View v) {
        v.setClickable(true);
    }

    /**
     * Here, the desired click actions need to be performed instead of the OnClickListener
     *
     * @param v View: The calling clickable view
     */
    public abstract void handleClick(View v);

    public interface ClickAction {
        void apply();
    }
}
