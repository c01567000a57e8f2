// Stand-in for an unidentified event bus library (event.bus.core, no artifact): the greenrobot
// EventBus 2 (served) under the minified names its callers use.
package event.bus.core;

public class EventBus extends de.greenrobot.event.EventBus {
    /** Registers the subscriber's onEvent* methods. */
    public void a(Object subscriber) {
        register(subscriber);
    }

    /** Unregisters the subscriber. */
    public void b(Object subscriber) {
        unregister(subscriber);
    }

    /** Posts the event to the registered subscribers. */
    public void c(Object event) {
        post(event);
    }
}
