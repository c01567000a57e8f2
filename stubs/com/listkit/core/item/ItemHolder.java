// Stand-in for an unidentified list library (com.listkit.core, no artifact): holds one item of a
// list adapter.
package com.listkit.core.item;

public class ItemHolder {
    private final Object item;

    public ItemHolder(Object item) {
        this.item = item;
    }

    /** The item, as the type the caller expects. */
    @SuppressWarnings("unchecked")
    public <T> T getItem() {
        return (T) item;
    }
}
