// Stand-in for the Bazaarvoice Conversations SDK (com.bazaarvoice.bvandroidsdk, not served by Maven
// Central).
package com.bazaarvoice.bvandroidsdk;

public enum BVLogLevel {
    VERBOSE
}
