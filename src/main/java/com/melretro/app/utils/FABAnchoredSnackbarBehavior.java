package com.melretro.app.utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Moves the floating button up while a snackbar is shown, and never hides it on its own.
 */
public class FABAnchoredSnackbarBehavior extends FloatingActionButton.Behavior {

    public FABAnchoredSnackbarBehavior() {
        setAutoHideEnabled(false);
    }
}
