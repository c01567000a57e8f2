/*
 * Animation listener that makes its view visible when the animation ends; slideUpIntoView attaches
 * it to the slide-up translation.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class VisibleOnEndListener extends AnimatorListenerAdapter {
    final View view;

    VisibleOnEndListener(View mBottomSheet) {
        this.view = mBottomSheet;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.setVisibility(View.VISIBLE);
    }
}
