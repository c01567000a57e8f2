/*
 * Holds a shopping list's title and text as share content that can be passed through a Parcel; it
 * carries no link.
 */
package com.melretro.app.shoppinglist;

import android.os.Parcel;

import com.melretro.app.sharing.ShareContent;

/**
 * The shopping list as shared text.
 */
class ShoppingListShareContent implements ShareContent {

    private final String title;
    private final String text;

    ShoppingListShareContent(String title, String text) {
        this.title = title;
        this.text = text;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public String getUrl() {
        // No link is offered, so sharing uses only the title and the text.
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Title is written first and text second, because createFromParcel reads them back in that
        // order and Java evaluates the constructor arguments from left to right.
        dest.writeString(title);
        dest.writeString(text);
    }

    public static final Creator<ShoppingListShareContent> CREATOR = new Creator<ShoppingListShareContent>() {
        @Override
        public ShoppingListShareContent createFromParcel(Parcel in) {
            return new ShoppingListShareContent(in.readString(), in.readString());
        }

        @Override
        public ShoppingListShareContent[] newArray(int size) {
            return new ShoppingListShareContent[size];
        }
    };
}
