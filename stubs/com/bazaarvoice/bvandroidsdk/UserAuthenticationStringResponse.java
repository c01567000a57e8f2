// Stand-in for the Bazaarvoice Conversations SDK (com.bazaarvoice.bvandroidsdk, not served by Maven
// Central): the answer to a user authentication string request.
package com.bazaarvoice.bvandroidsdk;

public class UserAuthenticationStringResponse {
}
