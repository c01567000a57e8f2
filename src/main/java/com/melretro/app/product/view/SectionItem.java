package com.melretro.app.product.view;

/**
 * Header row of a section of the product list.
 */
public class SectionItem extends ListItem {

    private final String title;
    private final String subtitle;

    public SectionItem(long itemId, String title, String subtitle) {
        super(itemId);
        this.title = title;
        this.subtitle = subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
