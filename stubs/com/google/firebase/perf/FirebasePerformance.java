// Stand-in for Firebase Performance Monitoring (com.google.firebase.perf): plain, nothing is
// measured; only the collection switch is kept.
// Maven Central serves only firebase-perf 22.0.5, whose classes need the Dagger >= 2.50 runtime
// (dagger.internal.Provider; the app is built on Dagger/Hilt 2.40.5) and firebase-common 22 with
// firebase-sessions and androidx.datastore, which the firebase-messaging 22.0.0 set does not take.
package com.google.firebase.perf;

public class FirebasePerformance {
    private static final FirebasePerformance INSTANCE = new FirebasePerformance();

    private volatile boolean performanceCollectionEnabled = true;

    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }

    /** getInstance. */
    public static FirebasePerformance c() {
        return INSTANCE;
    }

    public boolean isPerformanceCollectionEnabled() {
        return performanceCollectionEnabled;
    }

    public void setPerformanceCollectionEnabled(boolean enabled) {
        performanceCollectionEnabled = enabled;
    }

    /** setPerformanceCollectionEnabled. */
    public void f(boolean enabled) {
        setPerformanceCollectionEnabled(enabled);
    }
}
