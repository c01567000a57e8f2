// Stand-in for the Adobe Mobile SDK (com.adobe.marketing.mobile.Analytics, not served by Maven Central):
// only the extension handle that is handed to MobileCore's registration.
package com.adobe.marketing.mobile;

public final class Analytics {
    /** The extension class to register. */
    public static final Class<?> a = Analytics.class;

    private Analytics() {
    }
}
