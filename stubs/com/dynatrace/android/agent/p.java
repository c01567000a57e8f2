// Stand-in for the Dynatrace OneAgent facade (minified com.dynatrace.android.agent.Dynatrace, not
// served by Maven Central): no-op, the agent is never started.
package com.dynatrace.android.agent;

import android.app.Activity;

import com.dynatrace.android.agent.conf.Configuration;
import com.dynatrace.android.agent.conf.t;

public final class p {
    private p() {
    }

    /** Applies the user privacy options. */
    public static void b(t options) {
    }

    /** Starts the agent. */
    public static void j(Activity activity, Configuration configuration) {
    }

    /** Ends the agent's session. */
    public static void h() {
    }
}
