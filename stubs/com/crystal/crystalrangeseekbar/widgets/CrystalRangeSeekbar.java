// Stand-in for CrystalRangeSeekbar (com.crystal.crystalrangeseekbar, not served by Maven Central):
// a bar with two thumbs that select a range between a minimum and a maximum. Dragging a thumb moves
// it (in whole steps when snapping is on, never closer to the other thumb than the gap) and reports
// both values to the listener. The setters take effect on e() (apply).
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;

public class CrystalRangeSeekbar extends View {
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private float minValue = 0f;
    private float maxValue = 100f;
    private float minStartValue = 0f;
    private float maxStartValue = 100f;
    private float steps = 1f;
    private float gap = 0f;
    private boolean snapToSteps;
    private float selectedMin = 0f;
    private float selectedMax = 100f;
    private int draggedThumb;
    private OnRangeSeekbarChangeListener listener;

    public CrystalRangeSeekbar(Context context) {
        this(context, null);
    }

    /**
     * Unlike the library, which reads its range, steps, gap and colours from XML attributes, this
     * stub reads nothing from attrs: the bounds and thumb values come only from the setters
     * followed by e(), and the colours are fixed.
     */
    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        thumbRadius = 12 * density;
        barPaint.setColor(Color.LTGRAY);
        barPaint.setStrokeWidth(4 * density);
        rangePaint.setColor(Color.DKGRAY);
        rangePaint.setStrokeWidth(4 * density);
    }

    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        this.listener = listener;
        notifyListener();
    }

    /** Sets the step size. */
    public CrystalRangeSeekbar n0(float steps) {
        this.steps = steps;
        return this;
    }

    /** Sets the least distance between the thumbs. */
    public CrystalRangeSeekbar g0(float gap) {
        this.gap = gap;
        return this;
    }

    /** Sets whether the thumbs move in whole steps. */
    public CrystalRangeSeekbar o0(boolean snapToSteps) {
        this.snapToSteps = snapToSteps;
        return this;
    }

    /** Sets the minimum. */
    public CrystalRangeSeekbar m0(float minValue) {
        this.minValue = minValue;
        return this;
    }

    /** Sets the maximum. */
    public CrystalRangeSeekbar j0(float maxValue) {
        this.maxValue = maxValue;
        return this;
    }

    /** Sets the left thumb's value. */
    public CrystalRangeSeekbar k0(float minStartValue) {
        this.minStartValue = minStartValue;
        return this;
    }

    /** Sets the right thumb's value. */
    public CrystalRangeSeekbar h0(float maxStartValue) {
        this.maxStartValue = maxStartValue;
        return this;
    }

    /** Applies the settings: both thumbs go to their start values within the bounds. */
    public void e() {
        selectedMin = clamp(minStartValue, minValue, maxValue);
        selectedMax = clamp(maxStartValue, selectedMin, maxValue);
        invalidate();
        notifyListener();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) Math.ceil(2 * thumbRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        canvas.drawLine(left(), y, right(), y, barPaint);
        canvas.drawLine(toX(selectedMin), y, toX(selectedMax), y, rangePaint);
        canvas.drawCircle(toX(selectedMin), y, thumbRadius, rangePaint);
        canvas.drawCircle(toX(selectedMax), y, thumbRadius, rangePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float value = toValue(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                draggedThumb = Math.abs(value - selectedMin) <= Math.abs(value - selectedMax) ? 1 : 2;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                moveThumb(value);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(value);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveThumb(value);
                draggedThumb = 0;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveThumb(float value) {
        if (snapToSteps && steps > 0) {
            value = minValue + Math.round((value - minValue) / steps) * steps;
        }
        if (draggedThumb == 1) {
            selectedMin = clamp(value, minValue, Math.max(minValue, selectedMax - gap));
        } else if (draggedThumb == 2) {
            selectedMax = clamp(value, Math.min(maxValue, selectedMin + gap), maxValue);
        } else {
            return;
        }
        invalidate();
        notifyListener();
    }

    private void notifyListener() {
        if (listener != null) {
            listener.valueChanged(selectedMin, selectedMax);
        }
    }

    private float left() {
        return getPaddingLeft() + thumbRadius;
    }

    private float right() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    private float toX(float value) {
        float range = maxValue - minValue;
        return left() + (range <= 0 ? 0 : (value - minValue) / range * (right() - left()));
    }

    private float toValue(float x) {
        float width = right() - left();
        return minValue + (width <= 0 ? 0 : (x - left()) / width * (maxValue - minValue));
    }

    private static float clamp(float value, float low, float high) {
        return Math.max(low, Math.min(high, value));
    }
}
