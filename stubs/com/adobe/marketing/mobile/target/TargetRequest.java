// Stand-in for the Adobe Target extension (TargetRequest, not served by Maven Central).
package com.adobe.marketing.mobile.target;

import com.adobe.marketing.mobile.AdobeCallbackWithError;

public class TargetRequest {
    final String mboxName;
    final TargetParameters parameters;
    final String defaultContent;
    final AdobeCallbackWithError<String> callback;

    public TargetRequest(String mboxName, TargetParameters parameters, String defaultContent, AdobeCallbackWithError<String> callback) {
        this.mboxName = mboxName;
        this.parameters = parameters;
        this.defaultContent = defaultContent;
        this.callback = callback;
    }

    /** Answers the request with its default content (no offer exists without a Target server). */
    public void a() {
        if (callback != null) {
            callback.call(defaultContent);
        }
    }
}
