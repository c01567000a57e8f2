// Stand-in for the consent SDK's internal string helper
// (com.lansano.otpublishers.headless.Internal, no artifact).
package com.lansano.otpublishers.headless.Internal;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
