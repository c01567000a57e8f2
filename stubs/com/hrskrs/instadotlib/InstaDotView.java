// Stand-in for InstaDotView (com.hrskrs.instadotlib, not served by Maven Central): a page
// indicator that draws one dot per page in a row, centred, the current page's dot filled dark and
// the others light.
package com.hrskrs.instadotlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Every page gets the same dot: 6dp wide, 4dp apart, dark or light gray, with no animation, and
 * the layout's attributes go only to the base view. The library's own view reads its colours and
 * sizes from those attributes and shrinks and scrolls the dots beyond a visible count.
 */
public class InstaDotView extends View {
    private final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dotSize;
    private final float spacing;
    private int noOfPages;
    private int currentPosition;

    public InstaDotView(Context context) {
        this(context, null);
    }

    public InstaDotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        dotSize = 6 * density;
        spacing = 4 * density;
        activePaint.setColor(Color.DKGRAY);
        inactivePaint.setColor(Color.LTGRAY);
    }

    public void setNoOfPages(int noOfPages) {
        this.noOfPages = Math.max(0, noOfPages);
        currentPosition = Math.min(currentPosition, Math.max(0, this.noOfPages - 1));
        requestLayout();
        invalidate();
    }

    public void setCurrentPosition(int position) {
        if (position >= 0 && position < noOfPages) {
            currentPosition = position;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) Math.ceil(noOfPages * dotSize + Math.max(0, noOfPages - 1) * spacing)
                + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(dotSize) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float total = noOfPages * dotSize + Math.max(0, noOfPages - 1) * spacing;
        float x = (getWidth() - total) / 2f + dotSize / 2f;
        float y = getHeight() / 2f;
        for (int i = 0; i < noOfPages; i++) {
            canvas.drawCircle(x, y, dotSize / 2f, i == currentPosition ? activePaint : inactivePaint);
            x += dotSize + spacing;
        }
    }
}
