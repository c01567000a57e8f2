/*
 * Holds one key/value pair of strings and lets Android write it into a Parcel and rebuild it
 * through CREATOR, so it can travel inside a Bundle or Intent.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing;

import android.os.Parcel;
import android.os.Parcelable;

public class FilterParam implements Parcelable{

    private String key;
    private String value;

    public FilterParam(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them, key then value; a Parcel is
     * read by position, so changing the order on only one side would swap the two strings on
     * restore.
     */
    protected FilterParam(Parcel in) {
        key = in.readString();
        value = in.readString();
    }

    public static final Creator<FilterParam> CREATOR = new Creator<FilterParam>() {
        @Override
        public FilterParam createFromParcel(Parcel in) {
            return new FilterParam(in);
        }

        @Override
        public FilterParam[] newArray(int size) {
            return new FilterParam[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
