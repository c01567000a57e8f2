/*
 * Gives ShareHelper.ShareCallbacks the name ShareContract.ShareCallbacks, adding no methods.
 */
package com.melretro.app.sharing;

public interface ShareContract {

    interface ShareCallbacks extends ShareHelper.ShareCallbacks {
    }
}
