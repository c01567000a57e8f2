// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth, not served by Maven
// Central): AuthResult (minified member names).
package com.google.firebase.auth;

public class AuthResult {
    private final FirebaseUser user;

    AuthResult(FirebaseUser user) {
        this.user = user;
    }

    /** The signed-in user. */
    public FirebaseUser s() {
        return user;
    }
}
