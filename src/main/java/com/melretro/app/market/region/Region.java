/*
 * Describes one price region of a market by code, display name and market id. A mutable selected
 * flag lets pickers toggle it, and all four values travel through Parcels.
 */
package com.melretro.app.market.region;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A price region of a market.
 */
public class Region implements Parcelable {

    private final String code;
    private final String name;
    private final String marketId;
    private boolean selected;

    public Region(String code, String name, String marketId) {
        this.code = code;
        this.name = name;
        this.marketId = marketId;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getMarketId() {
        return marketId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(name);
        dest.writeString(marketId);
        // The boolean is written as an int, 1 or 0; the creator treats only 1 as selected.
        dest.writeInt(selected ? 1 : 0);
    }

    public static final Creator<Region> CREATOR = new Creator<Region>() {
        @Override
        public Region createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the three reads match the write order of
            // code, name and market id.
            Region region = new Region(in.readString(), in.readString(), in.readString());
            region.selected = in.readInt() == 1;
            return region;
        }

        @Override
        public Region[] newArray(int size) {
            return new Region[size];
        }
    };
}
