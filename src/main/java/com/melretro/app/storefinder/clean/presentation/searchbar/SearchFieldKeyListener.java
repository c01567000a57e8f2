/*
 * Starts the search when the enter key is released and consumes both enter presses and releases;
 * other keys are not handled and pass on.
 */
package com.melretro.app.storefinder.clean.presentation.searchbar;

import android.view.KeyEvent;
import android.view.View;

/**
 * Submits the search bar with the enter key of a hardware keyboard.
 */
class SearchFieldKeyListener implements View.OnKeyListener {

    private final SearchBarContract.SearchBarView view;

    SearchFieldKeyListener(SearchBarContract.SearchBarView view) {
        this.view = view;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            // Acting only on key up starts one search per press.
            if (event.getAction() == KeyEvent.ACTION_UP) {
                view.startSearch(null);
            }
            return true;
        }
        return false;
    }
}
