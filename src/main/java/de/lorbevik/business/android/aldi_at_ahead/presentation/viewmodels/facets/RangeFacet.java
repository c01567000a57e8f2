/*
 * Facet for a numeric interval, holding a current min and max and their defaults. Each output
 * method first checks whether both bounds still equal the defaults. If they do, the facet counts
 * as unset and yields an empty string, an empty list or a count of zero. Otherwise it renders the
 * bounds as a display value, a bracketed query term or a prefixed label.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets;

import android.os.Parcel;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class RangeFacet extends Facet {

    /**
     * Reference bounds; the facet counts as active only when min or max differs from these.
     */
    private int defaultMin;
    private int defaultMax;
    private int min;
    private int max;

    public RangeFacet(@NonNull String code, @NonNull String label, int defaultMin, int defaultMax, int min, int max) {
        super(code, label);
        this.defaultMin = defaultMin;
        this.defaultMax = defaultMax;
        this.min = min;
        this.max = max;
    }

    @Override
    public String getDisplayValue() {
        // With defaults 0 and 100, min 10 and max 50 give "10-50", while min 0 and max 100 give
        // "".
        return (min == defaultMin && max == defaultMax) ? "" : String.format("%d-%d", min, max);
    }

    @Override
    public List<String> getNames() {
        return (min == defaultMin && max == defaultMax) ?
                Collections.emptyList() : Collections.singletonList(String.format("%s:[%d TO %d]", getCode(), min, max));
    }

    @Override
    public String buildQuery() {
        // Same term as getNames: code "price" with bounds 10 and 50 gives "price:[10 TO 50]".
        // Moving just one bound away from its default is enough to produce it.
        return (min == defaultMin && max == defaultMax) ? "" : String.format("%s:[%d TO %d]", getCode(), min, max);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        RangeFacet that = (RangeFacet) o;
        return defaultMin == that.defaultMin &&
                defaultMax == that.defaultMax &&
                min == that.min &&
                max == that.max;
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), defaultMin, defaultMax, min, max);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The four ints follow code and label in this order, and the parcel constructor reads them
        // back in the same order.
        dest.writeInt(this.defaultMin);
        dest.writeInt(this.defaultMax);
        dest.writeInt(this.min);
        dest.writeInt(this.max);
    }

    public String formatRange(String prefix) {
        // The prefix goes before both numbers, e.g. prefix "P" with 10 and 50 gives "P 10 - P 50".
        return (min == defaultMin && max == defaultMax) ? "" :
                String.format(Locale.getDefault(), "%s %d - %s %d", prefix, min, prefix, max
        );
    }

    protected RangeFacet(Parcel in) {
        super(in);
        this.defaultMin = in.readInt();
        this.defaultMax = in.readInt();
        this.min = in.readInt();
        this.max = in.readInt();
    }

    public static final Creator<RangeFacet> CREATOR = new Creator<RangeFacet>() {
        @Override
        public RangeFacet createFromParcel(Parcel source) {
            return new RangeFacet(source);
        }

        @Override
        public RangeFacet[] newArray(int size) {
            return new RangeFacet[size];
        }
    };

    public void setDefaultMax(int defaultMax) {
        this.defaultMax = defaultMax;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public void setDefaultMin(int defaultMin) {
        this.defaultMin = defaultMin;
    }

    @Override
    public int getItemCount() {
        // One when either bound differs from its default, zero otherwise.
        return (min == defaultMin && max == defaultMax) ? 0 : 1;
    }

    public int getMax() {
        return max;
    }

    public int getDefaultMax() {
        return defaultMax;
    }

    public int getMin() {
        return min;
    }

    public int getDefaultMin() {
        return defaultMin;
    }

    public void setMax(int max) {
        this.max = max;
    }
}
