// Stand-in for the expandable RecyclerView adapter library (com.f.a, not served by Maven Central):
// told when a group opens or closes (minified GroupExpandCollapseListener).
package com.f.a.a;

import com.f.a.b.a_2;

public interface b_2 {
    /** The group was expanded. */
    void a(a_2 group);

    /** The group was collapsed. */
    void b(a_2 group);
}
