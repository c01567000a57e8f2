/*
 * Pairs a list of MyListProductDetail entries with one TextFormatUtils.ChangeType status that
 * applies to the whole group.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist;

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;

import java.util.List;

public class MyListGroup {

    private final List<MyListProductDetail> products;
    private final TextFormatUtils.ChangeType status;

    public MyListGroup(List<MyListProductDetail> products, TextFormatUtils.ChangeType status) {
        // The list is stored by reference and getProducts returns that same instance, so changes a
        // caller makes to it show up in the group.
        this.products = products;
        this.status = status;
    }

    public TextFormatUtils.ChangeType getStatus() {
        return status;
    }

    public List<MyListProductDetail> getProducts() {
        return products;
    }
}
