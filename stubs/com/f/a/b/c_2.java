// Stand-in for the expandable RecyclerView adapter library (com.f.a, not served by Maven Central):
// a position in the list of groups: group index a, child index b (-1 for the group itself)
// (minified ExpandableListPosition, with its real obtain).
package com.f.a.b;

public class c_2 {
    public static final int CHILD = 1;
    public static final int GROUP = 2;

    public final int a;
    public final int b;
    public final int c;
    public final int d;

    c_2(int type, int groupPos, int childPos, int flatListPos) {
        this.d = type;
        this.a = groupPos;
        this.b = childPos;
        this.c = flatListPos;
    }

    /** A position of the given type (CHILD or GROUP). */
    public static c_2 obtain(int type, int groupPos, int childPos, int flatListPos) {
        return new c_2(type, groupPos, childPos, flatListPos);
    }
}
