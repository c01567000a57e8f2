/*
 * One selectable option inside a facet, with a code, a display name and a selection state. It is
 * observable for data binding: setSelected sends a change event and isSelected is Bindable, so
 * bound views refresh when the selection changes. Its three fields are parceled in a fixed order.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class FacetItem extends BaseObservable implements Parcelable {

    @NonNull
    private String code;

    @NonNull
    private String name;

    private boolean selected;

    public FacetItem(@NonNull String code, @NonNull String name, boolean selected) {
        this.code = code;
        this.name = name;
        this.selected = selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        // Sends a property-change event with this id so bound views re-read isSelected; without it
        // a bound view keeps showing the old state.
        notifyPropertyChanged(100);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof FacetItem) {
            FacetItem other = (FacetItem) obj;
            // Equality uses code and selection only, so two items with the same code and selection
            // but different names are equal.
            return code.equals(other.getCode()) && selected == other.isSelected();
        }
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.name);
        // The boolean is written as one byte, 1 or 0, and the parcel constructor treats any
        // nonzero byte as true.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    protected FacetItem(Parcel in) {
        code = in.readString();
        name = in.readString();
        this.selected = in.readByte() != 0;
    }

    public static final Parcelable.Creator<FacetItem> CREATOR = new Parcelable.Creator<FacetItem>() {
        @Override
        public FacetItem createFromParcel(Parcel source) {
            return new FacetItem(source);
        }

        @Override
        public FacetItem[] newArray(int size) {
            return new FacetItem[size];
        }
    };

    @Bindable
    public boolean isSelected() {
        return selected;
    }

    public void setName(@NonNull String name) {
        this.name = name;
    }

    @NonNull
    public String getCode() {
        return code;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals; 1231 and 1237 are the values Boolean.hashCode gives
        // for true and false.
        return code.hashCode() + (selected ? 1231 : 1237);
    }
}
