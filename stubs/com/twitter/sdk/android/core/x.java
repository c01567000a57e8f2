// Stand-in for Twitter Kit (com.twitter.sdk.android.core, not served by Maven Central): the minified TwitterException.
package com.twitter.sdk.android.core;

public class x extends RuntimeException {
    public x(String message) {
        super(message);
    }
}
