/*
 * Relays lifecycle start events to registered AppStartListener callbacks. Listeners are added to
 * and removed from one list, and each start walks that list in insertion order.
 */
package de.lorbevik.business.android.aldi_at_ahead.utils.lifecycleobserver;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

public class ApplicationLifecycleObserver implements DefaultLifecycleObserver {

    /**
     * An ArrayList keeps duplicates and nulls, so a listener added twice is called twice per
     * start, and remove drops only one copy.
     */
    List<AppStartListener> listeners = new ArrayList<>();

    public void removeListener(AppStartListener listener) {
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        if (listeners != null) {
            for (int i = 0; i < listeners.size(); i++) {
                // Null entries are skipped rather than called.
                if (listeners.get(i) != null) {
                    listeners.get(i).onAppStart();
                }
            }
        }
    }

    public void addListener(AppStartListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {

    }
}
