package de.lorbevik.business.android.aldi_at_ahead.presentation.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.AppConfigurationModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.ConfigurationDetails;

import java.util.List;

/**
 * Static helpers for showing, hiding and detecting the soft keyboard. This class cannot be
 * instantiated.
 */
public class KeyboardUtils {

    /**
     * The soft keyboard is hidden for the view's window, and focus is cleared.
     */
    public static void hideKeyboard(final View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        view.clearFocus();
    }

    /**
     * A null model, or a null or empty navigation list, gives false. Otherwise it depends on the
     * items that pass isBasketItem.
     */
    public static boolean hasBasketItems(AppConfigurationModel appConfigurationModel) {
        List<ConfigurationDetails> navigationItemsList;
        if (appConfigurationModel != null) {
            navigationItemsList = appConfigurationModel.getNavigationModelsList();
            if (navigationItemsList != null && navigationItemsList.size() > 0) {
                navigationItemsList = Stream.of(navigationItemsList)
                    .filter(configurationDetails -> isBasketItem(configurationDetails))
                    .toList();
                if (navigationItemsList != null && navigationItemsList.size() > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Exact match against the BASKET tab key. getCode() must be non-null.
     */
    private static boolean isBasketItem(ConfigurationDetails configurationDetails) {
        if (configurationDetails.getCode().contentEquals(NavigationTab.BASKET.getKey())) {
            return true;
        }
        return false;
    }

    /**
     * Creates a layout listener that, on every layout pass, runs one of two callbacks depending on
     * whether the soft keyboard is currently visible.
     *
     * @param rootView         requires a rootView of the current hierarchy, that is currently on the screen
     * @param onKeyboardShown  required callback to run when the keyboard is visible
     * @param onKeyboardHidden required callback to run when the keyboard is not visible
     */
    public static ViewTreeObserver.OnGlobalLayoutListener createKeyboardListener(View rootView, Runnable onKeyboardShown, Runnable onKeyboardHidden) {
        // The listener keeps rootView and both callbacks. One callback runs on every layout pass,
        // not only when the keyboard state changes, so both callbacks should tolerate repeated
        // calls.
        return () -> runByKeyboardState(rootView, onKeyboardShown, onKeyboardHidden);
    }


    /**
     * Show keyboard given a View, for which the keyboard will be pinned to.
     *
     * @param context   Context
     * @param inputView inputView that the keyboard should be pinned to
     */
    public static void showKeyboard(@NonNull Context context, @Nullable View inputView) {
        showKeyboardWithFlags(context, inputView, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Show keyboard given a View, for which the keyboard will be pinned to.
     *
     * @param inputView inputView that the keyboard should be pinned to
     */
    public static void showKeyboardFromActivity(@NonNull Activity context, @Nullable View inputView) {
        // A null inputView makes this a no-op.
        if (inputView == null) {
            return;
        }

        // If the input method service is unavailable, nothing happens.
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(inputView, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Show keyboard given a View, for which the keyboard will be pinned to and a flag for the
     * input Method.
     *
     * @param context   Context
     * @param inputView inputView that the keyboard should be pinned to
     */
    public static void showKeyboardWithFlags(@NonNull Context context, @Nullable View inputView, int flag) {
        if (inputView == null) {
            return;
        }

        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(inputView, flag);
        }
    }

    /**
     * Hide the soft keyboard appearance.
     *
     * @param context   Context
     * @param inputView the input view
     */
    public static void hideKeyboard(@NonNull Context context, @Nullable View inputView) {
        // Passes 0, so no hide flags are set.
        hideKeyboardWithFlags(context, inputView, 0);
    }

    /**
     * Hide the soft keyboard appearance.
     *
     * @param inputView the input view
     */
    public static void hideKeyboardFromActivity(@NonNull Activity context, @Nullable View inputView) {
        // A null inputView makes this a no-op.
        if (inputView == null) {
            return;
        }

        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(inputView.getWindowToken(), 0);
        }
    }
    /**
     * Hide the soft keyboard appearance with Flags for Input Method
     *
     * @param context   Context
     * @param inputView the input view
     */
    public static void hideKeyboardWithFlags(@NonNull Context context, @Nullable View inputView, int flags) {
        if (inputView == null) {
            return;
        }

        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(inputView.getWindowToken(), flags);
        }
    }

    private KeyboardUtils() {
    }

    private static void runByKeyboardState(View rootView, Runnable onKeyboardShown, Runnable onKeyboardHidden){
        Rect r = new Rect();
        // The visible frame is read from the top of the hierarchy, so any view currently on screen
        // works as rootView.
        rootView.getRootView().getWindowVisibleDisplayFrame(r);

        int screenHeight = rootView.getRootView().getHeight();
        int keypadHeight = screenHeight - r.bottom;

        // the keyboard counts as open when it covers more than 15% of the root view
        if (keypadHeight > screenHeight * 0.15) {
            onKeyboardShown.run();
        } else if (keypadHeight <= screenHeight * 0.15) {
            onKeyboardHidden.run();
        }
    }
}
