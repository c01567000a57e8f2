/*
 * Horizontally scrolling row of tabs bound to a ViewPager. setViewPager builds one tab per adapter
 * page. An internal page listener keeps the selected tab and the indicator in step with paging,
 * and forwards every event to an optional outer listener. The tabs sit in a TabStrip, a
 * LinearLayout that draws the indicator bar, interpolated between two tabs while a page is
 * dragged, plus dividers between tabs. setCustomTabView takes effect only if called before
 * setViewPager, because that is the only place tabs are built.
 */
package com.melretro.app.utils.tabs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * One tab per page of a ViewPager, with an indicator line under the selected tab. Tapping a tab
 * selects its page; page changes are passed on to the listener set with setOnPageChangeListener.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    private final TabStrip tabStrip;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener listener;
    /**
     * A single instance, so it can be removed from the old pager when another pager is set.
     */
    private final PageListener pageListener = new PageListener();
    /**
     * 0 means no custom layout, and each tab is a plain TextView.
     */
    private int tabViewLayoutId;
    private int tabViewTextViewId;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Lets the strip stretch to the full width when the tabs are narrower, so the equal
        // weights split the whole width.
        setFillViewport(true);
        tabStrip = new TabStrip(context);
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public void setCustomTabView(int layoutResId, int textViewId) {
        tabViewLayoutId = layoutResId;
        tabViewTextViewId = textViewId;
    }

    /**
     * At least one color must be passed; only the first is used.
     */
    public void setSelectedIndicatorColors(int... colors) {
        tabStrip.indicatorPaint.setColor(colors[0]);
        tabStrip.invalidate();
    }

    public void setDividerColors(int... colors) {
        tabStrip.dividerPaint.setColor(colors[0]);
        tabStrip.invalidate();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    public void setViewPager(ViewPager pager) {
        // Old tabs are removed even when pager is null, which leaves an empty strip.
        tabStrip.removeAllViews();
        // Detaching from the previous pager stops it from driving this layout afterwards.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = pager;
        if (pager != null) {
            pager.addOnPageChangeListener(pageListener);
            populateTabStrip();
        }
    }

    private void populateTabStrip() {
        PagerAdapter adapter = viewPager.getAdapter();
        // The pager needs its adapter before this runs. The tab count is fixed here, so adapter
        // changes need another setViewPager call.
        for (int i = 0; i < adapter.getCount(); i++) {
            View tabView;
            TextView titleView;
            if (tabViewLayoutId != 0) {
                tabView = LayoutInflater.from(getContext()).inflate(tabViewLayoutId, tabStrip, false);
                // The custom layout must contain a TextView with tabViewTextViewId.
                titleView = tabView.findViewById(tabViewTextViewId);
            } else {
                titleView = new TextView(getContext());
                tabView = titleView;
            }
            titleView.setText(adapter.getPageTitle(i));
            final int page = i;
            // page is a final copy of i, so each click listener keeps its own page index.
            tabView.setOnClickListener(v -> viewPager.setCurrentItem(page));
            tabView.setSelected(i == viewPager.getCurrentItem());
            // Width 0 with weight 1 gives each tab an equal share of the strip's width.
            tabStrip.addView(tabView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        // Places the indicator under the current tab before any page event arrives.
        tabStrip.onViewPagerPageChanged(viewPager.getCurrentItem(), 0f);
    }

    private class PageListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // positionOffset runs from 0 towards 1 while dragging from position to position + 1,
            // so the indicator slides along with the finger.
            tabStrip.onViewPagerPageChanged(position, positionOffset);
            if (listener != null) {
                listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            for (int i = 0; i < tabStrip.getChildCount(); i++) {
                tabStrip.getChildAt(i).setSelected(i == position);
            }
            // An offset of 0 snaps the indicator fully under the selected tab.
            tabStrip.onViewPagerPageChanged(position, 0f);
            if (listener != null) {
                listener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (listener != null) {
                listener.onPageScrollStateChanged(state);
            }
        }
    }

    private static class TabStrip extends LinearLayout {
        final Paint indicatorPaint = new Paint();
        final Paint dividerPaint = new Paint();
        /**
         * Page the indicator starts from; with selectionOffset it sets where the bar is drawn.
         */
        private int selectedPosition;
        private float selectionOffset;

        TabStrip(Context context) {
            super(context);
            // LinearLayout skips onDraw by default; without this the indicator and dividers would
            // never be drawn.
            setWillNotDraw(false);
            // The divider paint keeps Paint's default black until setDividerColors is called.
            indicatorPaint.setColor(0xFFFF6600);
        }

        void onViewPagerPageChanged(int position, float positionOffset) {
            selectedPosition = position;
            selectionOffset = positionOffset;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (getChildCount() == 0) {
                return;
            }
            // Clamped so a position beyond the last tab still picks an existing child.
            View selected = getChildAt(Math.min(selectedPosition, getChildCount() - 1));
            float left = selected.getLeft();
            float right = selected.getRight();
            if (selectionOffset > 0f && selectedPosition < getChildCount() - 1) {
                View next = getChildAt(selectedPosition + 1);
                // Linear blend of the two tabs' edges, e.g. offset 0.25, current left 0 and next
                // left 100 give left = 0.25 * 100 + 0.75 * 0 = 25.
                left = selectionOffset * next.getLeft() + (1f - selectionOffset) * left;
                right = selectionOffset * next.getRight() + (1f - selectionOffset) * right;
            }
            // The bar is 3dp thick and sits on the strip's bottom edge.
            float thickness = 3 * getResources().getDisplayMetrics().density;
            canvas.drawRect(left, getHeight() - thickness, right, getHeight(), indicatorPaint);
            // A divider follows every tab except the last, from a quarter to three quarters of the
            // strip's height.
            for (int i = 0; i < getChildCount() - 1; i++) {
                View child = getChildAt(i);
                canvas.drawLine(child.getRight(), getHeight() / 4f, child.getRight(), getHeight() * 3 / 4f, dividerPaint);
            }
        }
    }
}
