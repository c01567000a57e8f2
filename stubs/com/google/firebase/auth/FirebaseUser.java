// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth, not served by Maven
// Central): FirebaseUser (minified member names).
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {
    private final String uid;
    private final String displayName;
    private final String email;
    private final String providerId;

    FirebaseUser(String uid, String displayName, String email, String providerId) {
        this.uid = uid;
        this.displayName = displayName;
        this.email = email;
        this.providerId = providerId;
    }

    /** The display name, or null when the provider gave none. */
    public String L() {
        return displayName;
    }

    /** The e-mail address. */
    public String M() {
        return email;
    }

    /** The user's id token. */
    public Task<GetTokenResult> N(boolean forceRefresh) {
        return Tasks.forResult(new GetTokenResult(providerId + "-id-token-" + uid));
    }
}
