/*
 * Keeps a persisted event count and a not-yet-rated flag in the injected SharedPreferences, and
 * decides from them whether to show the rating dialog. Callers register events through any of the
 * three register methods, then call showIfDue or showRatingIfNeeded with an activity. Calling
 * dismiss or onScreenClosed when that screen goes away drops the held dialog. The dialog field is
 * the only in-memory state, and it keeps a second dialog from opening while one is shown.
 */
package com.melretro.app.rating;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.melretro.app.utils.ActivityHelper;

import de.lorbevik.business.android.aldi_de.R;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Asks the user to rate the app once enough significant events (a product added to the shopping
 * list, a reminder set, ...) have happened. Rating or declining ends the asking; "later" asks again
 * after as many events once more.
 */
@Singleton
public class RatingManager {

    static final String KEY_EVENTS = "rating.significant_events";
    static final String KEY_NOT_YET_RATED = "rating.not_yet_rated";
    /**
     * With the default count of 0, the third registered event makes isDue true: 0 to 1 to 2 to 3,
     * and 3 >= 3.
     */
    static final int EVENTS_UNTIL_PROMPT = 3;

    private final SharedPreferences preferences;
    private AlertDialog dialog;

    @Inject
    public RatingManager(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void registerSignificantEvent() {
        // This is a read-modify-write through apply(). The new value is visible to getInt at once
        // even though the disk write is asynchronous, so back-to-back calls still count up by one
        // each.
        preferences.edit().putInt(KEY_EVENTS, getEventCount() + 1).apply();
    }

    public void registerEvent() {
        registerSignificantEvent();
    }

    public void trackSignificantEvent() {
        registerSignificantEvent();
    }

    int getEventCount() {
        return preferences.getInt(KEY_EVENTS, 0);
    }

    public void setNotYetRated(boolean notYetRated) {
        preferences.edit().putBoolean(KEY_NOT_YET_RATED, notYetRated).apply();
    }

    /** True until the user has rated or declined. */
    public boolean isNotYetRated() {
        // Defaults to true, so a fresh install counts as not yet rated.
        return preferences.getBoolean(KEY_NOT_YET_RATED, true);
    }

    /** True while the user has not rated or declined and enough events have happened. */
    public boolean isDue() {
        return isNotYetRated() && getEventCount() >= EVENTS_UNTIL_PROMPT;
    }

    public void showIfDue(Activity activity) {
        if (isDue()) {
            showRatingDialog(activity);
        }
    }

    public void showRatingIfNeeded(Activity activity) {
        showIfDue(activity);
    }

    public void showRatingDialog(final Activity activity) {
        // Returns without a dialog when the activity is closing or a dialog is already shown, so
        // repeated calls do not stack dialogs.
        if (ActivityHelper.isClosing(activity) || (dialog != null && dialog.isShowing())) {
            return;
        }
        // The later button only resets the count to 0 and leaves the flag set, so after three more
        // events isDue holds again.
        dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.RATING_TITLE)
                .setMessage(R.string.RATING_MESSAGE)
                .setPositiveButton(R.string.RATING_RATE, (d, which) -> {
                    // The rate and feedback choices both clear the flag. After that, isDue stays
                    // false unless setNotYetRated(true) is called.
                    setNotYetRated(false);
                    openStore(activity);
                })
                .setNeutralButton(R.string.RATING_FEEDBACK, (d, which) -> {
                    setNotYetRated(false);
                    openFeedback(activity);
                })
                .setNegativeButton(R.string.RATING_LATER, (d, which) ->
                        preferences.edit().putInt(KEY_EVENTS, 0).apply())
                .create();
        dialog.show();
    }

    private void openStore(Activity activity) {
        try {
            // The market URI opens the store listing for this app's own package. When no app
            // handles it, ActivityNotFoundException falls back to the feedback screen.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            openFeedback(activity);
        }
    }

    private void openFeedback(Activity activity) {
        Intent intent = new Intent(activity, RateAppFeedbackActivity.class);
        // The feedback screen receives its URL and title as string extras under these keys.
        intent.putExtra("extra.browser.url", activity.getString(R.string.FEEDBACK_URL));
        intent.putExtra("extra.browser.title", activity.getString(R.string.RATING_FEEDBACK));
        activity.startActivity(intent);
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so the next showRatingDialog builds a
        // fresh dialog for its own activity.
        dialog = null;
    }

    public void onScreenClosed() {
        dismiss();
    }
}
