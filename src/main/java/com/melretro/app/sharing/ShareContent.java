package com.melretro.app.sharing;

import android.os.Parcelable;

/**
 * Something the user shares: a title, a text and a link.
 */
public interface ShareContent extends Parcelable {

    String getTitle();

    String getText();

    String getUrl();
}
