// Stand-in for the Adobe Target extension (com.adobe.marketing.mobile.Target, not served by Maven
// Central). Plain: there is no Target server, so every location request is answered with its own
// default content, as the SDK does when no personalised offer exists. The third-party id is kept.
package com.adobe.marketing.mobile;

import com.adobe.marketing.mobile.target.TargetParameters;
import com.adobe.marketing.mobile.target.TargetRequest;

import java.util.List;

public final class Target {
    /** The extension class to register. */
    public static final Class<?> a = Target.class;

    private static String thirdPartyId;

    private Target() {
    }

    /** Sets the third-party id. */
    public static synchronized void h(String id) {
        thirdPartyId = id;
    }

    /** Reads the third-party id back. */
    public static void d(AdobeCallback<String> callback) {
        String id;
        synchronized (Target.class) {
            id = thirdPartyId;
        }
        callback.call(id);
    }

    /** Retrieves the content of the given locations. */
    public static void g(List<TargetRequest> requests, TargetParameters parameters) {
        for (TargetRequest request : requests) {
            request.a();
        }
    }

    /** Reports a click on the given location. */
    public static void b(String mboxName, TargetParameters parameters) {
    }
}
