// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth, not served by Maven
// Central): the minified AuthResult.
package com.google.firebase.auth;

public class g {
    private final v user;

    g(v user) {
        this.user = user;
    }

    /** The signed-in user. */
    public v s() {
        return user;
    }
}
