// Stand-in for the expandable RecyclerView adapter library (com.f.a, not served by Maven Central):
// the groups with their expanded state, and the mapping between flat adapter positions and group
// and child indexes (minified ExpandableList). A group's header comes first, then its children
// while it is expanded.
package com.f.a.b;

import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class b_2 {
    /** The groups, in list order. */
    public List<? extends a_2> a;
    private final Map<a_2, Boolean> expanded = new IdentityHashMap<>();

    public b_2(List<? extends a_2> groups) {
        this.a = groups;
    }

    public boolean isExpanded(a_2 group) {
        return Boolean.TRUE.equals(expanded.get(group));
    }

    public void setExpanded(a_2 group, boolean isExpanded) {
        expanded.put(group, isExpanded);
    }

    private int visibleCount(a_2 group) {
        return 1 + (isExpanded(group) ? group.d() : 0);
    }

    /** The number of rows shown. */
    public int getVisibleItemCount() {
        int count = 0;
        for (a_2 group : a) {
            count += visibleCount(group);
        }
        return count;
    }

    /** The group and child index of a flat position. */
    public c_2 a(int flatPos) {
        int start = 0;
        for (int i = 0; i < a.size(); i++) {
            int count = visibleCount(a.get(i));
            if (flatPos < start + count) {
                int child = flatPos - start - 1;
                return child < 0 ? c_2.obtain(c_2.GROUP, i, -1, flatPos) : c_2.obtain(c_2.CHILD, i, child, flatPos);
            }
            start += count;
        }
        throw new IndexOutOfBoundsException("No row at " + flatPos);
    }

    /** The flat position of a group or child index. */
    public int a(c_2 position) {
        int flatPos = 0;
        for (int i = 0; i < position.a; i++) {
            flatPos += visibleCount(a.get(i));
        }
        return position.d == c_2.CHILD ? flatPos + 1 + position.b : flatPos;
    }
}
