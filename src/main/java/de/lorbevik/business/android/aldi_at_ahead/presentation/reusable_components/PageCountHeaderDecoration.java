/*
 * Draws a header view above the item at adapter position 0 of a RecyclerView without adding it to
 * the adapter. The header is inflated against the parent but not attached, then measured with
 * unspecified specs. getItemOffsets pushes the first item down by that measured height, and onDraw
 * paints the header into the gap. setPageCountText changes the text and re-measures, so later
 * offsets and draws use the new height.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import de.lorbevik.business.android.aldi_at_ahead.databinding.MessageTextBinding;
import de.lorbevik.business.android.aldi_de.R;

public class PageCountHeaderDecoration extends RecyclerView.ItemDecoration {
    /**
     * Holds the detached header view. Its measured height is the value that both getItemOffsets
     * and onDraw depend on.
     */
    private MessageTextBinding binding;

    public PageCountHeaderDecoration(Context context, @NonNull RecyclerView parent) {
        ContextThemeWrapper wrapper = new ContextThemeWrapper(context, R.style.AppTheme);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context).cloneInContext(wrapper), R.layout.view_product_list_page_count_header,
                parent, false);
        measureView();
    }

    public void setPageCountText(String pageCountText) {
        binding.messageText.setText(pageCountText);
        measureView();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.set(0, binding.getRoot().getMeasuredHeight(), 0, 0);
        } else {
            outRect.setEmpty();
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // The header never goes through the RecyclerView's own layout pass, so it must be given a
        // size here before it can be drawn: the parent's width and its own measured height.
        binding.getRoot().layout(parent.getLeft(), 0, parent.getRight(), binding.getRoot().getMeasuredHeight());

        // Only the child bound to position 0 gets the header. When that item is scrolled off
        // screen, no child matches and nothing is drawn.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(view) == 0) {
                c.save();
                final int height = binding.getRoot().getMeasuredHeight();
                // Example: a header height of 48 with the first item's top at 48 gives top 0, so
                // the header fills the 48 px gap the offset reserved. As the list scrolls, the
                // item top shrinks and the header moves up with it.
                final float top = view.getTop() - height;
                c.translate(0, top);
                binding.getRoot().draw(c);
                c.restore();
                break;
            }
        }
    }

    private void measureView() {
        binding.getRoot().measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    }
}
