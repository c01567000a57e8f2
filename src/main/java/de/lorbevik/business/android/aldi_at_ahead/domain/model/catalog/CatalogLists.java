/*
 * Groups ten string lists that serve as the filters of CatalogDepartment and the filterLists of
 * CatalogProduct. Each list is stored by reference and returned from its getter without copying.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog;

import androidx.annotation.NonNull;

import java.util.List;

public class CatalogLists {
    @NonNull
    private List<String> tags;
    @NonNull
    private List<String> brands;
    @NonNull
    private List<String> categories;
    @NonNull
    private List<String> colors;
    @NonNull
    private List<String> sizes;
    @NonNull
    private List<String> materials;
    @NonNull
    private List<String> countries;
    @NonNull
    private List<String> regions;
    @NonNull
    private List<String> labels;
    @NonNull
    private List<String> keywords;

    /**
     * All ten parameters share the type List<String>, so the compiler cannot catch two passed in
     * the wrong order. The order is tags, brands, categories, colors, sizes, materials, countries,
     * regions, labels, keywords.
     */
    public CatalogLists(@NonNull List<String> tags, @NonNull List<String> brands, @NonNull List<String> categories,
                        @NonNull List<String> colors, @NonNull List<String> sizes, @NonNull List<String> materials,
                        @NonNull List<String> countries, @NonNull List<String> regions, @NonNull List<String> labels,
                        @NonNull List<String> keywords) {
        this.tags = tags;
        this.brands = brands;
        this.categories = categories;
        this.colors = colors;
        this.sizes = sizes;
        this.materials = materials;
        this.countries = countries;
        this.regions = regions;
        this.labels = labels;
        this.keywords = keywords;
    }

    /**
     * Returns the stored list itself, so a change made through any getter shows up in every object
     * that holds this CatalogLists.
     */
    @NonNull
    public List<String> getKeywords() {
        return keywords;
    }

    @NonNull
    public List<String> getCountries() {
        return countries;
    }

    @NonNull
    public List<String> getCategories() {
        return categories;
    }

    @NonNull
    public List<String> getColors() {
        return colors;
    }

    @NonNull
    public List<String> getTags() {
        return tags;
    }

    @NonNull
    public List<String> getMaterials() {
        return materials;
    }

    @NonNull
    public List<String> getBrands() {
        return brands;
    }

    @NonNull
    public List<String> getSizes() {
        return sizes;
    }

    @NonNull
    public List<String> getRegions() {
        return regions;
    }
}
