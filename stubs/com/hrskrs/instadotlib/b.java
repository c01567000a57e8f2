// Stand-in for InstaDotView (com.hrskrs.instadotlib, not served by Maven Central): the minified
// animator listener adapter, whose methods do nothing until overridden.
package com.hrskrs.instadotlib;

import android.animation.Animator;

public abstract class b implements Animator.AnimatorListener {
    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
