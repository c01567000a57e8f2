/*
 * Moves a ConstraintLayout child of a CoordinatorLayout down by its own measured height when the
 * user scrolls down, and back to zero when scrolling up, while switching a separately supplied
 * bottom view between GONE and VISIBLE. onLayoutChild records the height that hide uses later, so
 * a hide before the first layout translates by 0. hide and show set isAnimating, and the
 * animation's end listener clears it; until then new scroll events cannot start another animation.
 * scrollLocked stops any reaction to scrolling. setBottomView must be called before any scroll
 * reaches hide or show.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.utils.behaviors;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

/**
 * A Behavior that slides the constraint layout out and hides the bottom view while scrolling down,
 * and shows both again while scrolling up.
 */
public class HideBottomViewOnScrollBehavior extends CoordinatorLayout.Behavior<ConstraintLayout> {

    private int viewHeight = 0;
    private boolean isAnimating = false;
    private boolean scrollLocked = false;
    private View bottomView;

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, ConstraintLayout child, int layoutDirection) {
        // Measured on every layout pass, so the hide distance follows size changes of the child.
        viewHeight = child.getMeasuredHeight();

        return super.onLayoutChild(parent, child, layoutDirection);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull ConstraintLayout child,
                                       @NonNull View directTargetChild, @NonNull View target, int axes, int type) {

        // Only nested scrolls whose axes value equals the vertical flag are accepted; for any
        // other value onNestedScroll is not called for that gesture.
        return (axes == ViewCompat.SCROLL_AXIS_VERTICAL);
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull ConstraintLayout child,
                               @NonNull View target, int dxConsumed, int dyConsumed,
                               int dxUnconsumed, int dyUnconsumed, int type, @NonNull int[] consumed) {

        // Allow some margin in y value to avoid overreaction (to quick hide and show of view) while scrolling.
        if (!scrollLocked) {
            // For example, dyConsumed 12 hides, -15 shows, and 8 or -10 do nothing; events that
            // arrive while an animation runs are dropped.
            if (!isAnimating && Math.abs(dyConsumed) > 10) {
                if (dyConsumed > 0) {
                    hide(child);
                } else {
                    show(child);
                }
            }
        }
    }

    public void hide(ConstraintLayout child) {
        isAnimating = true;
        animateTranslation(child, viewHeight);
        hideView();
    }

    public void show(ConstraintLayout child) {
        isAnimating = true;
        animateTranslation(child, 0);
        showView();
    }

    private void animateTranslation(ConstraintLayout child, int translationY) {
        // setListener on the same ViewPropertyAnimator replaces any earlier listener, so the flag
        // is cleared when the latest animation ends.
        child.animate()
                .translationY(translationY)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        isAnimating = false;
                    }
                });
    }

    public void setScrollLocked(boolean scrollLocked) {
        this.scrollLocked = scrollLocked;
    }

    public void setBottomView(View bottomView) {
        this.bottomView = bottomView;
    }

    private void showView() {
        bottomView.setVisibility(View.VISIBLE);
    }

    private void hideView() {
        bottomView.setVisibility(View.GONE);
    }
}
