/*
 * Holds the data of one catalog department as a subclass of SelectableItem. The constructor stores
 * every argument as given, without copying lists or checking values. Each getter returns the
 * stored reference, so a list changed through a getter changes this object and anything else
 * holding that list. The only field that can change after construction is active: no constructor
 * parameter sets it, so it stays false until setActive is called.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ProductDetails;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.Product;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.SelectableItem;

import java.util.List;

public class CatalogDepartment extends SelectableItem {
    @NonNull
    private String code;
    @NonNull
    private String title;
    @NonNull
    private String heading;
    @NonNull
    private String imageUrl;
    private double weight;
    private int position;
    @NonNull
    private String subtitle;
    @Nullable
    private String thumbnail;
    @Nullable
    private String alternateText;
    @NonNull
    private List<CatalogEntry> entries;
    @NonNull
    private String alias;
    @NonNull
    private String caption;
    @NonNull
    private List<Product> products;
    @NonNull
    private List<Product> bundleItems;
    @NonNull
    private List<Product> accessories;
    @Nullable
    private ProductDetails media;
    @NonNull
    private List<String> tags;
    @NonNull
    private List<PriceDetail> priceDetails;
    @NonNull
    private List<CatalogOption> options;
    @NonNull
    private List<String> labels;
    /**
     * totalCount and pageCount are stored as passed. Neither is derived from products or entries
     * here, so they can differ from those lists' sizes.
     */
    private int totalCount;
    private int pageCount;
    private int level;
    @NonNull
    private String slug;
    @NonNull
    private String template;
    /**
     * filters and media may be null, and their getters return that null unchanged, so callers must
     * check before use.
     */
    @Nullable
    private CatalogLists filters;
    private List<CatalogAttribute> attributes;
    @NonNull
    private Category layout;
    /**
     * Not set by the constructor, so every new department starts with false, and only setActive
     * changes it.
     */
    private boolean active;

    /**
     * Arguments are assigned one to one to the field of the same name. Many neighbouring
     * parameters share a type, such as the Strings and the List<Product> lists, so a call site
     * that swaps two of them still compiles and silently mixes up fields.
     */
    public CatalogDepartment(@NonNull String code, @NonNull String title, @NonNull String heading,
                             @NonNull String imageUrl, double weight, int position,
                             @NonNull String subtitle, @Nullable String thumbnail,
                             @Nullable String alternateText, @NonNull List<CatalogEntry> entries,
                             @NonNull String alias, @NonNull String caption,
                             @NonNull List<Product> products, @NonNull List<Product> bundleItems,
                             @NonNull List<Product> accessories, @Nullable ProductDetails media,
                             @NonNull List<String> tags, @NonNull List<PriceDetail> priceDetails,
                             @NonNull List<CatalogOption> options, @NonNull List<String> labels,
                             int totalCount, int pageCount, int level, @NonNull String slug,
                             @NonNull String template, @Nullable CatalogLists filters,
                             @Nullable List<CatalogAttribute> attributes, @NonNull Category layout) {
        this.code = code;
        this.title = title;
        this.heading = heading;
        this.imageUrl = imageUrl;
        this.weight = weight;
        this.position = position;
        this.subtitle = subtitle;
        this.thumbnail = thumbnail;
        this.alternateText = alternateText;
        this.entries = entries;
        this.alias = alias;
        this.caption = caption;
        this.products = products;
        this.bundleItems = bundleItems;
        this.accessories = accessories;
        this.media = media;
        this.tags = tags;
        this.priceDetails = priceDetails;
        this.options = options;
        this.labels = labels;
        this.totalCount = totalCount;
        this.pageCount = pageCount;
        this.level = level;
        this.slug = slug;
        this.template = template;
        this.filters = filters;
        this.attributes = attributes;
        this.layout = layout;
    }

    @NonNull
    public String getAlias() {
        return alias;
    }

    public boolean isActive() {
        return active;
    }

    /**
     * Plain setter with no listener or notification, so anything showing the department has to
     * read isActive again after this call.
     */
    public void setActive(boolean active) {
        this.active = active;
    }

    public double getWeight() {
        return weight;
    }

    @Nullable
    public CatalogLists getFilters() {
        return filters;
    }

    @NonNull
    public List<String> getTags() {
        return tags;
    }

    @NonNull
    public String getCode() {
        return code;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    public int getTotalCount() {
        return totalCount;
    }

    @NonNull
    public String getImageUrl() {
        return imageUrl;
    }

    @NonNull
    public String getSlug() {
        return slug;
    }

    /**
     * Returns the stored list itself, not a copy, so sorting or editing it changes this
     * department's entries.
     */
    @NonNull
    public List<CatalogEntry> getEntries() {
        return entries;
    }

    @NonNull
    public List<Product> getBundleItems() {
        return bundleItems;
    }

    @NonNull
    public List<PriceDetail> getPriceDetails() {
        return priceDetails;
    }

    @NonNull
    public String getCaption() {
        return caption;
    }

    /**
     * Unlike the other list getters this may return null, because the constructor accepts a null
     * attributes list.
     */
    public List<CatalogAttribute> getAttributes() {
        return attributes;
    }

    public int getPageCount() {
        return pageCount;
    }

    @NonNull
    public List<CatalogOption> getOptions() {
        return options;
    }

    @NonNull
    public List<String> getLabels() {
        return labels;
    }

    @Nullable
    public ProductDetails getMedia() {
        return media;
    }

    @NonNull
    public List<Product> getProducts() {
        return products;
    }

    @NonNull
    public List<Product> getAccessories() {
        return accessories;
    }

    @NonNull
    public String getTemplate() {
        return template;
    }

    @NonNull
    public String getHeading() {
        return heading;
    }

    @NonNull
    public Category getLayout() {
        return layout;
    }

    public int getPosition() {
        return position;
    }

    public int getLevel() {
        return level;
    }
}
