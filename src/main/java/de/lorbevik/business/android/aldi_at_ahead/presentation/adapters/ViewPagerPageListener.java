/*
 * Implements ViewPager page-change callbacks that do nothing except the Dynatrace enter and exit
 * hooks wrapped around an empty body in onPageSelected.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.adapters;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerPageListener implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Dynatrace Instrumentation
        com.dynatrace.android.callback.Callback.onPageSelected_ENTER(position);
        // The finally block pairs the exit hook with the enter hook even if the body throws.
        try {
        } finally {
            // Dynatrace Instrumentation
            com.dynatrace.android.callback.Callback.onPageSelected_EXIT();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
