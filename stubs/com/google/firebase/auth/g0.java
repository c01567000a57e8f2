// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth, not served by Maven
// Central): the minified OAuthProvider.
package com.google.firebase.auth;

import java.util.ArrayList;
import java.util.List;

public class g0 {
    final String providerId;
    final List<String> scopes;

    g0(String providerId, List<String> scopes) {
        this.providerId = providerId;
        this.scopes = scopes;
    }

    /** A builder for the provider with the given id. */
    public static a b(String providerId) {
        return new a(providerId);
    }

    public static class a {
        private final String providerId;
        private List<String> scopes = new ArrayList<>();

        a(String providerId) {
            this.providerId = providerId;
        }

        /** Sets the requested scopes. */
        public a b(List<String> scopes) {
            this.scopes = new ArrayList<>(scopes);
            return this;
        }

        /** Builds the provider. */
        public g0 a() {
            return new g0(providerId, scopes);
        }
    }
}
