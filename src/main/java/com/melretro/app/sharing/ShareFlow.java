/*
 * Gives ShareHelper.ShareCallbacks the name ShareFlow.ShareCallbacks, adding no methods.
 */
package com.melretro.app.sharing;

public interface ShareFlow {

    interface ShareCallbacks extends ShareHelper.ShareCallbacks {
    }
}
