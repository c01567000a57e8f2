// Stand-in for the Adobe Mobile SDK (com.adobe.marketing.mobile, not served by Maven Central):
// the callback with an error path. The app implements it both under the real names (call/fail)
// and under the minified ones (a/b), so each pair forwards to the other.
package com.adobe.marketing.mobile;

public interface AdobeCallbackWithError<T> {
    default void call(T value) {
        a(value);
    }

    default void a(T value) {
    }

    default void fail(AdobeError error) {
        b(error);
    }

    default void b(AdobeError error) {
    }
}
