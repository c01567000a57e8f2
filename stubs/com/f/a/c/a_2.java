// Stand-in for the expandable RecyclerView adapter library (com.f.a, not served by Maven Central):
// the view holder of a child row (minified ChildViewHolder).
package com.f.a.c;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class a_2 extends RecyclerView.ViewHolder {
    public a_2(View itemView) {
        super(itemView);
    }
}
