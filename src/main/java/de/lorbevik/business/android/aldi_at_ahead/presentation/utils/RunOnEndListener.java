/*
 * Runs an Rx Action when onAnimationEnd fires; ViewAnimations adds it to the error-bar collapse
 * animator.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.utils;

import android.animation.Animator;

import com.hrskrs.instadotlib.b;

import io.reactivex.functions.Action;

class RunOnEndListener extends b {
    final Action action;

    @Override
    public void onAnimationEnd(Animator animation) {
        // A null action is skipped, and any exception the action throws is swallowed.
        try {
            if (action != null) {
                action.run();
            }
        } catch (Exception e) {
            // ignore
        }
    }

    RunOnEndListener(Action action) {
        this.action = action;
    }
}
