// Stand-in for Twitter Kit (com.twitter.sdk.android.core, not served by Maven Central): TwitterSession (minified member names).
package com.twitter.sdk.android.core;

public class TwitterSession {
    private final TwitterAuthToken authToken;
    private final long userId;
    private final String userName;

    public TwitterSession(TwitterAuthToken authToken, long userId, String userName) {
        this.authToken = authToken;
        this.userId = userId;
        this.userName = userName;
    }

    /** The session's auth token. */
    public TwitterAuthToken a() {
        return authToken;
    }
}
