// Stand-in for the Dynatrace OneAgent instrumentation hooks (minified
// com.dynatrace.android.callback.Callback, not served by Maven Central): no-op, nothing is
// monitored; the connection hooks pass the connection through.
package com.dynatrace.android.callback;

import android.app.Application;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;

public final class a {
    private a() {
    }

    /** Application onCreate. */
    public static void i(Application application) {
    }

    /** onClick_ENTER. */
    public static void g(View view) {
    }

    /** onClick_EXIT. */
    public static void h() {
    }

    /** onItemSelected_ENTER. */
    public static void l(View view, int position) {
    }

    /** onItemSelected_EXIT. */
    public static void m() {
    }

    /** onPageSelected_ENTER. */
    public static void r(int position) {
    }

    /** onPageSelected_EXIT. */
    public static void s() {
    }

    /** A new URL connection. */
    public static void t(URLConnection connection) {
    }

    /** The connection's input stream. */
    public static InputStream a(HttpURLConnection connection) throws IOException {
        return connection.getInputStream();
    }
}
