package com.melretro.app.product.view;

import javax.inject.Inject;

/**
 * Shared view settings of the product rows.
 */
public class ProductItemView {

    @Inject
    public ProductItemView() {
    }
}
