// Stand-in for the Dynatrace OneAgent (minified UserPrivacyOptions with its builder, not served by
// Maven Central).
package com.dynatrace.android.agent.conf;

public final class t {
    final h dataCollectionLevel;
    final boolean crashReportingOptedIn;

    t(h dataCollectionLevel, boolean crashReportingOptedIn) {
        this.dataCollectionLevel = dataCollectionLevel;
        this.crashReportingOptedIn = crashReportingOptedIn;
    }

    /** A new builder. */
    public static Builder e() {
        return new Builder();
    }

    public static final class Builder {
        private h level = h.OFF;
        private boolean crashReporting;

        /** Sets the data collection level. */
        public Builder g(h level) {
            this.level = level;
            return this;
        }

        /** Sets the crash reporting opt-in. */
        public Builder f(boolean crashReporting) {
            this.crashReporting = crashReporting;
            return this;
        }

        /** Builds the options. */
        public t d() {
            return new t(level, crashReporting);
        }
    }
}
