// Stand-in for Twitter Kit (com.twitter.sdk.android.core, not served by Maven Central): Result, holding the data in field a.
package com.twitter.sdk.android.core;

public class Result<T> {
    public final T a;

    public Result(T data) {
        this.a = data;
    }
}
