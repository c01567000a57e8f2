package com.melretro.app.utils;

import android.app.Activity;
import android.content.SharedPreferences;

import javax.inject.Inject;

/**
 * Counts how often the home screen was opened as a fresh task.
 */
public class LaunchCounter {

    static final String KEY_LAUNCH_COUNT = "launch_count";

    @Inject
    public LaunchCounter() {
    }

    /** Counts once per activity instance: a started home screen that is already counted is skipped. */
    public int countLaunch(Activity activity, SharedPreferences preferences) {
        int count = preferences.getInt(KEY_LAUNCH_COUNT, 0);
        if (activity.getIntent() != null && activity.getIntent().getBooleanExtra(KEY_LAUNCH_COUNT, false)) {
            return count;
        }
        if (activity.getIntent() != null) {
            activity.getIntent().putExtra(KEY_LAUNCH_COUNT, true);
        }
        preferences.edit().putInt(KEY_LAUNCH_COUNT, ++count).apply();
        return count;
    }
}
