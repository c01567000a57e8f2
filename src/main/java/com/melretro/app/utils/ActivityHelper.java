package com.melretro.app.utils;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.melretro.app.AppInjector;
import com.melretro.app.shoppinglist.price.PriceFormatter;

/**
 * Helpers for filling text views and for asking about the state of an activity.
 */
public final class ActivityHelper {

    private ActivityHelper() {
    }

    /** A price (Double) is written as its market writes prices, 1.35 as "1,35 €". */
    private static CharSequence toText(TextView view, Object value) {
        if (value instanceof Double) {
            return PriceFormatter.format(view.getContext(), AppInjector.getComponent().marketProvider().getMarketId(), (Double) value);
        }
        return value == null ? null : (value instanceof CharSequence ? (CharSequence) value : String.valueOf(value));
    }

    /** Sets the text; with hideIfEmpty an empty text hides the view, else the view is shown. */
    public static void setText(TextView view, Object value, boolean hideIfEmpty) {
        setText(view, value, hideIfEmpty, false);
    }

    /** As setText, and strikes the text through when strikeThrough is set (a former price). */
    public static void setText(TextView view, Object value, boolean hideIfEmpty, boolean strikeThrough) {
        if (view == null) {
            return;
        }
        CharSequence text = toText(view, value);
        view.setText(text);
        setStrike(view, strikeThrough);
        view.setVisibility(hideIfEmpty && TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /** Sets the text and shows it struck through while the item is done. */
    public static void setStrikeText(TextView view, Object value, boolean strike) {
        setStrikeText(view, value, strike, false);
    }

    public static void setStrikeText(TextView view, Object value, boolean strike, boolean hideIfEmpty) {
        setText(view, value, hideIfEmpty, strike);
    }

    /** Sets the text and marks it as checked: selected state and struck through. */
    public static void applyText(TextView view, Object value, boolean checked) {
        setText(view, value, false, checked);
        view.setSelected(checked);
    }

    /** As applyText, and shows the text bold when bold is set and the item is not checked. */
    public static void applyStyledText(TextView view, Object value, boolean checked, boolean bold) {
        applyText(view, value, checked);
        view.setTypeface(null, bold && !checked ? Typeface.BOLD : Typeface.NORMAL);
    }

    private static void setStrike(TextView view, boolean strike) {
        int flags = view.getPaintFlags();
        view.setPaintFlags(strike ? flags | Paint.STRIKE_THRU_TEXT_FLAG : flags & ~Paint.STRIKE_THRU_TEXT_FLAG);
    }

    public static boolean isActivityDestroyed(Activity activity) {
        return activity == null || activity.isDestroyed();
    }

    public static boolean isActivityFinishing(Activity activity) {
        return activity == null || activity.isFinishing();
    }

    public static boolean isFinishing(Activity activity) {
        return isActivityFinishing(activity);
    }

    /** True while the activity is finishing or already destroyed. */
    public static boolean isClosing(Activity activity) {
        return isActivityFinishing(activity) || isActivityDestroyed(activity);
    }

    public static void finishActivity(Activity activity) {
        if (!isClosing(activity)) {
            activity.finish();
        }
    }

    /** Leaves the screen as the back key would. */
    public static void navigateBack(Activity activity) {
        if (!isClosing(activity)) {
            activity.onBackPressed();
        }
    }
}
