// Stand-in for Twitter Kit (com.twitter.sdk.android.core, not served by Maven Central): TwitterAuthToken, with the token in b and the secret in c.
package com.twitter.sdk.android.core;

public class TwitterAuthToken {
    public final String b;
    public final String c;

    public TwitterAuthToken(String token, String secret) {
        this.b = token;
        this.c = secret;
    }
}
