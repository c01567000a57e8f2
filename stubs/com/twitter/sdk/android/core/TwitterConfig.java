// Stand-in for Twitter Kit (com.twitter.sdk.android.core, not served by Maven Central).
package com.twitter.sdk.android.core;

import android.content.Context;

public class TwitterConfig {
    final Context context;
    final TwitterAuthConfig authConfig;
    final boolean debug;

    TwitterConfig(Builder builder) {
        this.context = builder.context;
        this.authConfig = builder.authConfig;
        this.debug = builder.debug;
    }

    public static class Builder {
        private final Context context;
        private TwitterAuthConfig authConfig;
        private boolean debug;

        /**
         * A null context gives a NullPointerException in this stub; Twitter Kit throws
         * IllegalArgumentException instead.
         */
        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder twitterAuthConfig(TwitterAuthConfig authConfig) {
            this.authConfig = authConfig;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public TwitterConfig build() {
            return new TwitterConfig(this);
        }
    }
}
