/*
 * Carries only the open-items flag as ShareContent. Its title, text and link are all null, so the
 * real content has to be built from the flag before anything can be shown.
 */
package com.melretro.app.shoppinglist;

import android.os.Parcel;

import com.melretro.app.sharing.ShareContent;

/**
 * Asks to share the shopping list: only the open items, or all of them. The share flow turns it
 * into the list's text.
 */
public class ShareRequest implements ShareContent {

    private final boolean openItemsOnly;

    public ShareRequest(boolean openItemsOnly) {
        this.openItemsOnly = openItemsOnly;
    }

    public boolean isOpenItemsOnly() {
        return openItemsOnly;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getText() {
        return null;
    }

    @Override
    public String getUrl() {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is written as 1 or 0, and createFromParcel reads back only 1 as true; both
        // sides must keep to this single int.
        dest.writeInt(openItemsOnly ? 1 : 0);
    }

    public static final Creator<ShareRequest> CREATOR = new Creator<ShareRequest>() {
        @Override
        public ShareRequest createFromParcel(Parcel in) {
            return new ShareRequest(in.readInt() == 1);
        }

        @Override
        public ShareRequest[] newArray(int size) {
            return new ShareRequest[size];
        }
    };
}
