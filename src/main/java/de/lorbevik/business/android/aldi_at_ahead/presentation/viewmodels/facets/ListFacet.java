/*
 * Facet over plain items whose query uses only one selected option. Names and count include every
 * selected item, while buildQuery takes the first selected one in list order. Items are parceled
 * after the base code and label.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets;

import android.os.Parcel;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * There is no equals or hashCode override here, so two instances compare by code and label only,
 * whatever their items.
 */
public class ListFacet extends Facet {

    @NonNull
    private List<FacetItem> items;

    public ListFacet(@NonNull String code, @NonNull String label, @NonNull List<FacetItem> items) {
        super(code, label);
        this.items = items;
    }

    private String formatItem(FacetItem item) {
        return String.format("%s:%s", getCode(), item.getCode());
    }

    @Override
    public String getDisplayValue() {
        // Always null for this type, so callers must handle null.
        return null;
    }

    @Override
    public List<String> getNames() {
        return com.annimon.stream.Stream.of(items)
                .filter(FacetItem::isSelected)
                .map(FacetItem::getName)
                .toList();
    }

    @Override
    public int getItemCount() {
        return (int) com.annimon.stream.Stream.of(items).filter(FacetItem::isSelected).count();
    }

    @Override
    public String buildQuery() {
        // Under code "size", with items s, m and l where m and l are selected, the result is
        // "size:m". With nothing selected it is "".
        return com.annimon.stream.Stream.of(items)
                .filter(FacetItem::isSelected)
                .findFirst()
                .map(this::formatItem)
                .orElse("");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.items);
    }

    protected ListFacet(Parcel in) {
        super(in);
        // Read after super(in), matching the order in writeToParcel.
        this.items = in.createTypedArrayList(FacetItem.CREATOR);
    }

    public static final Creator<ListFacet> CREATOR = new Creator<ListFacet>() {
        @Override
        public ListFacet createFromParcel(Parcel source) {
            return new ListFacet(source);
        }

        @Override
        public ListFacet[] newArray(int size) {
            return new ListFacet[size];
        }
    };

    @NonNull
    public List<FacetItem> getItems() {
        return items;
    }

    public void setItems(@NonNull List<FacetItem> items) {
        this.items = items;
    }
}
