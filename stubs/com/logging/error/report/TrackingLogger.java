// Stand-in for an unidentified logging library (com.logging.error.report, no artifact): logs errors
// through android.util.Log.
package com.logging.error.report;

import android.util.Log;

import com.c.a.a.a_2;

public final class TrackingLogger {
    private TrackingLogger() {
    }

    public static void error(Object source, String message, Throwable throwable) {
        Log.e(a_2.tag(source), String.valueOf(message), throwable);
    }
}
