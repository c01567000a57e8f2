/*
 * Callback that ApplicationLifecycleObserver invokes on each lifecycle start.
 */
package de.lorbevik.business.android.aldi_at_ahead.utils.lifecycleobserver;

public interface AppStartListener {

    void onAppStart();
}
