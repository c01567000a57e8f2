/*
 * Immutable holder of two independent booleans, pinned and hidden, fixed at construction and
 * exposed through read-only accessors with no further logic.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist;

public class MyListFlags {

    private final boolean pinned;
    private final boolean hidden;

    public MyListFlags(final boolean pinned, final boolean hidden) {
        this.pinned = pinned;
        this.hidden = hidden;
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isPinned() {
        return pinned;
    }
}
