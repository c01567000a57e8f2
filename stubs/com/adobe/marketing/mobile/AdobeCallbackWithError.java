// Stand-in for the Adobe Mobile SDK (com.adobe.marketing.mobile, not served by Maven Central):
// the callback with an error path.
package com.adobe.marketing.mobile;

public interface AdobeCallbackWithError<T> {
    void call(T value);

    void fail(AdobeError error);
}
