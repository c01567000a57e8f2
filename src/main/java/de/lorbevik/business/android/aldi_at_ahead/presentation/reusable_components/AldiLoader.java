/*
 * An animation view that picks one of two raw animation resources from a styleable attribute and
 * sets it to loop forever.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

import de.lorbevik.business.android.aldi_at_ahead.AppStyleables;
import de.lorbevik.business.android.aldi_de.R;

public class AldiLoader extends LottieAnimationView {

    public AldiLoader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AldiLoader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        int loaderStyle = 0;
        final TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, AppStyleables.AldiLoader, 0, 0);
        try {
            // Index 0 holds the style; when the attribute is absent it reads as 0.
            loaderStyle = a.getInt(0, 0);
        } finally {
            a.recycle();
        }


        applyStyle(loaderStyle);
    }

    private void applyStyle(int loaderStyle) {
        final int animationId;

        // Style 0 uses the standard loader; every other value uses the white one.
        if (loaderStyle == 0) {
            animationId = R.raw.loader;
        } else {
            animationId = R.raw.loader_white;
        }
        setAnimation(animationId);
        // Only the animation and the repeat count are set here; nothing in this class starts
        // playback.
        setRepeatCount(ValueAnimator.INFINITE);
    }
}
