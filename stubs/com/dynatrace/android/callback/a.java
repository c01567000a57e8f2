// Stand-in for the Dynatrace OneAgent instrumentation hooks (minified
// com.dynatrace.android.callback.Callback, not served by Maven Central): no-op, nothing is
// monitored; the connection hooks pass the connection through.
package com.dynatrace.android.callback;

import android.app.Application;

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

    /** A new URL connection. */
    public static void t(URLConnection connection) {
    }

    /** The connection's input stream. */
    public static InputStream a(HttpURLConnection connection) throws IOException {
        return connection.getInputStream();
    }
}
