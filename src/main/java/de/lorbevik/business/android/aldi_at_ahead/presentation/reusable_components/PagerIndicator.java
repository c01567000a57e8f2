/*
 * A row of dot indicators for a ViewPager. setPager registers this view as the pager's page
 * listener and builds one indicator per adapter item. The current page's indicator is mid-blue and
 * the rest are grey, and each page selection recolours all of them.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components;

import android.content.Context;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionUtils;
import de.lorbevik.business.android.aldi_de.R;

import java.util.ArrayList;
import java.util.List;

public class PagerIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {

    /**
     * Set by setPager. setAmountOfItems reads the pager's current item, so the pager must be
     * stored first.
     */
    private ViewPager pager;
    /**
     * Holds the indicators in page order, so an index into this list equals a page position.
     */
    private List<TextView> indicators;

    public PagerIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    private void initialize() {
        setGravity(Gravity.CENTER);
    }

    /**
     * When there are items, needs a current pager position within range, because the current
     * item's indicator is looked up by index to mark it selected.
     */
    private void setAmountOfItems(int amountOfItems) {
        indicators = new ArrayList<>();

        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Each indicator gets the item margin on its left and right sides only.
        lp.setMargins(getResources().getDimensionPixelSize(R.dimen.item_margin), 0, getResources().getDimensionPixelSize(R.dimen.item_margin), 0);

        for (int i = 0; i < amountOfItems; i++) {
            TextView indicatorView = new TextView(getContext());

            // Each indicator loads its own drawable and starts out grey.
            Drawable pagerIndicator = ContextCompat.getDrawable(getContext(), R.drawable.pager_indicator);
            if (pagerIndicator != null) {
                tintDrawable(pagerIndicator, R.color.disabled_grey);
            }

            // The dot is the left compound drawable, which is why lookups use index 0 of
            // getCompoundDrawables.
            indicatorView.setCompoundDrawablesWithIntrinsicBounds(pagerIndicator, null, null, null);
            indicators.add(indicatorView);
            addView(indicatorView, lp);
        }
        if (!indicators.isEmpty()) {
            // For example, with three items and the pager on page 1, the second indicator turns
            // mid-blue and the other two stay grey.
            tintDrawable(indicators.get(pager.getCurrentItem()).getCompoundDrawables()[0], R.color.midBlue);
        }
    }

    public void tintDrawable(Drawable drawable, int color) {
        // BlendModeColorFilter exists only from Android 10 (API 29), so older versions use the
        // PorterDuff-mode overload. Both use SRC_ATOP to recolour the drawable's drawn pixels.
        if (PermissionUtils.isAndroid10OrLater()) {
            drawable.setColorFilter(new BlendModeColorFilter(ContextCompat.getColor(getContext(), color), BlendMode.SRC_ATOP));
        } else {
            drawable.setColorFilter(ContextCompat.getColor(getContext(), color), PorterDuff.Mode.SRC_ATOP);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int pos) {
        // The ENTER and EXIT calls bracket the body with try/finally, so EXIT runs even if tinting
        // throws.
        com.dynatrace.android.callback.Callback.onPageSelected_ENTER(pos);
        try {
            for (int i = 0; i < indicators.size(); i++) {
                Drawable[] drawables = indicators.get(i).getCompoundDrawables();
                // Only the selected position turns mid-blue, and every other indicator is reset to
                // grey, so an earlier selection needs no separate clearing.
                if (i == pos) {
                    tintDrawable(drawables[0], R.color.midBlue);
                } else {
                    tintDrawable(drawables[0], R.color.disabled_grey);
                }
            }
        } finally {
            com.dynatrace.android.callback.Callback.onPageSelected_EXIT();
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    public void setPager(@NonNull ViewPager pager) {
        this.pager = pager;
        // Without an adapter, no listener is registered and no indicators are built.
        if (this.pager.getAdapter() != null) {
            this.pager.addOnPageChangeListener(this);
            setAmountOfItems(this.pager.getAdapter().getCount());
        }
    }
}
