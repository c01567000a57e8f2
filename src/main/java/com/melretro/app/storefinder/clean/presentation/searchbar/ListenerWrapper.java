package com.melretro.app.storefinder.clean.presentation.searchbar;

import android.view.View;

/**
 * Passes a key on to the listener only once while it is held down, not for its repeats.
 */
final class ListenerWrapper {

    private ListenerWrapper() {
    }

    static View.OnKeyListener wrap(View.OnKeyListener listener) {
        return (v, keyCode, event) -> event.getRepeatCount() == 0 && listener.onKey(v, keyCode, event);
    }
}
