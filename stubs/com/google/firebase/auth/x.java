// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth, not served by Maven
// Central): the minified GetTokenResult.
package com.google.firebase.auth;

public class x {
    private final String token;

    x(String token) {
        this.token = token;
    }

    /** The token. */
    public String c() {
        return token;
    }
}
