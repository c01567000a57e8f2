// Stand-in for Twitter Kit (com.twitter.sdk.android.core, not served by Maven Central): keeps the configuration the app starts it with.
package com.twitter.sdk.android.core;

public final class Twitter {
    private static volatile TwitterConfig config;

    private Twitter() {
    }

    public static void initialize(TwitterConfig twitterConfig) {
        config = twitterConfig;
    }

    /** The configuration, or null before initialize. */
    public static TwitterConfig config() {
        return config;
    }
}
