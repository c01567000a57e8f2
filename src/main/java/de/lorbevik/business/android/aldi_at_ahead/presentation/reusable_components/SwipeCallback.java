/*
 * Item-touch callback that lets list rows be swiped, paints a shared background view behind each
 * row while it moves, and reports completed swipes to a listener. Dragging is disabled by the zero
 * drag flags passed to the superclass, and getSwipeDirs takes swiping away from certain holder
 * types and states. onChildDraw first draws drawView sized to the row, then lets the superclass
 * move the row. The other drawing and selection hooks go straight to ItemTouchHelper's default UI
 * util.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.ItemTouchUIUtil;
import androidx.recyclerview.widget.RecyclerView;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.tiles.viewholders.DropshipNoteViewHolder;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.tiles.viewholders.PriceNoteViewHolder;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket.VariantProductViewHolder;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.MyListAdapter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.product_list_viewholder.ProductListItemViewHolder;

public class SwipeCallback extends ItemTouchHelper.SimpleCallback {

    /**
     * Receives each completed swipe.
     */
    private SwipeListener listener;
    /**
     * One view is reused for every row. It is re-measured and re-laid out on each draw to match
     * the row being swiped.
     */
    private View drawView;

    public SwipeCallback(@NonNull SwipeListener listener, int swipeDirs, @NonNull View drawView) {
        // With drag flags 0, ItemTouchHelper never starts a drag, so movement comes only from
        // swipes in swipeDirs.
        super(0, swipeDirs);
        this.listener = listener;
        this.drawView = drawView;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return true;
    }

    @Override
    public int getSwipeDirs(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Returning 0 makes a row unswipeable. This applies always to price-note, dropship-note,
        // tick-off header and variant rows; to free-text rows only while isSelected is true; and
        // to product rows only while isSoldOut is true. Every other holder gets the directions
        // given to the constructor.
        return viewHolder instanceof PriceNoteViewHolder || viewHolder instanceof DropshipNoteViewHolder
                || viewHolder instanceof MyListAdapter.TickoffHeaderViewHolder
                || (viewHolder instanceof MyListAdapter.FreeTextViewHolder && ((MyListAdapter.FreeTextViewHolder) viewHolder).isSelected())
                || (viewHolder instanceof ProductListItemViewHolder && ((ProductListItemViewHolder) viewHolder).isSoldOut())
                || viewHolder instanceof VariantProductViewHolder
                ? 0 : super.getSwipeDirs(recyclerView, viewHolder);
    }

    @Override
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY,
                            int actionState, boolean isCurrentlyActive) {
        // EXACTLY specs force drawView to the row's full size. For example, a row measured at 1080
        // by 200 gives a 1080 by 200 background.
        drawView.measure(View.MeasureSpec.makeMeasureSpec(viewHolder.itemView.getMeasuredWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(viewHolder.itemView.getMeasuredHeight(), View.MeasureSpec.EXACTLY));
        drawView.layout(0, 0, viewHolder.itemView.getMeasuredWidth(), viewHolder.itemView.getMeasuredHeight());
        canvas.save();
        // The background was laid out at 0,0, so the canvas is shifted to the row's top to place
        // it directly behind the row.
        canvas.translate(0, viewHolder.itemView.getTop());
        drawView.draw(canvas);
        canvas.restore();
        // The superclass applies the dX offset to the row, and the list then draws the row over
        // the background painted above.
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Undoes the swipe's changes to the row view through the default util, without calling
        // super.
        final ItemTouchUIUtil itemUtil = ItemTouchHelper.Callback.getDefaultUIUtil();
        itemUtil.clearView(viewHolder.itemView);
    }

    @Override
    public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY,
                                int actionState, boolean isCurrentlyActive) {
        final ItemTouchUIUtil itemUtil = ItemTouchHelper.Callback.getDefaultUIUtil();
        itemUtil.onDrawOver(c, recyclerView, viewHolder.itemView, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // The holder is null when the active swipe ends; in that case there is nothing to mark as
        // selected.
        if (viewHolder != null) {
            final ItemTouchUIUtil itemUtil = ItemTouchHelper.Callback.getDefaultUIUtil();
            itemUtil.onSelected(viewHolder.itemView);
        }
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // getBindingAdapterPosition can be RecyclerView.NO_POSITION if the row is no longer bound,
        // and that value is passed on unchanged.
        listener.onItemSwiped(viewHolder, direction, viewHolder.getBindingAdapterPosition());
    }

    /**
     * Implementers receive the swiped holder, the direction flag and the row's binding-adapter
     * position.
     */
    public interface SwipeListener {
        void onItemSwiped(RecyclerView.ViewHolder viewHolder, int direction, int positionPriceNote);
    }
}
