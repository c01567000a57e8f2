/*
 * Facet whose options are rated items and whose query uses a single selected option. Names and
 * count cover every selected item, while buildQuery takes only the first selected one in list
 * order. Items are parceled after the base code and label and are rebuilt with RatedFacetItem's
 * creator.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets;

import android.os.Parcel;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.FacetUtils;

import java.util.List;
import java.util.Objects;

public class GroupedFacet extends Facet {

    @NonNull
    private List<RatedFacetItem> items;

    public GroupedFacet(@NonNull String code, @NonNull String label, @NonNull List<RatedFacetItem> items) {
        super(code, label);
        this.items = items;
    }

    private String formatItem(RatedFacetItem item) {
        // Joins the facet code and the item code with a colon, e.g. facet "brand" and item "x1"
        // give "brand:x1".
        return String.format("%s:%s", getCode(), item.getCode());
    }

    @Override
    public String getDisplayValue() {
        // Always null for this type, so callers of getDisplayValue must handle null.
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
        return (int) com.annimon.stream.Stream.of(items)
                .filter(FacetItem::isSelected)
                .count();
    }

    /**
     * Only the first selected item counts: under code "brand", with item a unselected and items b
     * and c selected, the result is "brand:b". With nothing selected it is the empty string.
     */
    @Override
    public String buildQuery() {
        return com.annimon.stream.Stream.of(items)
                .filter(FacetItem::isSelected)
                .findFirst()
                .map(this::formatItem)
                .orElse("");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        GroupedFacet that = (GroupedFacet) o;
        // List equality, so item order and each item's code and selection state must match.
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

    protected GroupedFacet(Parcel in) {
        super(in);
        // Must come after super(in) so the reads line up with the order writeToParcel wrote them.
        this.items = in.createTypedArrayList(RatedFacetItem.CREATOR);
    }

    public static final Creator<GroupedFacet> CREATOR = new Creator<GroupedFacet>() {
        @Override
        public GroupedFacet createFromParcel(Parcel source) {
            return new GroupedFacet(source);
        }

        @Override
        public GroupedFacet[] newArray(int size) {
            return new GroupedFacet[size];
        }
    };

    @NonNull
    public List<RatedFacetItem> getItems() {
        return items;
    }

    public void setItems(@NonNull List<RatedFacetItem> items) {
        this.items = items;
    }

    public void addFacets(@NonNull String code, @NonNull List<Facet> facets) {
        FacetUtils.applyFacetSelection(code, facets);
    }

}
