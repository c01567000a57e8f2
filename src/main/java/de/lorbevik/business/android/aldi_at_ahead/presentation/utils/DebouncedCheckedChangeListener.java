package de.lorbevik.business.android.aldi_at_ahead.presentation.utils;

import android.os.SystemClock;
import android.widget.CompoundButton;

/**
 * An Android touch-safe toggle listener with a 1 second delay to prevent double clicks.
 */
public abstract class DebouncedCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Elapsed-realtime millis of the last accepted toggle. It stays 0 until a toggle gets through.
     */
    private long lastToggleTime = 0;

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Check if the time since the last toggle is less than 1 second
        if (SystemClock.elapsedRealtime() - lastToggleTime < 1000) {
            // A rejected toggle is reverted and never reaches handleCheckedChange. It also leaves
            // lastToggleTime alone, so the 1000 ms window counts only from the last accepted
            // toggle.
            buttonView.setChecked(!isChecked); // Revert the toggle action
        } else {
            lastToggleTime = SystemClock.elapsedRealtime();
            handleCheckedChange(buttonView, isChecked);
        }
    }

    /**
     * Here, the desired toggle actions need to be performed instead of the OnCheckedChangeListener
     *
     * @param v CompoundButton: The toggled button
     * @param isChecked The new checked state
     */
    public abstract void handleCheckedChange(CompoundButton v, boolean isChecked);

    public interface ToggleCallback {
        void onToggled(boolean isChecked);
    }
}
