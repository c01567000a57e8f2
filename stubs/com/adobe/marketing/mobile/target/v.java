// Stand-in for the Adobe Target extension (minified TargetRequest, not served by Maven Central).
package com.adobe.marketing.mobile.target;

import com.adobe.marketing.mobile.AdobeCallbackWithError;

public class v {
    final String mboxName;
    final o parameters;
    final String defaultContent;
    final AdobeCallbackWithError<String> callback;

    public v(String mboxName, o parameters, String defaultContent, AdobeCallbackWithError<String> callback) {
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
