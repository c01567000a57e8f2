// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth, not served by Maven
// Central): GetTokenResult.
package com.google.firebase.auth;

public class GetTokenResult {
    private final String token;

    GetTokenResult(String token) {
        this.token = token;
    }

    /** The token. */
    public String getToken() {
        return token;
    }
}
