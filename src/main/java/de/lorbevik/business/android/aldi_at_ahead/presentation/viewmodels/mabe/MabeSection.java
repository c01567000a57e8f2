/*
 * Groups what one section shows: a title, a header BasicInfoViewModel, optional listing items, a
 * list of choices, a list of facets and an optional message. Every field is set once in the
 * constructor and read back through getters with no copying.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.Facet;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ListingItem;

import java.util.List;

public class MabeSection {

    @NonNull
    private String title;

    @NonNull
    private BasicInfoViewModel header;

    /**
     * May be null, unlike products and facets, so anyone calling getItems must check for null
     * before iterating.
     */
    @Nullable
    private List<ListingItem> items;

    @NonNull
    private List<MabeChoice> products;

    @NonNull
    private List<Facet> facets;

    /**
     * Nullable; getMessage returns it exactly as stored, so callers must handle the null case.
     */
    @Nullable
    private String message;

    public MabeSection(@NonNull String title, @NonNull BasicInfoViewModel header, @Nullable List<ListingItem> items, @NonNull List<MabeChoice> products, @NonNull List<Facet> facets, @Nullable String message) {
        this.title = title;
        this.header = header;
        this.items = items;
        this.products = products;
        this.facets = facets;
        this.message = message;
    }

    @NonNull
    public List<Facet> getFacets() {
        return facets;
    }

    @Nullable
    public String getMessage() {
        return message;
    }

    @NonNull
    public BasicInfoViewModel getHeader() {
        return header;
    }

    @Nullable
    public List<ListingItem> getItems() {
        return items;
    }

    @NonNull
    public List<MabeChoice> getProducts() {
        return products;
    }
}
