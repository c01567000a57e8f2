package com.melretro.app.product.view;

import android.view.ViewGroup;

import com.melretro.app.productlist.ProductListAdapter;

/**
 * Creates and binds the rows of one kind of the product list. The builders name the two steps in
 * two ways; each default hands on to the other name.
 */
public interface ViewBuilder {

    default ProductListAdapter.ItemViewHolder createViewHolder(ViewGroup parent) {
        return onCreateViewHolder(parent);
    }

    default ProductListAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent) {
        return createViewHolder(parent);
    }

    default void bindViewHolder(ProductListAdapter.ItemViewHolder holder, ListItem item, int position) {
        onBindViewHolder(holder, item, position);
    }

    default void onBindViewHolder(ProductListAdapter.ItemViewHolder holder, ListItem item, int position) {
        bindViewHolder(holder, item, position);
    }
}
