// Stand-in for the Dynatrace OneAgent (minified DataCollectionLevel, not served by Maven Central).
package com.dynatrace.android.agent.conf;

public enum h {
    OFF,
    PERFORMANCE
}
