// Stand-in for Twitter Kit (com.twitter.sdk.android.core, not served by Maven Central): the minified TwitterAuthToken, with the token in b and the secret in c.
package com.twitter.sdk.android.core;

public class s {
    public final String b;
    public final String c;

    public s(String token, String secret) {
        this.b = token;
        this.c = secret;
    }
}
