// Stand-in for the Adobe Mobile SDK (com.adobe.marketing.mobile, not served by Maven Central).
package com.adobe.marketing.mobile;

public enum LoggingMode {
    VERBOSE
}
