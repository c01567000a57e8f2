// Stand-in for an unidentified logger library (minified com.c.a.a, no artifact): logs through
// android.util.Log with the caller's class name (or the given tag) as tag. Debug output can be
// switched off with the flag a; warnings and errors are always logged.
package com.c.a.a;

import android.util.Log;

public final class a_2 {
    /** Whether debug output is logged. */
    public static boolean a = true;

    private a_2() {
    }

    /** Debug. */
    public static void a(Object source, String message) {
        if (a) {
            Log.d(tag(source), String.valueOf(message));
        }
    }

    /** Error with its cause. */
    public static void a(Object source, String message, Throwable throwable) {
        Log.e(tag(source), String.valueOf(message), throwable);
    }

    /** Warning. */
    public static void b(Object source, String message) {
        Log.w(tag(source), String.valueOf(message));
    }

    /** Info. */
    public static void d(Object source, String message) {
        Log.i(tag(source), String.valueOf(message));
    }

    /** The tag for a source: a string as it is, a class by its simple name, else the object's class. */
    public static String tag(Object source) {
        if (source instanceof String) {
            return (String) source;
        }
        Class<?> type = source instanceof Class ? (Class<?>) source : source == null ? a_2.class : source.getClass();
        String name = type.getSimpleName();
        return name.isEmpty() ? type.getName() : name;
    }
}
