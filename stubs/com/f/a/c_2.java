// Stand-in for the expandable RecyclerView adapter library (com.f.a, not served by Maven Central):
// the adapter showing groups and, for expanded groups, their children (minified
// MultiTypeExpandableRecyclerViewAdapter). Groups start collapsed.
package com.f.a;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.f.a.b.a_2;
import com.f.a.b.b_2;

import java.util.List;

public abstract class c_2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int CHILD_VIEW_TYPE = 1;
    public static final int GROUP_VIEW_TYPE = 2;

    /** The groups and their expanded state. */
    protected b_2 d;
    private com.f.a.a.b_2 expandCollapseListener;

    public c_2(List<? extends a_2> groups) {
        this.d = new b_2(groups);
    }

    /** Creates a group header holder. */
    public abstract com.f.a.c.b_2 b(ViewGroup parent, int viewType);

    /** Creates a child holder. */
    public abstract com.f.a.c.a_2 c(ViewGroup parent, int viewType);

    /** Binds a group header. */
    public abstract void a(com.f.a.c.b_2 holder, int flatPosition, a_2 group);

    /** Binds a child. */
    public abstract void a(com.f.a.c.a_2 holder, int flatPosition, a_2 group, int childIndex);

    /** The view type of a group header. */
    public int a(int flatPosition, a_2 group) {
        return GROUP_VIEW_TYPE;
    }

    /** Whether the view type is one of a group header. */
    public boolean a(int viewType) {
        return viewType == GROUP_VIEW_TYPE;
    }

    /** Whether the group is expanded. */
    public boolean a(a_2 group) {
        return d.isExpanded(group);
    }

    /** Opens or closes the group at the flat position; returns whether it is now expanded. */
    public boolean c(int flatPosition) {
        com.f.a.b.c_2 position = d.a(flatPosition);
        a_2 group = d.a.get(position.a);
        boolean expand = !d.isExpanded(group);
        d.setExpanded(group, expand);
        int groupPos = d.a(com.f.a.b.c_2.obtain(com.f.a.b.c_2.GROUP, position.a, -1, -1));
        if (expand) {
            notifyItemRangeInserted(groupPos + 1, group.d());
        } else {
            notifyItemRangeRemoved(groupPos + 1, group.d());
        }
        if (expandCollapseListener != null) {
            if (expand) {
                expandCollapseListener.a(group);
            } else {
                expandCollapseListener.b(group);
            }
        }
        return expand;
    }

    public void setAdapterListener(com.f.a.a.b_2 listener) {
        this.expandCollapseListener = listener;
    }

    @Override
    public int getItemCount() {
        return d.getVisibleItemCount();
    }

    @Override
    public int getItemViewType(int flatPosition) {
        com.f.a.b.c_2 position = d.a(flatPosition);
        return position.d == com.f.a.b.c_2.GROUP ? a(flatPosition, d.a.get(position.a)) : CHILD_VIEW_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (!a(viewType)) {
            return c(parent, viewType);
        }
        com.f.a.c.b_2 holder = b(parent, viewType);
        holder.itemView.setOnClickListener(view -> {
            int flatPosition = holder.getAdapterPosition();
            if (flatPosition != RecyclerView.NO_POSITION) {
                if (c(flatPosition)) {
                    holder.b();
                } else {
                    holder.a();
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int flatPosition) {
        com.f.a.b.c_2 position = d.a(flatPosition);
        a_2 group = d.a.get(position.a);
        if (position.d == com.f.a.b.c_2.GROUP) {
            a((com.f.a.c.b_2) holder, flatPosition, group);
        } else {
            a((com.f.a.c.a_2) holder, flatPosition, group, position.b);
        }
    }
}
