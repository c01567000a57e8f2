package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * Small badge made of a label and a selected flag, which can be passed through a Parcel.
 */
@SuppressWarnings("UnnecessaryGetter")
public class ProductBadge implements Parcelable {

    private boolean selected;

    @NonNull
    private String label;

    public ProductBadge(boolean selected, @NonNull String label) {
        this.selected = selected;
        this.label = label;
    }

    /**
     * Describe the kinds of special objects contained in this Parcelable's
     * marshalled representation.
     *
     * @return a bitmask indicating the set of special object types marshalled by the Parcelable.
     */
    @Override
    public int describeContents() {
        // Nothing special is written, so no content flags are set.
        return 0;
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     *              May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The selected byte is written before the label. The Parcel constructor must read them
        // back in that same order.
        dest.writeByte((byte) (this.selected ? 1 : 0));
        dest.writeString(this.label);
    }

    protected ProductBadge(Parcel in) {
        // Any non-zero byte means selected.
        this.selected = in.readByte() != 0;
        this.label = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild badges and arrays of badges from a Parcel.
     */
    public static final Creator<ProductBadge> CREATOR = new Creator<ProductBadge>() {
        @Override
        public ProductBadge createFromParcel(Parcel source) {
            return new ProductBadge(source);
        }

        @Override
        public ProductBadge[] newArray(int size) {
            return new ProductBadge[size];
        }
    };

    public boolean isSelected() { return selected; }

    @NonNull
    public String getLabel() { return label; }
}
