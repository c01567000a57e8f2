/*
 * Key/value pair of strings with no setters, which Android can flatten into a Parcel and restore
 * through CREATOR; writeToParcel and the Parcel constructor handle the fields in the same order,
 * key then value.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class KeyValue implements Parcelable {

    @NonNull
    private String key;

    @NonNull
    private String value;

    public KeyValue(@NonNull String key, @NonNull String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * The order must match writeToParcel exactly, because a Parcel is read by position and carries
     * no field names.
     */
    protected KeyValue(Parcel in) {
        key = in.readString();
        value = in.readString();
    }

    public static final Creator<KeyValue> CREATOR = new Creator<KeyValue>() {
        @Override
        public KeyValue createFromParcel(Parcel in) {
            return new KeyValue(in);
        }

        @Override
        public KeyValue[] newArray(int size) {
            return new KeyValue[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(value);
    }

    /**
     * Returns 0 because the object packs no file descriptors into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @NonNull
    public String getValue() {
        return value;
    }

    @NonNull
    public String getKey() {
        return key;
    }
}
