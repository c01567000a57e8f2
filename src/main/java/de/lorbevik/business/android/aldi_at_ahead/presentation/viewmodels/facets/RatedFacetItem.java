/*
 * Facet item that can carry an optional star rating alongside its code, name and selection state.
 * Equality and hashing come from FacetItem and do not look at the rating.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.rating.StarRatings;

public class RatedFacetItem extends FacetItem {

    @Nullable
    private StarRatings rating;

    /**
     * The rating starts out null and is set only through setRating.
     */
    public RatedFacetItem(@NonNull String code, @NonNull String name, boolean selected) {
        super(code, name, selected);
    }

    @Nullable
    public StarRatings getRating() {
        return rating;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setRating(@Nullable StarRatings rating) {
        this.rating = rating;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected RatedFacetItem(Parcel in) {
        super(in);
    }

    /**
     * GroupedFacet rebuilds its item list through this creator, so items read from a parcel come
     * back as RatedFacetItem.
     */
    public static final Parcelable.Creator<RatedFacetItem> CREATOR = new Parcelable.Creator<RatedFacetItem>() {
        @Override
        public RatedFacetItem createFromParcel(Parcel source) {
            return new RatedFacetItem(source);
        }

        @Override
        public RatedFacetItem[] newArray(int size) {
            return new RatedFacetItem[size];
        }
    };
}
