package de.lorbevik.business.android.aldi_at_ahead.presentation.utils;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Hides targetView while the soft keyboard covers more than 15% of the root view's height, and
 * shows it again 100 ms after the keyboard closes.
 */
public class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final View rootView;
    private final View targetView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable showRunnable = this::showTarget;

    public KeyboardVisibilityListener(View rootView, View targetView) {
        this.rootView = rootView;
        this.targetView = targetView;
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);

        int screenHeight = rootView.getRootView().getHeight();
        int keypadHeight = screenHeight - r.bottom;

        // Example: with a 2000 px root view, the keyboard counts as open above 300 px.
        if (keypadHeight > screenHeight * 0.15) {
            // Keyboard is visible, hide the target view
            handler.removeCallbacks(showRunnable);
            targetView.setVisibility(View.GONE);
        } else {
            // Keyboard is hidden, show the target view with a slight delay
            // Each layout pass with the keyboard closed replaces any pending delayed show.
            handler.removeCallbacks(showRunnable);
            handler.postDelayed(showRunnable, 100);
        }
    }

    private void showTarget() {
        targetView.setVisibility(View.VISIBLE);
    }
}
