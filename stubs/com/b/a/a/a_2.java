// Stand-in for an unidentified utility library (minified com.b.a.a, no artifact): network state.
package com.b.a.a;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class a_2 {
    private a_2() {
    }

    /** Whether the device has a connected network. */
    @SuppressWarnings("deprecation")
    public static boolean a(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager != null ? manager.getActiveNetworkInfo() : null;
        return network != null && network.isConnected();
    }
}
