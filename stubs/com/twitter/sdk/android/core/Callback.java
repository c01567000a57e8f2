// Stand-in for Twitter Kit (com.twitter.sdk.android.core, not served by Maven Central): the Callback of an authorisation (minified member names).
package com.twitter.sdk.android.core;

public abstract class Callback<T> {
    /** Success, with the result. */
    public abstract void b(Result<T> result);

    /** Failure. */
    public abstract void a(TwitterException exception);
}
