// Stand-in for an unidentified logging library (com.common.log.util, no artifact): logs through
// android.util.Log.
package com.common.log.util;

import android.util.Log;

import com.c.a.a.a_2;

public final class TrackingLogger {
    private TrackingLogger() {
    }

    public static void log(Object source, String message) {
        Log.d(a_2.tag(source), String.valueOf(message));
    }
}
