/*
 * Holds one name and value pair with a sort order, and can be written to and rebuilt from an
 * Android Parcel. Its three fields are written and read in one fixed order.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class CatalogAttribute implements Parcelable {
    private int sortOrder;
    @NonNull
    private String name;
    @NonNull
    private String value;

    public CatalogAttribute(int sortOrder, @NonNull String name, String value) {
        this.sortOrder = sortOrder;
        this.name = name;
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes sortOrder, then name, then value. The Parcel constructor reads them back in this same
     * order, so any reordered or added field must be changed in both places, or values land in the
     * wrong fields.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(sortOrder);
        parcel.writeString(name);
        parcel.writeString(value);
    }

    protected CatalogAttribute(Parcel parcel) {
        sortOrder = parcel.readInt();
        name = parcel.readString();
        value = parcel.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR to rebuild instances, and uses
     * newArray for arrays of them.
     */
    public static final Parcelable.Creator<CatalogAttribute> CREATOR = new Parcelable.Creator<CatalogAttribute>() {
        @Override
        public CatalogAttribute createFromParcel(Parcel parcel) {
            return new CatalogAttribute(parcel);
        }

        @Override
        public CatalogAttribute[] newArray(int size) {
            return new CatalogAttribute[size];
        }
    };

    @NonNull
    public String getName() {
        return name;
    }

    @NonNull
    public String getValue() {
        return value;
    }

    public int getSortOrder() {
        return sortOrder;
    }

}
