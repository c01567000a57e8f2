package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide registry that holds strong references to its items until they are cleared or
 * replaced.
 */
public class RefreshListenerRegistry {

    static RefreshListenerRegistry instance;

    List<Refreshable> listeners = new ArrayList<>();

    private RefreshListenerRegistry() {

    }


    public static RefreshListenerRegistry getInstance() {
        // Created on the first call; the same instance is returned afterwards.
        if (instance == null) {
            instance = new RefreshListenerRegistry();
        }
        return instance;
    }

    /**
     * Clear the List of all items that we want to have the recourse to refresh their rendering
     */
    public void clearListeners() {
        if (listeners != null) {
            listeners.clear();
        }
    }

    /**
     * Register the item to receive update request to update its data. If an item of the same type is already present the existing one is replaced with the new one.
     */
    public void addOrReplaceListener(Refreshable listener) {
        //We can have only one of the same type registered
        List<Refreshable> currentListeners = Stream.of(listeners).filter(refreshable -> isSameType(listener, refreshable))
                                                              .collect(Collectors.toList());

        // Only ProductDetailsPageFragment instances count as the same type, so at most one of them
        // stays registered. Any other Refreshable is appended every time, duplicates included.
        if (currentListeners.size() > 0) {
            listeners.set(listeners.indexOf(currentListeners.get(0)), listener);
        } else {
            listeners.add(listener);
        }
    }

    /**
     * Asks the specific item to refresh.
     */
    private static void notifyListener(Refreshable listener) {
        listener.refresh();
    }

    private static boolean isSameType(Refreshable a, Refreshable b) {
        //Both are product details pages
        return a instanceof ProductDetailsPageFragment && b instanceof ProductDetailsPageFragment;
    }

    /**
     * Sends an update signal to all of the registered items
     */
    public void notifyAllListeners() {
        // Items are notified in registration order.
        Stream.of(listeners).forEach(RefreshListenerRegistry::notifyListener);
    }
}
