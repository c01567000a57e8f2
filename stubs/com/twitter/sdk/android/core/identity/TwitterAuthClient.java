// Stand-in for Twitter Kit (com.twitter.sdk.android.core, not served by Maven Central): TwitterAuthClient under its real name, the same client as the minified h.
package com.twitter.sdk.android.core.identity;

public class TwitterAuthClient extends h {
    public TwitterAuthClient() {
    }
}
