package com.melretro.app.product.view;

import android.content.Context;
import android.text.TextUtils;

import com.melretro.app.product.model.Product;
import com.melretro.app.productlist.ProductListModel;

import de.lorbevik.business.android.aldi_de.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of the product list.
 */
public abstract class ListItem {

    private final long itemId;

    protected ListItem(long itemId) {
        this.itemId = itemId;
    }

    public long getItemId() {
        return itemId;
    }

    /**
     * The rows of a product list: a header per section followed by its products, and the
     * annotation row at the end when a product carries the limited-availability note.
     */
    public static List<ListItem> fromProductList(Context context, ProductListModel productList) {
        List<ListItem> items = new ArrayList<>();
        String currentSection = null;
        boolean annotation = false;
        for (Product product : productList.getProducts()) {
            String section = TextUtils.isEmpty(product.getSectionTitle()) ? productList.getTitle() : product.getSectionTitle();
            if (!TextUtils.equals(section, currentSection)) {
                currentSection = section;
                items.add(new SectionItem(items.size(), section, product.getOfferDate()));
            }
            items.add(new ProductListItem(items.size(), product, productList.getTitle()));
            annotation |= product.isDisplayAsterix(true);
        }
        if (annotation) {
            items.add(new AnnotationItem(items.size(), context.getString(R.string.PRODUCTLIST_LIMITED_PRODUCTS_AVAILABLE)));
        }
        return items;
    }
}
