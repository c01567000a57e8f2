package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * One numbered row of a list such as the recipe method steps: its order number, its text and
 * whether it is a section heading instead of a numbered item. Headings carry order 0.
 */
public class CatalogIndexedItem implements Parcelable {

    private final int order;

    @NonNull
    private final String title;

    private final boolean header;

    public CatalogIndexedItem(int order, @NonNull String title, boolean header) {
        this.order = order;
        this.title = title;
        this.header = header;
    }

    /**
     * Read order must match writeToParcel: order, title, then the header byte.
     */
    protected CatalogIndexedItem(Parcel in) {
        this.order = in.readInt();
        this.title = in.readString();
        this.header = in.readByte() != 0;
    }

    public static final Creator<CatalogIndexedItem> CREATOR = new Creator<CatalogIndexedItem>() {
        @Override
        public CatalogIndexedItem createFromParcel(Parcel source) {
            return new CatalogIndexedItem(source);
        }

        @Override
        public CatalogIndexedItem[] newArray(int size) {
            return new CatalogIndexedItem[size];
        }
    };

    public int getOrder() {
        return order;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    public boolean isHeader() {
        return header;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.order);
        dest.writeString(this.title);
        dest.writeByte((byte) (this.header ? 1 : 0));
    }
}
