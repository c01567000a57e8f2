/*
 * Wraps the AndroidX pull-to-refresh layout so its touch handling tolerates pointer data the
 * parent rejects. onInterceptTouchEvent mirrors the parent's intercept decisions and keeps one
 * active pointer id in a field, updating it on down, pointer-down, pointer-up and cancel events.
 * onTouchEvent swallows the parent's IllegalArgumentException and reports the event as handled
 * instead of crashing.
 */
package com.melretro.app.utils.view;

import android.content.Context;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class SafeSwipeRefreshLayout extends SwipeRefreshLayout
{
    /**
     * Id of the pointer this view follows; only onInterceptTouchEvent and handlePointerUp assign
     * it.
     */
    private int activePointerId;

    public SafeSwipeRefreshLayout(Context context)
    {
        super(context);
    }

    public SafeSwipeRefreshLayout(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);
    }

    private void handlePointerUp(MotionEvent motionevent)
    {
        // When the lifting pointer is the tracked one, switch to the other of the first two
        // pointers: index 0 lifting picks index 1, and any other index picks 0.
        final int oldIndex = motionevent.getActionIndex();
        if (motionevent.getPointerId(oldIndex) == activePointerId)
        {
            int newIndex;
            if (oldIndex == 0)
                newIndex = 1;
            else
                newIndex = 0;
            activePointerId = motionevent.getPointerId(newIndex);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent)
    {
        // On cancel, take the id of the event's action pointer and check that it maps to an index
        // within the pointer count. Only then does the parent see the event; otherwise this view
        // claims the gesture by returning true.
        if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL)
        {
            final int pointerCount = motionEvent.getPointerCount();
            activePointerId = motionEvent.getPointerId(motionEvent.getActionIndex());

            int activePointerIndex = motionEvent.findPointerIndex(activePointerId);

            if (activePointerIndex > -1 && activePointerIndex < pointerCount)
                super.onInterceptTouchEvent(motionEvent);
            else
                return true;
        }
        else if (motionEvent.getAction() == MotionEvent.ACTION_POINTER_DOWN && super.onInterceptTouchEvent(motionEvent))
        {
            // The parent's result sits in the condition, so this branch runs only when the parent
            // intercepts; it records the new pointer but still returns false so children keep
            // receiving the event.
            activePointerId = motionEvent.getPointerId(motionEvent.getActionIndex());
            return false;
        }
        else if (motionEvent.getAction() == MotionEvent.ACTION_POINTER_UP && super.onInterceptTouchEvent(motionEvent))
        {
            // Same pattern as pointer-down: the tracked pointer is moved only when the parent
            // intercepted, and the child still gets the event.
            handlePointerUp(motionEvent);
            return false;
        }
        else if (motionEvent.getAction() == MotionEvent.ACTION_DOWN && super.onInterceptTouchEvent(motionEvent))
        {
            // A fresh gesture starts from the pointer at index 0.
            activePointerId = motionEvent.getPointerId(0);
            return false;
        }

        // Every other action, and each case above where the parent did not intercept, falls
        // through to the parent's answer.
        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent)
    {
        try
        {
            return super.onTouchEvent(motionEvent);
            // exception thrown in SwipeRefreshLayout
        }
        catch(IllegalArgumentException illegalargumentexception)
        {
            // NOP
        }
        // Returning true after the caught exception marks the event as consumed, so the gesture
        // keeps flowing to this view.
        return true;
    }
}
