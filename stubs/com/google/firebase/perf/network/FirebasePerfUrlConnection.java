// Stand-in for Firebase Performance Monitoring (com.google.firebase.perf): plain, the connection is
// handed back unmeasured.
// Maven Central serves only firebase-perf 22.0.5, whose classes need the Dagger >= 2.50 runtime
// (dagger.internal.Provider; the app is built on Dagger/Hilt 2.40.5) and firebase-common 22 with
// firebase-sessions and androidx.datastore, which the firebase-messaging 22.0.0 set does not take.
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
