/*
 * Lists the kinds of load error, each tied to the message string shown for it.
 */
package com.melretro.app.state;

import de.lorbevik.business.android.aldi_de.R;

/**
 * Why content could not be shown.
 */
public enum ContentLoadError {
    GENERAL(R.string.ERROR_GENERAL),
    NETWORK(R.string.ERROR_NO_NETWORK),
    NO_CONTENT(R.string.ERROR_NO_CONTENT);

    /**
     * A string resource id that StateManager.show turns into the message text.
     */
    private final int messageRes;

    ContentLoadError(int messageRes) {
        this.messageRes = messageRes;
    }

    public int getMessageRes() {
        return messageRes;
    }
}
