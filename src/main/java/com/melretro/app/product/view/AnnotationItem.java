package com.melretro.app.product.view;

/**
 * The note row of the product list (e.g. the limited-availability note); a tap opens the imprint.
 */
public class AnnotationItem extends ListItem {

    private final String text;

    public AnnotationItem(long itemId, String text) {
        super(itemId);
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
