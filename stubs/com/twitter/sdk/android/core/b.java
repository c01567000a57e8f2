// Stand-in for Twitter Kit (com.twitter.sdk.android.core, not served by Maven Central): the minified Callback of an authorisation.
package com.twitter.sdk.android.core;

public abstract class b<T> {
    /** Success, with the result. */
    public abstract void b(k<T> result);

    /** Failure. */
    public abstract void a(x exception);
}
