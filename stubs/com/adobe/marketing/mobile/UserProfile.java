// Stand-in for the Adobe Mobile SDK (com.adobe.marketing.mobile.UserProfile, not served by Maven Central):
// only the extension handle that is handed to MobileCore's registration.
package com.adobe.marketing.mobile;

public final class UserProfile {
    /** The extension class to register. */
    public static final Class<?> a = UserProfile.class;

    private UserProfile() {
    }
}
