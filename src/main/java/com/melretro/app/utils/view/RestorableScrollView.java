package com.melretro.app.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView whose position is set again once its content is laid out: a position set before the
 * content is tall enough is applied after the next layout.
 */
public class RestorableScrollView extends ScrollView {

    private int pendingScrollY = -1;

    public RestorableScrollView(Context context) {
        super(context);
    }

    public RestorableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setScrollY(int value) {
        super.setScrollY(value);
        pendingScrollY = getScrollY() == value ? -1 : value;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (pendingScrollY >= 0) {
            int y = pendingScrollY;
            pendingScrollY = -1;
            scrollTo(getScrollX(), y);
        }
    }
}
