// Stand-in for the Dynatrace OneAgent (DynatraceConfigurationBuilder, not served by Maven Central).
package com.dynatrace.android.agent.conf;

public final class DynatraceConfigurationBuilder {
    private final String applicationId;
    private final String beaconUrl;
    private boolean userOptIn;
    private boolean crashReporting;
    private boolean instrumentation;
    private boolean webRequests;

    public DynatraceConfigurationBuilder(String applicationId, String beaconUrl) {
        this.applicationId = applicationId;
        this.beaconUrl = beaconUrl;
    }

    /** Sets user opt-in mode. */
    public DynatraceConfigurationBuilder j(boolean value) {
        userOptIn = value;
        return this;
    }

    /** Sets crash reporting. */
    public DynatraceConfigurationBuilder d(boolean value) {
        crashReporting = value;
        return this;
    }

    /** Sets automatic instrumentation. */
    public DynatraceConfigurationBuilder i(boolean value) {
        instrumentation = value;
        return this;
    }

    /** Sets web request tagging. */
    public DynatraceConfigurationBuilder c(boolean value) {
        webRequests = value;
        return this;
    }

    /** Builds the configuration. */
    public Configuration a() {
        return new Configuration(applicationId, beaconUrl);
    }
}
