/*
 * Holds Listener, a name under which screens can implement ShareHelper.ShareCallbacks.
 */
package com.melretro.app.sharing;

public final class ShareCallbacks {

    private ShareCallbacks() {
    }

    public interface Listener extends ShareHelper.ShareCallbacks {
    }
}
