// Stand-in for the Dynatrace OneAgent facade (com.dynatrace.android.agent.Dynatrace, not served
// by Maven Central): no-op, the agent is never started.
package com.dynatrace.android.agent;

import android.app.Activity;

import com.dynatrace.android.agent.conf.Configuration;
import com.dynatrace.android.agent.conf.UserPrivacyOptions;

public final class Dynatrace {
    private Dynatrace() {
    }

    /** Applies the user privacy options. */
    public static void b(UserPrivacyOptions options) {
    }

    /** Starts the agent. */
    public static void j(Activity activity, Configuration configuration) {
    }

    /** Ends the agent's session. */
    public static void h() {
    }
}
