// Stand-in for the Bazaarvoice Conversations SDK (com.bazaarvoice.bvandroidsdk, not served by Maven
// Central): hosted authentication, either with a user authentication string (UAS) or with an e-mail
// address and the callback URL of the confirmation mail.
package com.bazaarvoice.bvandroidsdk;

public class BVHostedAuthenticationProvider {
    private final String uas;
    private final String email;
    private final String callbackUrl;

    public BVHostedAuthenticationProvider(String uas) {
        this.uas = uas;
        this.email = null;
        this.callbackUrl = null;
    }

    public BVHostedAuthenticationProvider(String email, String callbackUrl) {
        this.uas = null;
        this.email = email;
        this.callbackUrl = callbackUrl;
    }

    public String getUas() {
        return uas;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    String getEmail() {
        return email;
    }
}
