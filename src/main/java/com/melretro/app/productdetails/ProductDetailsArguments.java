package com.melretro.app.productdetails;

import com.melretro.app.product.model.Product;
import com.melretro.app.product.view.ListItem;
import com.melretro.app.product.view.ProductListItem;
import com.melretro.app.productlist.ProductListModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Hands the product list and the product picked in it from the list screen to the swipeable
 * details screen, and tells the list which product was last shown so it can scroll back to it.
 */
@Singleton
public class ProductDetailsArguments {

    private ProductListModel productList;
    private List<ListItem> items = new ArrayList<>();
    private String selectedProductId;
    private String currentKey;

    @Inject
    public ProductDetailsArguments() {
    }

    public void setProductList(ProductListModel productList) {
        this.productList = productList;
    }

    public void setItems(List<ListItem> items) {
        this.items = items;
    }

    public String getSelectedProductId() {
        return selectedProductId;
    }

    public void setSelectedProductId(String selectedProductId) {
        this.selectedProductId = selectedProductId;
        if (selectedProductId != null) {
            currentKey = selectedProductId;
        }
    }

    /** The product on show in the details screen. */
    public void setCurrentKey(String key) {
        currentKey = key;
    }

    /** The row of the list that shows the product on show, or -1. */
    public int getSelectedPosition() {
        for (int i = 0; i < items.size(); i++) {
            ListItem item = items.get(i);
            if (item instanceof ProductListItem && ((ProductListItem) item).getProductId().equals(currentKey)) {
                return i;
            }
        }
        return -1;
    }

    public List<Product> getProducts() {
        return productList == null ? new ArrayList<>() : productList.getProducts();
    }

    public String getProductId() {
        return currentKey;
    }

    public String getProductCode() {
        int position = getPosition();
        return position < 0 ? null : getProducts().get(position).getCode();
    }

    /** The index of the product on show in the product list, 0 when it is not in it. */
    public int getPosition() {
        List<Product> products = getProducts();
        for (int i = 0; i < products.size(); i++) {
            if (products.get(i).getId().equals(currentKey)) {
                return i;
            }
        }
        return products.isEmpty() ? -1 : 0;
    }
}
