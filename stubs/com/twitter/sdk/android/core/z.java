// Stand-in for Twitter Kit (com.twitter.sdk.android.core, not served by Maven Central): the minified TwitterSession.
package com.twitter.sdk.android.core;

public class z {
    private final s authToken;
    private final long userId;
    private final String userName;

    public z(s authToken, long userId, String userName) {
        this.authToken = authToken;
        this.userId = userId;
        this.userName = userName;
    }

    /** The session's auth token. */
    public s a() {
        return authToken;
    }
}
