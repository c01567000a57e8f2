/*
 * ViewPager that catches the IllegalArgumentException its touch handling can throw and treats the
 * failing event as unhandled instead of letting it crash the app.
 */
package com.melretro.app.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that drops the pointer-index errors ViewPager throws for some multi-touch sequences.
 */
public class LifecycleSafeViewPager extends ViewPager {

    public LifecycleSafeViewPager(Context context) {
        super(context);
    }

    public LifecycleSafeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // The event is then not intercepted and stays with the child views.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // The failing event is reported as not consumed.
            return false;
        }
    }
}
