/*
 * Extends Product with recipe data: a second image URL, a video URL, a thumbnail URL, a servings
 * count, a description, a link and a selected2 flag. The constructor hands title, brand, subtitle,
 * imageUrl, price, quantity, category and productLists to Product and keeps the rest here. Only
 * selected2 can change afterwards.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.recipe;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.CatalogLists;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.Product;

public class Recipe extends Product {

    private String imageUrl2;

    @Nullable
    private String videoUrl;

    @Nullable
    private String thumbnailUrl;

    private int servings;

    @NonNull
    private String description;

    private boolean selected2;
    private String link;

    public Recipe(@NonNull final String title, @NonNull final String brand, @NonNull final String subtitle, @Nullable final String imageUrl,
                  final double price, final int quantity, @Nullable final String imageUrl2, @Nullable final String videoUrl,
                  @Nullable final String thumbnailUrl, final int servings, @NonNull final String description, boolean selected2, @NonNull final String category,
                  final CatalogLists productLists, final String link) {
        // imageUrl goes to Product while imageUrl2 is stored separately below, so the two URLs are
        // independent and either may be null.
        super(title, brand, subtitle, imageUrl, price, quantity, category, productLists);
        this.imageUrl2 = imageUrl2;
        this.videoUrl = videoUrl;
        this.thumbnailUrl = thumbnailUrl;
        this.servings = servings;
        this.description = description;
        this.selected2 = selected2;
        this.link = link;
    }

    @NonNull
    public String getDescription() {
        return description;
    }

    public String getLink() {
        return link;
    }

    public int getServings() {
        return servings;
    }

    public boolean isSelected2() {
        return selected2;
    }

    /**
     * The only setter; it lets selected2 be toggled on an existing recipe without rebuilding it.
     */
    public void setSelected2(boolean selected2) {
        this.selected2 = selected2;
    }
}
