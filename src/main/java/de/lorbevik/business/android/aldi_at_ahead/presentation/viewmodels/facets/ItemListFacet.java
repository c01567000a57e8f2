/*
 * Facet over plain items that lets several options feed the query at once. Names, count and query
 * all walk the selected items in list order, and the query joins every one of them. Equality
 * checks the item list in addition to the base code and label, and parceling appends the list
 * after them.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets;

import android.os.Parcel;

import androidx.annotation.NonNull;

import com.annimon.stream.Collectors;

import java.util.List;
import java.util.Objects;

public class ItemListFacet extends Facet {

    @NonNull
    private List<FacetItem> items;

    public ItemListFacet(@NonNull String code, @NonNull String label, @NonNull List<FacetItem> items) {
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
        return com.annimon.stream.Stream.of(items).filter(FacetItem::isSelected).map(FacetItem::getName).toList();
    }

    @Override
    public int getItemCount() {
        return (int) com.annimon.stream.Stream.of(items).filter(FacetItem::isSelected).count();
    }

    @Override
    public String buildQuery() {
        // Each selected item becomes "code:itemCode" and the parts are joined with a colon: code
        // "color" with red and blue selected gives "color:red:color:blue". With nothing selected
        // the result is the empty string.
        return com.annimon.stream.Stream.of(items).filter(FacetItem::isSelected).map(this::formatItem).collect(Collectors.joining(":"));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        ItemListFacet that = (ItemListFacet) o;
        return Objects.equals(items, that.items);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), items);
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

    protected ItemListFacet(Parcel in) {
        super(in);
        // Read after the base fields, in the same order writeToParcel wrote them.
        this.items = in.createTypedArrayList(FacetItem.CREATOR);
    }

    public static final Creator<ItemListFacet> CREATOR = new Creator<ItemListFacet>() {
        @Override
        public ItemListFacet createFromParcel(Parcel source) {
            return new ItemListFacet(source);
        }

        @Override
        public ItemListFacet[] newArray(int size) {
            return new ItemListFacet[size];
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
