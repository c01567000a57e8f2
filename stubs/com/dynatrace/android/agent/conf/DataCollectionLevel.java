// Stand-in for the Dynatrace OneAgent (DataCollectionLevel, not served by Maven Central).
package com.dynatrace.android.agent.conf;

public enum DataCollectionLevel {
    OFF,
    PERFORMANCE
}
