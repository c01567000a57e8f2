// Stand-in for the Adobe Mobile SDK (com.adobe.marketing.mobile, not served by Maven Central):
// the plain result callback.
package com.adobe.marketing.mobile;

public interface AdobeCallback<T> {
    void call(T value);
}
