/*
 * Adds equal spacing around RecyclerView items. Every item gets it on the left, right and bottom,
 * and only position 0 also gets it on top.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.grid_decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    /**
     * A raw offset in pixels. With 8, side-by-side neighbours sit 16 apart (one's right plus the
     * other's left), outer edges get 8, and rows are 8 apart because only the bottom offset is
     * added between them.
     */
    private final int spacing;

    public GridSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // set horizontal spacing
        outRect.left = spacing;
        outRect.right = spacing;
        // set vertical spacing
        outRect.bottom = spacing;

        // add spacing on top only for the first item
        if (parent.getChildLayoutPosition(view) == 0) {
            // Only layout position 0 gets a top offset, so in a two-column grid position 1 shares
            // the first row but gets top 0.
            outRect.top = spacing;
        } else {
            outRect.top = 0;
        }
    }

}
