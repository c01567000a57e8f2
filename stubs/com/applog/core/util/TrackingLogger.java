// Stand-in for an unidentified logging library (com.applog.core.util, no artifact): logs through
// android.util.Log.
package com.applog.core.util;

import android.util.Log;

import com.c.a.a.a_2;

public final class TrackingLogger {
    private TrackingLogger() {
    }

    public static void log(Object source, String message) {
        Log.d(a_2.tag(source), String.valueOf(message));
    }

    public static void log(Object source, String message, Throwable throwable) {
        Log.w(a_2.tag(source), String.valueOf(message), throwable);
    }
}
