// Stand-in for an unidentified logging library (com.applogger.core.log, no artifact): logs through android.util.Log.
package com.applogger.core.log;

import android.util.Log;

public final class TrackingLogger {
    private TrackingLogger() {
    }

    public static void log(Class<?> source, String message) {
        Log.d(source.getSimpleName(), String.valueOf(message));
    }
}
