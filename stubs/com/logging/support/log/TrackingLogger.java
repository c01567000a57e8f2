// Stand-in for an unidentified logging library (com.logging.support.log, no artifact): logs through android.util.Log.
package com.logging.support.log;

import android.util.Log;

public final class TrackingLogger {
    private TrackingLogger() {
    }

    public static void log(Class<?> source, String message) {
        Log.d(source.getSimpleName(), String.valueOf(message));
    }
}
