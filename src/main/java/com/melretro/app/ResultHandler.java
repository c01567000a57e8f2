package com.melretro.app;

import android.app.Activity;
import android.content.Intent;

import javax.inject.Inject;

/**
 * Handles results of screens started for a result: coming back from the shopping list (9090)
 * refreshes the options menu of the target, whose reminder and list entries may have changed.
 */
public class ResultHandler {

    public static final int REQUEST_SHOPPING_LIST = 9090;

    @Inject
    public ResultHandler() {
    }

    /**
     * Returns whether the result was one of the handled request codes.
     */
    public boolean handle(Activity target, int requestCode, int resultCode, Intent data) {
        if (target == null || requestCode != REQUEST_SHOPPING_LIST) {
            return false;
        }
        target.invalidateOptionsMenu();
        return true;
    }

    public boolean handleResult(Activity target, int requestCode, int resultCode, Intent data) {
        return handle(target, requestCode, resultCode, data);
    }
}
