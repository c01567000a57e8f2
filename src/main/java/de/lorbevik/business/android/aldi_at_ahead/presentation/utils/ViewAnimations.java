/*
 * Show and hide animations for views. Height expand and collapse use a ValueAnimator; fades, scale
 * pops and slide-up sheets use ViewPropertyAnimator; the loading animation can be shown after a
 * delay. In the error-bar path, showErrorBarWithAction expands to error_bar_height and posts a
 * collapse three seconds later on the main looper. RunOnEndListener then runs the caller's action
 * when that collapse ends. In the loader path, showLoader fades in the overlay and shows the
 * loader after 700 ms. hideLoader clears the loader handler's pending callbacks, so a quick hide
 * drops the delayed show.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader;
import de.lorbevik.business.android.aldi_at_ahead.utils.AnimationListenerBase;
import de.lorbevik.business.android.aldi_de.R;

import io.reactivex.functions.Action;

import timber.log.Timber;

public class ViewAnimations {

    /**
     * Returns null for a null view, so callers must check. The view is made visible and set to
     * heightFrom before start, so the first frame does not jump from its old height.
     */
    public static ValueAnimator animateHeight(View view, int heightFrom, int heightTo) {
        if (view == null) {
            return null;
        }
        view.setVisibility(View.VISIBLE);
        final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = heightFrom;
        view.setLayoutParams(layoutParams);
        final ValueAnimator animator = ValueAnimator.ofInt(heightFrom, heightTo);
        // Each frame writes the animated int into the same LayoutParams object and reassigns it,
        // which requests a new layout pass.
        animator.addUpdateListener(valueAnimator -> updateHeight(layoutParams, view, valueAnimator));
        animator.start();
        return animator;
    }

    private static void updateHeight(ViewGroup.LayoutParams layoutParams, View view, ValueAnimator valueAnimator) {
        layoutParams.height = (int) valueAnimator.getAnimatedValue();
        view.setLayoutParams(layoutParams);
    }

    /**
     * Collapses from h to 0 and runs action only when that collapse ends; with a null view there
     * is no animator and the action never runs.
     */
    private static void hideErrorBarLater(View errorBar, int h, Action action) {
        final Animator animator = animateHeight(errorBar, h, 0);
        if (animator != null) {
            animator.addListener(new RunOnEndListener(action));
        }
    }

    private ViewAnimations() {

    }

    /**
     * Shows the error bar and collapses it again after a delay.
     */
    public static void showErrorBar(View errorBar) {
        showErrorBarWithAction(errorBar, null);
    }

    public static void showErrorBarWithAction(View errorBar, Action action) {
        // getDimension returns pixels as a float, and the cast truncates, e.g. 52.5 becomes 52.
        final int maxHeight = (int) (errorBar.getResources().getDimension(R.dimen.error_bar_height));
        animateHeight(errorBar, 0, maxHeight);

        // The 3000 ms delay counts from now, while the expand is still running, not from the end
        // of the expand.
        new Handler(Looper.getMainLooper()).postDelayed(
                () -> hideErrorBarLater(errorBar, maxHeight, action),
                3000
        );
    }

    /**
     * View fades out and than hides
     */
    public static void fadeOutAndHide(final View view) {
        if (view == null) {
            return;
        }

        // clearAnimation cancels only a legacy view Animation; the fade starts from whatever alpha
        // the view has now.
        view.clearAnimation();
        view.animate()
                .alpha(0f)
                .setListener(new AnimationListenerBase() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        view.setVisibility(View.GONE);
                    }
                }).start();
    }

    /**
     * View is animated from bottom to the top and reveals (Visible set)
     */
    public static void showSlideUp(final View mBottomSheet) {
        mBottomSheet.setVisibility(View.VISIBLE);
        // Posting defers the start until the newly visible view has been laid out, so getHeight()
        // in slideUpIntoView gives its real height rather than 0.
        mBottomSheet.post(() -> slideUpIntoView(mBottomSheet));
    }

    private static void slideUpIntoView(final View mBottomSheet) {
        mBottomSheet.setTranslationY(mBottomSheet.getHeight());
        // No start() call is needed, because a ViewPropertyAnimator starts its pending animation
        // by itself on the next frame.
        mBottomSheet.animate().translationY(0).setListener(new VisibleOnEndListener(mBottomSheet));
    }

    /**
     * View is animated from top to bottom and hides.
     */

    public static void slideDownAndHide(final View mBottomSheet) {
        mBottomSheet.animate().translationY(mBottomSheet.getHeight())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Translation is reset after hiding so the next showSlideUp begins from a
                        // known position.
                        mBottomSheet.setVisibility(View.GONE);
                        mBottomSheet.setTranslationY(0);
                    }
                });
    }

    /**
     * View becomes visible and fades in.
     */
    public static void fadeInAndShow(final View view) {
        if (view == null) {
            return;
        }

        view.animate()
                .alpha(1f)
                .setListener(new AnimationListenerBase() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        // Visibility is set at animation start, so a GONE view appears while its
                        // alpha rises from its current value to 1.
                        view.setVisibility(View.VISIBLE);
                    }
                }).start();
    }

    /**
     * View fades in and grows in size with a bounce animation.
     */
    public static void popIn(final View view) {
        if (view == null) {
            return;
        }
        view.setAlpha(0f);
        view.setScaleX(0.8f);
        view.setScaleY(0.8f);
        view.setVisibility(View.VISIBLE);
        // Both calls share the view's single ViewPropertyAnimator. The 250 ms fade starts before
        // the bounce interpolator and 500 ms duration are set, so those apply only to the scale.
        view.animate().alpha(1.0f).setDuration(250).start();
        view.animate().scaleX(1.0f).scaleY(1.0f).setInterpolator(new BounceInterpolator()).setDuration(500).start();
    }

    /**
     * View is animated to increase in size with a bounce animation
     *
     * @param view - The view that will be animated
     */
    public static void scaleIn(final View view) {
        if (view == null) {
            return;
        }
        view.setScaleX(0.8f);
        view.setScaleY(0.8f);
        view.setVisibility(View.VISIBLE);
        // Unlike popIn, alpha is not reset, so an already opaque view only scales.
        view.animate().alpha(1.0f).setDuration(250).start();
        view.animate().scaleX(1.0f).scaleY(1.0f).setInterpolator(new BounceInterpolator()).setDuration(500).start();
    }

    /**
     * View fades out and than hides
     */
    public static void fadeOutHide(final View view) {
        if (view == null) {
            return;
        }
        view.setAlpha(1f); // reset alpha before animating

        view.animate()
                .alpha(0f)
                .setDuration(250)
                .setListener(new AnimationListenerBase() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        view.setVisibility(View.GONE);
                    }
                }).start();
    }

    /**
     * View fades in and after finishing remains visible.
     */
    public static void fadeIn(final View view) {
        if (view == null) {
            return;
        }
        view.setAlpha(0f); // reset alpha before animating
        view.animate()
                .alpha(1f)
                .setDuration(250)
                .setListener(new AnimationListenerBase() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        view.setVisibility(View.VISIBLE);
                    }
                }).start();
    }

    public static void showLoader(View view, AldiLoader loader) {
        if (view != null) {
            fadeIn(view);
        }
        // getHandler() is null until the loader is attached to a window; View.postDelayed then
        // holds the runnable until attachment.
        if (loader.getHandler() != null) {
            loader.getHandler().postDelayed(
                    () -> showLoaderAfterHandler(loader),
                    700
            );
        } else {
            loader.postDelayed(
                    () -> showLoaderAfterDelay(loader),
                    700
            );
        }
    }

    private static void showLoaderAfterDelay(AldiLoader loader) {
        loader.playAnimation();
        loader.setVisibility(View.VISIBLE);
    }

    private static void showLoaderAfterHandler(AldiLoader loader) {
            loader.playAnimation();
            loader.setVisibility(View.VISIBLE);
    }

    public static void hideLoader(View view, AldiLoader loader) {
        fadeOutHide(view);
        // The loader is hidden only when attached. removeCallbacksAndMessages(null) clears every
        // pending message on that handler, including a delayed show from showLoader.
        if (loader != null && loader.getHandler() != null) {
            loader.setVisibility(View.GONE);
            loader.getHandler().removeCallbacksAndMessages(null);
        } else {
            Timber.d("AldiLoader is null");
        }
    }

    // Shows the loader right away, without the delay
    public static void showLoaderWithFade(View view, AldiLoader loader) {
        if (view != null) {
            fadeIn(view);
        }
        loader.playAnimation();
        loader.setVisibility(View.VISIBLE);
    }
}
