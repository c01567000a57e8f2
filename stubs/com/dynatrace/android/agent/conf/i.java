// Stand-in for the Dynatrace OneAgent (minified DynatraceConfigurationBuilder, not served by Maven
// Central).
package com.dynatrace.android.agent.conf;

public final class i {
    private final String applicationId;
    private final String beaconUrl;
    private boolean userOptIn;
    private boolean crashReporting;
    private boolean instrumentation;
    private boolean webRequests;

    public i(String applicationId, String beaconUrl) {
        this.applicationId = applicationId;
        this.beaconUrl = beaconUrl;
    }

    /** Sets user opt-in mode. */
    public i j(boolean value) {
        userOptIn = value;
        return this;
    }

    /** Sets crash reporting. */
    public i d(boolean value) {
        crashReporting = value;
        return this;
    }

    /** Sets automatic instrumentation. */
    public i i(boolean value) {
        instrumentation = value;
        return this;
    }

    /** Sets web request tagging. */
    public i c(boolean value) {
        webRequests = value;
        return this;
    }

    /** Builds the configuration. */
    public Configuration a() {
        return new Configuration(applicationId, beaconUrl);
    }
}
