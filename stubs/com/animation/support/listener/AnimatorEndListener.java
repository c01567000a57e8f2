// Stand-in for an unidentified animation helper library (com.animation.support, no artifact): an
// animator listener that only needs the end of the animation.
package com.animation.support.listener;

import android.animation.Animator;

public abstract class AnimatorEndListener implements Animator.AnimatorListener {
    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public abstract void onAnimationEnd(Animator animation);

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
