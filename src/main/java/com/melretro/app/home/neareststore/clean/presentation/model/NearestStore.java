/*
 * Wraps a store id in a Parcelable so it can travel in an Intent or Bundle; the id is its only
 * content, written and read as one string.
 */
package com.melretro.app.home.neareststore.clean.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The store the home screen found nearest, handed to the store finder to show first.
 */
public class NearestStore implements Parcelable {

    private final String storeId;

    public NearestStore(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreId() {
        return storeId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(storeId);
    }

    public static final Creator<NearestStore> CREATOR = new Creator<NearestStore>() {
        @Override
        public NearestStore createFromParcel(Parcel in) {
            // Reads back the single string that writeToParcel writes; a null id comes back as
            // null.
            return new NearestStore(in.readString());
        }

        @Override
        public NearestStore[] newArray(int size) {
            return new NearestStore[size];
        }
    };
}
