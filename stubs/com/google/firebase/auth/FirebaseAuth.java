// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth, not served by Maven
// Central). Plays the provider's part plainly: signing in with an OAuth provider hands a
// stand-in account of that provider to the app, whose own social login then goes on against the
// backend stand-in.
package com.google.firebase.auth;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** Signs in with the provider from the given activity. */
    public synchronized Task<AuthResult> j(Activity activity, OAuthProvider provider) {
        String uid = provider.providerId + "-user";
        currentUser = new FirebaseUser(uid, null, uid + "@example.com", provider.providerId);
        return Tasks.forResult(new AuthResult(currentUser));
    }
}
