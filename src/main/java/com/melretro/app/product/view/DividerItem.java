package com.melretro.app.product.view;

/**
 * A divider row with an image and a title between parts of the product list.
 */
public class DividerItem extends ListItem {

    private final String imageUrl;
    private final String title;

    public DividerItem(long itemId, String imageUrl, String title) {
        super(itemId);
        this.imageUrl = imageUrl;
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }
}
