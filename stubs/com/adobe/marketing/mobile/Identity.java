// Stand-in for the Adobe Mobile SDK identity extension (com.adobe.marketing.mobile.Identity, not
// served by Maven Central). Plain: there is no visitor id service, so no visitor info is added
// and the URL is handed back as it is.
package com.adobe.marketing.mobile;

public final class Identity {
    /** The extension class to register. */
    public static final Class<?> a = Identity.class;

    private Identity() {
    }

    public static void appendVisitorInfoForURL(String url, AdobeCallbackWithError<String> callback) {
        callback.call(url);
    }
}
