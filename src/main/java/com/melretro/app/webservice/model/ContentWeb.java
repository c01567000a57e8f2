/*
 * One slot of a product list, holding a product or a separator; ProductListWeb.getProducts keeps
 * only the slots whose product is set.
 */
package com.melretro.app.webservice.model;

import com.google.gson.annotations.Expose;

public class ContentWeb {

    @Expose
    private ProductWeb product;
    @Expose
    private ListSeparatorWeb separator;

    public ProductWeb getProduct() {
        return product;
    }

    public ListSeparatorWeb getSeparator() {
        return separator;
    }

    public void setProduct(ProductWeb product) {
        this.product = product;
    }

    public void setSeparator(ListSeparatorWeb separator) {
        this.separator = separator;
    }
}
