// Stand-in for the Bazaarvoice Conversations SDK (com.bazaarvoice.bvandroidsdk, not served by Maven
// Central): the submission action.
package com.bazaarvoice.bvandroidsdk;

public enum Action {
    Submit
}
