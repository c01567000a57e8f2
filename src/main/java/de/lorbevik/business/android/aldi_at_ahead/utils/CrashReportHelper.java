package de.lorbevik.business.android.aldi_at_ahead.utils;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Created by the splash screen right before App Center crash reporting starts. It hands the start
 * chain back to the screen: first the loading state (shown while the configuration has not been
 * saved yet), then the confirmation that the start may go on.
 */
public class CrashReportHelper {

    public CrashReportHelper(@NonNull Context context, @NonNull ConfirmListener listener, boolean dataLoaded) {
        listener.onStateChanged(!dataLoaded);
        listener.onConfirm();
    }
}
