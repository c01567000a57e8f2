// Stand-in for the expandable RecyclerView adapter library (com.f.a, not served by Maven Central):
// a group with a title and its child items (minified ExpandableGroup).
package com.f.a.b;

import java.util.List;

public class a_2<T> {
    private final String title;
    private final List<T> items;

    public a_2(String title, List<T> items) {
        this.title = title;
        this.items = items;
    }

    /** The title. */
    public String a() {
        return title;
    }

    /** The child items. */
    public List<T> c() {
        return items;
    }

    /** The number of child items. */
    public int d() {
        return items == null ? 0 : items.size();
    }
}
