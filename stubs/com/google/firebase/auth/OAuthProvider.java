// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth, not served by Maven
// Central): OAuthProvider (its builder under minified names).
package com.google.firebase.auth;

import java.util.ArrayList;
import java.util.List;

public class OAuthProvider {
    final String providerId;
    final List<String> scopes;

    OAuthProvider(String providerId, List<String> scopes) {
        this.providerId = providerId;
        this.scopes = scopes;
    }

    /** A builder for the provider with the given id. */
    public static a newBuilder(String providerId) {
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
        public OAuthProvider a() {
            return new OAuthProvider(providerId, scopes);
        }
    }
}
