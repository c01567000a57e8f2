// Stand-in for the expandable RecyclerView adapter library (com.f.a, not served by Maven Central):
// the view holder of a group header row; a click on it opens or closes the group (minified
// GroupViewHolder).
package com.f.a.c;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class b_2 extends RecyclerView.ViewHolder {
    public b_2(View itemView) {
        super(itemView);
    }

    /** Shows the collapsed state. */
    public void a() {
    }

    /** Shows the expanded state. */
    public void b() {
    }
}
