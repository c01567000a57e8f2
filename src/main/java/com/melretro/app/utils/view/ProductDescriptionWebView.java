package com.melretro.app.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Web view of a product description inside the scrolling details page. It never scrolls itself,
 * so the page scrolls as a whole.
 */
public class ProductDescriptionWebView extends WebView {

    public ProductDescriptionWebView(Context context) {
        super(context);
    }

    public ProductDescriptionWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
