// Stand-in for the Adobe Mobile SDK (com.adobe.marketing.mobile, not served by Maven Central):
// the privacy status that MobileCore keeps.
package com.adobe.marketing.mobile;

public enum MobilePrivacyStatus {
    OPT_IN("optedin"),
    OPT_OUT("optedout"),
    UNKNOWN("optunknown");

    private final String value;

    MobilePrivacyStatus(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    static MobilePrivacyStatus fromValue(String value) {
        for (MobilePrivacyStatus status : values()) {
            if (status.value.equals(value)) {
                return status;
            }
        }
        return UNKNOWN;
    }
}
