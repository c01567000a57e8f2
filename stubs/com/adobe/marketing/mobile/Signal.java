// Stand-in for the Adobe Mobile SDK (com.adobe.marketing.mobile.Signal, not served by Maven Central):
// only the extension handle that is handed to MobileCore's registration.
package com.adobe.marketing.mobile;

public final class Signal {
    /** The extension class to register. */
    public static final Class<?> a = Signal.class;

    private Signal() {
    }
}
