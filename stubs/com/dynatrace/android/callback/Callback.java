// Stand-in for the Dynatrace OneAgent instrumentation hooks (com.dynatrace.android.callback,
// not served by Maven Central): no-op, nothing is monitored.
package com.dynatrace.android.callback;

import android.view.View;

public final class Callback {
    private Callback() {
    }

    public static void onClick_ENTER(View view) {
    }

    public static void onClick_EXIT() {
    }

    public static void onItemSelected_ENTER(View view, int position) {
    }

    public static void onItemSelected_EXIT() {
    }

    public static void onPageSelected_ENTER(int position) {
    }

    public static void onPageSelected_EXIT() {
    }
}
