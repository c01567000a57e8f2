/*
 * Immutable pairing of a name with a boxed Integer count; both are set once and count may hold
 * null.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist;

public class MyListCount {
    private final String name;
    private final Integer count;

    public MyListCount(String name, Integer count) {
        this.name = name;
        this.count = count;
    }

    public Integer getCount() {
        return count;
    }

    public String getName() {
        return name;
    }
}
