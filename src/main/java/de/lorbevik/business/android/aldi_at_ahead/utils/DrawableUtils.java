/*
 * Builds colored view backgrounds: filled rounded drawables with a pressed variant, shapes that
 * round only selected corners, and a helper that validates a hex color string before applying it
 * to a TextView.
 */
package de.lorbevik.business.android.aldi_at_ahead.utils;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.TextView;

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;

import java.util.regex.Pattern;

public class DrawableUtils {

    public static StateListDrawable createPressedStateDrawable(int color) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        // A StateListDrawable uses the first state set that matches, and the empty set matches
        // every state, so the pressed entry must be added first or it is never shown.
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed},
                createFilledDrawable(color, true));
        stateListDrawable.addState(new int[]{}, createFilledDrawable(color, false));
        return stateListDrawable;
    }

    public static GradientDrawable createFilledDrawable(int color, boolean pressed) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        // Pressed shapes draw at alpha 200 of 255, roughly 78% opacity, so they look lighter than
        // the fully opaque normal state.
        drawable.setAlpha(pressed ? 200 : 255);
        drawable.setCornerRadius(70.0f);
        return drawable;
    }

    public static boolean isValidHexColor(String hex) {
        if (TextFormatUtils.isNullOrEmpty(hex)) {
            return false;
        }
        // Accepts '#' followed by exactly 6 or 8 hex digits, in either case, as Color.parseColor does.
        String hexColorRegex = "^#([A-Fa-f0-9]{8}|[A-Fa-f0-9]{6})$";
        // The pattern is compiled on every call; for example '#FF0000' and '#80FF0000' match,
        // while '#F00' and 'FF0000' do not.
        Pattern pattern = Pattern.compile(hexColorRegex);
        java.util.regex.Matcher matcher = pattern.matcher(hex);
        return matcher.matches();
    }

    public static GradientDrawable createTopRightCornerDrawable(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        // Radii come as four x/y pairs for top-left, top-right, bottom-right and bottom-left, so
        // only the top-right corner is rounded by 4 px here.
        drawable.setCornerRadii(new float[]{0, 0, 4, 4, 0, 0, 0, 0});
        return drawable;
    }

    public static GradientDrawable createBottomRoundedDrawable(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadii(new float[]{0, 0, 0, 0, 10, 10, 10, 10});
        return drawable;
    }

    public static GradientDrawable createBottomRightCornerDrawable(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadii(new float[]{0, 0, 0, 0, 4, 4, 0, 0});
        return drawable;
    }

    public static void setTextColorOrDefault(TextView textView, String color,
                                             int defaultColor) {
        // Checking first keeps Color.parseColor from throwing on bad input; a color name such as
        // 'red', which parseColor would accept, falls back to defaultColor here.
        if (isValidHexColor(color)) {
            textView.setTextColor(Color.parseColor(color));
        } else {
            textView.setTextColor(defaultColor);
        }
    }
}
