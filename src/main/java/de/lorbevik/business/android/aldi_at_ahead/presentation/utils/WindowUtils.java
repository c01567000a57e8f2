/*
 * Window-level settings for an activity: hiding the system bars, choosing light or dark status-bar
 * icons from the layout background, resizing for the soft keyboard, and debounced switch and click
 * listeners. The fullscreen and status-bar methods branch on PermissionUtils.isAndroid11OrLater().
 * They use WindowInsetsController on the newer path and window flags or system UI visibility flags
 * otherwise.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.utils;

import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.FragmentActivity;

import de.lorbevik.business.android.aldi_de.R;

public class WindowUtils {
    public static void setFullscreen(AppCompatActivity activity) {
        if (PermissionUtils.isAndroid11OrLater()) {
            activity.getWindow().setDecorFitsSystemWindows(false);
            final WindowInsetsController insetsController = activity.getWindow().getInsetsController();
            if (insetsController != null) {
                insetsController.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                // Hidden bars reappear for a moment when the user swipes from the screen edge,
                // then hide again.
                insetsController.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }
        } else {
            // The older path only sets FLAG_FULLSCREEN, which hides the status bar.
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public static void applyStatusBarStyle(int layoutBackground, AppCompatActivity activity) {
        // The parameter is compared with a color resource id, not a color value. Only midBlue gets
        // light status-bar icons; every other id gets dark icons.
        if (layoutBackground == R.color.midBlue) {
            if (PermissionUtils.isAndroid11OrLater()) {
                final Window window = activity.getWindow();
                final View decorView = window.getDecorView();
                // On this path the layout also draws behind the system bars.
                WindowCompat.setDecorFitsSystemWindows(window, false);
                WindowInsetsControllerCompat windowInsetsController = new WindowInsetsControllerCompat(window, decorView);
                windowInsetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                windowInsetsController.setAppearanceLightStatusBars(false);
            } else {
                // Clearing all system UI visibility flags removes SYSTEM_UI_FLAG_LIGHT_STATUS_BAR,
                // giving light icons.
                activity.getWindow().getDecorView().setSystemUiVisibility(0);
            }
        } else {
            if (PermissionUtils.isAndroid11OrLater()) {
                activity.getWindow().getDecorView().getWindowInsetsController().setSystemBarsAppearance(
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                );
            } else {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }

    private WindowUtils() {

    }

    public static void setAdjustResizeMode(FragmentActivity activity, View view) {
            // ADJUST_RESIZE shrinks the window when the soft keyboard opens, so content above it
            // stays reachable.
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public static void setCheckedListener(
        @NonNull SwitchCompat switchCompat,
        @NonNull DebouncedCheckedChangeListener.ToggleCallback callback)
    {
        switchCompat.setOnCheckedChangeListener(new DebouncedCheckedChangeListener() {
            @Override
            public void handleCheckedChange(CompoundButton buttonView, boolean isChecked) {
                // Only the new checked state reaches the callback; the button view is dropped.
                callback.onToggled(isChecked);
            }
        });
    }

    public static void setClickAction(@NonNull View view, @NonNull DebouncedClickListener.ClickAction action) {
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void handleClick(View v) {
                // The clicked view is not passed on to the action.
                action.apply();
            }
        });
    }
}
