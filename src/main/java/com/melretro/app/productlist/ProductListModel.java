package com.melretro.app.productlist;

import com.melretro.app.product.model.Product;

import java.util.List;

/**
 * A product list: its id (the list title), the title shown and its products in list order.
 */
public class ProductListModel {

    private final String id;
    private final String title;
    private final List<Product> products;

    public ProductListModel(String id, String title, List<Product> products) {
        this.id = id;
        this.title = title;
        this.products = products;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /** The content shown above the list (its offer note) is looked up by the list id. */
    public String getContentId() {
        return products.isEmpty() || products.get(0).getDate() == null ? null : id;
    }

    public List<Product> getProducts() {
        return products;
    }
}
