package com.melretro.app.product.content.loader;

/**
 * Asks for the content of a product list or of a product: its id and its content code.
 */
public class ProductLoadEvent {

    private final String id;
    private final String contentId;

    public ProductLoadEvent(String id, String contentId) {
        this.id = id;
        this.contentId = contentId;
    }

    public String getId() {
        return id;
    }

    public String getContentId() {
        return contentId;
    }
}
