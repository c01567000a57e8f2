/*
 * Base type for a search filter identified by a code and a label. Subclasses supply the selected
 * names, the selection count, a query fragment and a display value. They extend parceling by
 * writing their own fields after the two written here.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Objects;

public abstract class Facet implements Parcelable {

    @NonNull
    private String code;
    @NonNull
    private String label;

    public Facet(@NonNull String code, @NonNull String label) {
        this.code = code;
        this.label = label;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison makes facets of different subclasses unequal even when code and
        // label match.
        if (o == null || getClass() != o.getClass()) return false;
        Facet facet = (Facet) o;
        return Objects.equals(code, facet.code) &&
                Objects.equals(label, facet.label);
    }

    @Override
    public int hashCode() {

        return Objects.hash(code, label);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.label);
    }

    /**
     * Reads code, then label, in the order writeToParcel writes them; a subclass must call this
     * first and then read its own fields in its own write order.
     */
    protected Facet(Parcel in) {
        this.code = in.readString();
        this.label = in.readString();
    }

    @NonNull
    public String getCode() {
        return code;
    }

    @NonNull
    public String getLabel() {
        return label;
    }

    public abstract List<String> getNames();

    public abstract int getItemCount();

    public abstract String buildQuery();

    public abstract String getDisplayValue();

    public void setLabel(@NonNull String label) {
        this.label = label;
    }
}
