// Stand-in for the Dynatrace OneAgent configuration (com.dynatrace.android.agent.conf, not served
// by Maven Central).
package com.dynatrace.android.agent.conf;

public final class Configuration {
    final String applicationId;
    final String beaconUrl;

    Configuration(String applicationId, String beaconUrl) {
        this.applicationId = applicationId;
        this.beaconUrl = beaconUrl;
    }
}
