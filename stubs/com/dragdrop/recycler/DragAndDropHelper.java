// Stand-in for an unidentified drag-and-drop library (com.dragdrop.recycler, no artifact): lets the
// user drag a RecyclerView row by its handle view. The dragged row follows the finger; on release
// the listener gets the row's adapter position and the position of the row it was dropped on.
package com.dragdrop.recycler;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DragAndDropHelper extends RecyclerView.ItemDecoration implements RecyclerView.OnItemTouchListener {

    public interface OnMoveListener {
        void onMove(int from, int to);
    }

    private int handleViewId;
    private OnMoveListener onMoveListener;
    private RecyclerView recyclerView;
    private View draggedView;
    private int fromPosition = RecyclerView.NO_POSITION;
    private float startY;
    private float lastY;
    private int scrolled;

    public void setHandleViewId(int handleViewId) {
        this.handleViewId = handleViewId;
    }

    public void setOnMoveListener(OnMoveListener onMoveListener) {
        this.onMoveListener = onMoveListener;
    }

    /** The scroll listener that keeps the dragged row under the finger while the list scrolls. */
    public RecyclerView.OnScrollListener build() {
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView list, int dx, int dy) {
                if (draggedView != null) {
                    scrolled += dy;
                    list.invalidate();
                }
            }
        };
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView list, MotionEvent event) {
        if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return draggedView != null;
        }
        View row = list.findChildViewUnder(event.getX(), event.getY());
        View handle = row != null ? row.findViewById(handleViewId) : null;
        if (handle == null || !contains(list, handle, event)) {
            return false;
        }
        recyclerView = list;
        draggedView = row;
        fromPosition = list.getChildAdapterPosition(row);
        startY = event.getY();
        lastY = startY;
        scrolled = 0;
        return true;
    }

    @Override
    public void onTouchEvent(RecyclerView list, MotionEvent event) {
        if (draggedView == null) {
            return;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                lastY = event.getY();
                list.invalidate();
                break;
            case MotionEvent.ACTION_UP:
                View target = list.findChildViewUnder(event.getX(), event.getY());
                int toPosition = target != null ? list.getChildAdapterPosition(target) : fromPosition;
                int from = fromPosition;
                endDrag();
                if (onMoveListener != null && from != RecyclerView.NO_POSITION && toPosition != RecyclerView.NO_POSITION) {
                    onMoveListener.onMove(from, toPosition);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                endDrag();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView list, RecyclerView.State state) {
        if (draggedView != null) {
            draggedView.setTranslationY(lastY - startY + scrolled);
        }
    }

    private void endDrag() {
        if (draggedView != null) {
            draggedView.setTranslationY(0);
        }
        draggedView = null;
        fromPosition = RecyclerView.NO_POSITION;
        if (recyclerView != null) {
            recyclerView.invalidate();
        }
    }

    private static boolean contains(RecyclerView list, View handle, MotionEvent event) {
        Rect bounds = new Rect();
        handle.getDrawingRect(bounds);
        list.offsetDescendantRectToMyCoords(handle, bounds);
        return bounds.contains((int) event.getX(), (int) event.getY());
    }
}
