/*
 * Concrete application that, after the base startup, registers a process-wide lifecycle observer
 * and initialises the ThreeTen date-time backport; it also carries a flag other code can set and
 * read.
 */
package de.lorbevik.business.android.aldi_at_ahead;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.jakewharton.threetenabp.AndroidThreeTen;

import de.lorbevik.business.android.aldi_at_ahead.utils.lifecycleobserver.ApplicationLifecycleObserver;

public class AldiApplication extends BaseApplication {

    ApplicationLifecycleObserver applicationLifecycleObserver;
    /**
     * Starts false and changes only through setInitialized.
     */
    private boolean initialized;

    private void initLifecycleObserver() {
        applicationLifecycleObserver = new ApplicationLifecycleObserver();
        ProcessLifecycleOwner.get().getLifecycle().addObserver(applicationLifecycleObserver);
    }

    /**
     * Creates and registers the observer on demand while it is still null, so the returned value
     * is never null.
     */
    public ApplicationLifecycleObserver getApplicationLifecycleObserver() {
        if(applicationLifecycleObserver == null ) {
            initLifecycleObserver();
        }
        return applicationLifecycleObserver;
    }

    @Override
    public void onCreate() {
        com.dynatrace.android.callback.a.i(this);
        super.onCreate();
        initLifecycleObserver();
        initThreeTenAbp();
    }

    private void initThreeTenAbp() {
        AndroidThreeTen.init(this);
    }

    public boolean getInitialized() { return initialized; }
    public void setInitialized(boolean initialized) { this.initialized = initialized; }
}
