// Stand-in for Twitter Kit (com.twitter.sdk.android.core, not served by Maven Central): the minified Result, holding the data in field a.
package com.twitter.sdk.android.core;

public class k<T> {
    public final T a;

    public k(T data) {
        this.a = data;
    }
}
