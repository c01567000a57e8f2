// Stand-in for the Adobe Mobile SDK (com.adobe.marketing.mobile, not served by Maven Central):
// an error handed to AdobeCallbackWithError.fail.
package com.adobe.marketing.mobile;

public class AdobeError {
    private final String errorName;

    AdobeError(String errorName) {
        this.errorName = errorName;
    }

    /** The error name. */
    public String b() {
        return errorName;
    }
}
