// Stand-in for the Dynatrace OneAgent (UserPrivacyOptions with its builder, not served by
// Maven Central).
package com.dynatrace.android.agent.conf;

public final class UserPrivacyOptions {
    final DataCollectionLevel dataCollectionLevel;
    final boolean crashReportingOptedIn;

    UserPrivacyOptions(DataCollectionLevel dataCollectionLevel, boolean crashReportingOptedIn) {
        this.dataCollectionLevel = dataCollectionLevel;
        this.crashReportingOptedIn = crashReportingOptedIn;
    }

    /** A new builder. */
    public static Builder e() {
        return new Builder();
    }

    public static final class Builder {
        private DataCollectionLevel level = DataCollectionLevel.OFF;
        private boolean crashReporting;

        /** Sets the data collection level. */
        public Builder g(DataCollectionLevel level) {
            this.level = level;
            return this;
        }

        /** Sets the crash reporting opt-in. */
        public Builder f(boolean crashReporting) {
            this.crashReporting = crashReporting;
            return this;
        }

        /** Builds the options. */
        public UserPrivacyOptions d() {
            return new UserPrivacyOptions(level, crashReporting);
        }
    }
}
